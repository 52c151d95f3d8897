// Stand-in for the museum's back-end: its data. Content comes from ONE seed file
// (stubs/backend/seed.json, or the file the property museum.backend.seed names); accounts,
// tokens, codes and everything users change are kept in memory.
package com.telrenor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class Store {

    /** How long an access token lives; a refresh token lives until log-out. */
    public static long accessTokenMillis = 2 * 60 * 60 * 1000L;

    private final JSONObject seed;
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> userLists = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1000;

    public static class Session {
        public final String userId;
        public final long expires;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    Store(JSONObject seed) {
        this.seed = seed;
        for (Object o : seed.getJSONArray("users") == null ? new JSONArray() : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) ((JSONObject) o).clone();
            u.put("id", nextUserId++);
            users.put(u.getString("id"), u);
            // what a seed user already has (messages, reports, bookings ...): userLists.<mobile>.<kind>
            JSONObject lists = seed.getJSONObject("userLists") == null ? null : seed.getJSONObject("userLists").getJSONObject(u.getString("mobile"));
            if (lists != null) {
                for (String kind : lists.keySet()) {
                    mine(u.getString("id"), kind).addAll(lists.getJSONArray(kind));
                }
            }
        }
    }

    static JSONObject loadSeed() throws IOException {
        String named = System.getProperty("museum.backend.seed", "");
        File file = new File(named.isEmpty() ? "stubs/backend/seed.json" : named);
        if (file.isFile()) {
            return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("seed file not found: " + file.getAbsolutePath());
            }
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A file of the folder "files" beside the seed file (served under /files/), or null. */
    static File servedFile(String name) {
        String named = System.getProperty("museum.backend.seed", "");
        File dir = new File(new File(named.isEmpty() ? "stubs/backend/seed.json" : named).getAbsoluteFile().getParentFile(), "files");
        File file = new File(dir, new File(name).getName());
        return file.isFile() ? file : null;
    }

    // ---------------------------------------------------------------- content

    /** A copy of the seed list under name (items are shared, so copy before changing one). */
    public JSONArray list(String name) {
        JSONArray a = seed.getJSONArray(name);
        return a == null ? new JSONArray() : new JSONArray(new java.util.ArrayList<>(a));
    }

    public JSONObject config() {
        JSONObject c = seed.getJSONObject("config");
        return c == null ? new JSONObject() : c;
    }

    /** The item of a seed list whose field equals value, or null. */
    public JSONObject find(String name, String field, String value) {
        for (Object o : list(name)) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Items whose fields equal the given non-empty values (empty values do not filter). */
    public JSONArray filter(JSONArray items, String... fieldValues) {
        JSONArray out = new JSONArray();
        outer:
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                String want = fieldValues[i + 1];
                if (want != null && !want.isEmpty() && !"000000".equals(want) && item.containsKey(fieldValues[i])
                        && !want.equals(item.getString(fieldValues[i]))) {
                    continue outer;
                }
            }
            out.add(item);
        }
        return out;
    }

    /** Items where any of the fields contains text (case-insensitive). */
    public JSONArray search(JSONArray items, String text, String... fields) {
        JSONArray out = new JSONArray();
        String t = text == null ? "" : text.toLowerCase();
        for (Object o : items) {
            for (String f : fields) {
                String v = ((JSONObject) o).getString(f);
                if (v != null && v.toLowerCase().contains(t)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- accounts

    public JSONObject user(String id) {
        return id == null ? null : users.get(id);
    }

    public JSONObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JSONObject u : users.values()) {
            if (value.equals(u.getString(field))) {
                return u;
            }
        }
        return null;
    }

    public synchronized JSONObject addUser(String mobile, String email, String password) {
        JSONObject u = new JSONObject(true);
        u.put("id", nextUserId++);
        u.put("mobile", mobile == null ? "" : mobile);
        u.put("email", email == null ? "" : email);
        u.put("password", password == null ? "" : password);
        u.put("nickName", "用户" + u.getString("id"));
        u.put("avatar", "");
        u.put("credits", 0);
        u.put("isVolunteer", "0");
        u.put("volunteerStatus", "");
        u.put("volunteerId", "");
        users.put(u.getString("id"), u);
        return u;
    }

    public void removeUser(String id) {
        users.remove(id);
        sessions.values().removeIf(s -> s.userId.equals(id));
        refreshTokens.values().removeIf(v -> v.equals(id));
        userLists.keySet().removeIf(k -> k.startsWith(id + "/"));
    }

    /** New access and refresh tokens for a user: {token, tokenType, refreshToken, expiresIn}. */
    public JSONObject login(JSONObject user) {
        String access = randomToken();
        String refresh = randomToken();
        sessions.put(access, new Session(user.getString("id"), System.currentTimeMillis() + accessTokenMillis));
        refreshTokens.put(refresh, user.getString("id"));
        JSONObject data = new JSONObject(true);
        data.put("token", access);
        data.put("accessToken", access);
        data.put("tokenType", "Bearer");
        data.put("refreshToken", refresh);
        data.put("expiresIn", accessTokenMillis / 1000);
        data.put("loginToken", refresh);
        return data;
    }

    /** New tokens for a refresh token, or null when it is unknown. The refresh token stays valid until log-out. */
    public JSONObject refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.get(refreshToken);
        JSONObject u = user(userId);
        return u == null ? null : login(u);
    }

    public Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    public void logout(String token) {
        Session s = sessions.remove(token);
        if (s != null) {
            refreshTokens.values().removeIf(v -> v.equals(s.userId));
        }
    }

    /** A fresh 6-digit code for a phone number or e-mail address, printed instead of sent. */
    public String sendCode(String target, String channel) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        System.out.println("[museum-backend] " + channel + " code for " + target + ": " + code);
        return code;
    }

    /** True once when code is the last one sent to target. */
    public boolean checkCode(String target, String code) {
        if (target == null || code == null || code.isEmpty()) {
            return false;
        }
        return codes.remove(target, code);
    }

    private String randomToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ---------------------------------------------------------------- what users change

    /** A user's list of one kind (collections, footprints, points, appointments ...), kept in memory. */
    public JSONArray mine(String userId, String kind) {
        return userLists.computeIfAbsent(userId + "/" + kind, k -> changingList());
    }

    /** Removes the items whose field equals value from every user's list of one kind (calls that name no user). */
    public void removeFromAll(String kind, String field, String value) {
        userLists.forEach((key, items) -> {
            if (key.endsWith("/" + kind)) {
                items.removeIf(o -> value.equals(((JSONObject) o).getString(field)));
            }
        });
    }

    /** A list that belongs to no user (bury points, agreements by device ...). */
    public JSONArray shared(String kind) {
        return userLists.computeIfAbsent("*/" + kind, k -> changingList());
    }

    /**
     * A list that requests on several threads, and tests, may walk while others change it: each walk reads
     * a snapshot and each change is whole (JSONArray's own removeIf would remove through the iterator).
     */
    private static JSONArray changingList() {
        CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
        return new JSONArray(items) {
            @Override
            public boolean removeIf(Predicate<? super Object> filter) {
                return items.removeIf(filter);
            }
        };
    }

    public static JSONObject of(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static Map<String, Object> copy(JSONObject o) {
        return new HashMap<>(o);
    }
}
