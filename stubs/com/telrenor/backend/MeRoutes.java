// Stand-in for the museum's back-end: the me part's calls. Accounts (register, login by
// password / SMS code / login token, visitor, codes printed instead of sent, tokens, log out,
// cancel, bind phone or e-mail, set password, user info) and the user's own lists
// (collections, footprints, medals, reports, evaluations, appointments, volunteer sign-ups).
package com.telrenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static com.telrenor.backend.CommonRoutes.user;
import static com.telrenor.backend.MuseumBackend.add;
import static com.telrenor.backend.MuseumBackend.fail;
import static com.telrenor.backend.MuseumBackend.ok;
import static com.telrenor.backend.MuseumBackend.page;
import static com.telrenor.backend.MuseumBackend.store;
import static com.telrenor.backend.Store.of;

/**
 * Registers HTTP-style route handlers with MuseumBackend.add, after clearing three in-memory maps:
 * wrong-password counts per login id, picture codes by hash, and one-use safe tickets by address.
 * Most handlers resolve the caller through loginUser, which looks up the token's session and
 * treats a missing or expired one as logged out (failure "811"). They then read or change the
 * user's JSONObject and its lists held by the store, and answer with ok or fail. The login routes
 * finish in loggedIn or answer, which return the tokens, the user without the password, and the
 * volunteer fields. From the third wrong password, loginByPwd needs a picture code, and each code
 * can be checked once. Tickets issued by safeVerify are consumed by safety/passwd. The collection
 * and footprint lists pass through joined, which merges in the seed content each item names.
 */
class MeRoutes {

    /** Wrong passwords per login id; from 3 on a picture code is asked for. */
    private static final Map<String, Integer> errorTimes = new ConcurrentHashMap<>();
    private static final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> safeTickets = new ConcurrentHashMap<>();

    static void register() {
        errorTimes.clear();
        imageCodes.clear();
        safeTickets.clear();
        // ---- codes (printed by the server instead of SMS / e-mail)
        add("userAuth/sendSms", c -> {
            String mobile = phone(c.str("mobile"));
            if (mobile.isEmpty()) {
                return fail("2", "手机号不能为空");
            }
            store().sendCode(mobile, "SMS");
            return ok("data", of("salt", MuseumBackend.newId()));
        });
        add("userAuth/sendSafeVerifyCode", c -> {
            String address = phone(c.str("address"));
            if (address.isEmpty()) {
                return fail("2", "地址不能为空");
            }
            store().sendCode(address, address.contains("@") ? "E-mail" : "SMS");
            return ok("data", of("salt", MuseumBackend.newId()));
        });
        add("userAuth/safeVerify", c -> {
            if (!store().checkCode(phone(c.str("address")), c.str("code"))) {
                return fail("9", "验证码错误");
            }
            String ticket = MuseumBackend.newId();
            safeTickets.put(ticket, phone(c.str("address")));
            return ok("safeTicket", ticket, "data", of("safeTicket", ticket));
        });
        add("userAuth/imageCodeCondition", c -> {
            int times = errorTimes.getOrDefault(phone(c.str("loginID")), 0);
            return ok("data", of("needImageCode", times >= 3 ? "true" : "false", "lcok", times > 10 ? "true" : "false", "errorTimes", times));
        });
        add("userAuth/imageCode", c -> {
            String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
            String hash = MuseumBackend.newId();
            imageCodes.put(hash, code);
            System.out.println("[museum-backend] picture code " + hash + ": " + code);
            return ok("imageIdHash", hash, "image", "data:image/png;base64," + picture(code));
        });

        // ---- register and log in
        add("userAuth/regist/sms", c -> {
            String mobile = phone(c.str("mobile"));
            if (!store().checkCode(mobile, c.str("smsCode"))) {
                return fail("9", "验证码错误");
            }
            if (store().userBy("mobile", mobile) != null) {
                return fail("602", "该手机号已注册");
            }
            JSONObject u = store().addUser(mobile, "", c.str("password"));
            u.put("countryCode", c.str("countryCode"));
            u.put("cityName", c.str("cityName"));
            return loggedIn(u);
        });
        add("regist", c -> {
            String mobile = phone(c.str("mobile"));
            if (!store().checkCode(mobile, c.str("smsCode", c.str("code")))) {
                return fail("9", "验证码错误");
            }
            if (store().userBy("mobile", mobile) != null) {
                return fail("602", "该手机号已注册");
            }
            return loggedIn(store().addUser(mobile, "", c.str("password")));
        });
        add("userAuth/loginByPwd", c -> {
            String id = phone(c.str("loginID"));
            JSONObject u = store().userBy(id.contains("@") ? "email" : "mobile", id);
            if (u == null) {
                return fail("4", "该手机号未注册");
            }
            int times = errorTimes.getOrDefault(id, 0);
            if (times >= 3) {
                String want = imageCodes.remove(c.str("imageIdHash"));
                if (want == null || !want.equals(c.str("imageCode"))) {
                    return fail("30", "图形验证码错误");
                }
            }
            if (u.getString("password").isEmpty() || !u.getString("password").equals(c.str("password"))) {
                errorTimes.put(id, times + 1);
                JSONObject o = fail("15", "账号或密码错误");
                o.put("errorTimes", String.valueOf(times + 1));
                return o;
            }
            errorTimes.remove(id);
            return loggedIn(u);
        });
        add("userAuth/loginBySms", c -> {
            String mobile = phone(c.str("mobile"));
            if (!store().checkCode(mobile, c.str("smsCode"))) {
                return fail("9", "验证码错误");
            }
            JSONObject u = store().userBy("mobile", mobile);
            return loggedIn(u == null ? store().addUser(mobile, "", "") : u);
        });
        add("userAuth/loginByLoginToken", c -> {
            JSONObject tokens = store().refresh(c.str("loginToken"));
            if (tokens == null) {
                return fail("811", "登录已失效");
            }
            JSONObject u = store().user(store().session(tokens.getString("token")).userId);
            return answer(u, tokens);
        });
        add("userAuth/visitor", c -> {
            JSONObject u = store().userBy("visitorDevice", c.header("deviceId"));
            if (u == null) {
                u = store().addUser("", "", "");
                u.put("visitorDevice", c.header("deviceId"));
                u.put("nickName", "游客" + u.getString("id"));
            }
            return loggedIn(u);
        });
        add("userAuth/loginBySocial", c -> {
            // a third-party account (unionID) signs in its user, or a new one it is bound to
            JSONObject u = socialUser(c.str("unionID"));
            boolean created = u == null;
            if (created) {
                u = store().addUser("", "", "");
                if (!c.str("realName").isEmpty()) {
                    u.put("nickName", c.str("realName"));
                }
                u.put("avatar", c.str("faceImage"));
                bindSocial(u, c);
            }
            JSONObject o = loggedIn(u);
            o.put("newRegist", String.valueOf(created));
            return o;
        });
        add("user/getRecordByUnionID", c -> {
            // LoginAty: a bound account with a mobile signs in directly, otherwise BandPhoneAty asks for one
            JSONObject u = socialUser(c.str("unionID"));
            return ok("mobile", u == null ? "" : u.getString("mobile"));
        });
        add("user/getRegisterByMobile", c -> {
            // BandPhoneAty reads registerStatus and the platforms of the third-party accounts bound to the number
            JSONObject u = store().userBy("mobile", phone(c.str("mobile")));
            JSONArray platforms = new JSONArray();
            for (Object o : u == null ? new JSONArray() : store().filter(store().shared("socials"), "userId", u.getString("id"))) {
                platforms.add(((JSONObject) o).getString("platCode"));
            }
            return ok("registerStatus", u != null, "bingTypeList", platforms);
        });
        add("logout", c -> {
            store().logout(c.token());
            return ok();
        });
        add("cancellation", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            store().removeUser(u.getString("id"));
            return ok();
        });

        // ---- account safety and info
        add("userAuth/mobile/bind", MeRoutes::bindMobile);
        add("userAuth/mobile/change", MeRoutes::bindMobile);
        add("userAuth/appEmailBind", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            String email = c.str("email");
            if (!store().checkCode(email, c.str("emailCode"))) {
                return fail("9", "验证码错误");
            }
            if (store().userBy("email", email) != null) {
                return fail("703", "该邮箱已被使用");
            }
            u.put("email", email);
            return ok("data", info(u));
        });
        add("userAuth/safety", c -> {
            JSONObject u = loginUser(c);
            return u == null ? fail("811", "登录已失效") : ok("data", of("mobile", u.getString("mobile"), "email", u.getString("email"),
                    "hasPassword", u.getString("password").isEmpty() ? "0" : "1",
                    "hasPwd", !u.getString("password").isEmpty(), "mobileVerify", !u.getString("mobile").isEmpty(),
                    "emailVerify", !u.getString("email").isEmpty()));
        });
        add("userAuth/safety/passwd", c -> {
            String address = safeTickets.remove(c.str("safeTicket"));
            if (address == null) {
                return fail("9", "安全凭证无效");
            }
            JSONObject u = store().userBy(address.contains("@") ? "email" : "mobile", address);
            if (u == null) {
                return fail("4", "该账号未注册");
            }
            u.put("password", c.str("newPassword"));
            return ok();
        });
        MuseumBackend.Route userInfo = c -> {
            JSONObject u = loginUser(c);
            return u == null ? fail("811", "登录已失效") : ok("data", info(u), "userInfo", info(u));
        };
        add("userAuth/userinfo", userInfo);
        add("userAuth/userinfo/all", userInfo);
        add("userAuth/userinfo/social", c -> {
            // AccountSafeAty: the third-party accounts bound to the user (platType, bind, nickName)
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            JSONArray data = new JSONArray();
            for (Object o : store().filter(store().shared("socials"), "userId", u.getString("id"))) {
                data.add(of("platType", ((JSONObject) o).getString("platCode"), "bind", true, "nickName", ((JSONObject) o).getString("nickName")));
            }
            return ok("data", data);
        });
        add("userAuth/social/bind", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            JSONObject owner = socialUser(c.str("unionID"));
            if (owner != null && !owner.getString("id").equals(u.getString("id"))) {
                return fail("890", "该账号已注册APP，绑定失败");
            }
            bindSocial(u, c);
            return ok();
        });
        add("userAuth/social/unbind", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            store().shared("socials").removeIf(o -> u.getString("id").equals(((JSONObject) o).getString("userId"))
                    && c.str("platCode").equals(((JSONObject) o).getString("platCode")));
            return ok();
        });
        add("userAuth/editInfo", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            for (String k : new String[]{"nickName", "avatar", "gender", "birthday", "sex", "signature", "province", "city", "realName"}) {
                if (!c.str(k).isEmpty()) {
                    u.put(k, c.str(k));
                }
            }
            return ok("data", info(u));
        });
        add("activity/uploadFileApp", c -> {
            String url = "https://img.museum.example/upload/" + MuseumBackend.newId() + ".png";
            return ok("data", of("url", url, "fileUrl", url));
        });
        add("dictionary/getEmailTail", c -> {
            // EmailSuffixBean reads emails[].codeValue.
            JSONArray emails = new JSONArray();
            for (Object tail : store().config().getJSONArray("emailTails")) {
                emails.add(of("codeValue", tail));
            }
            return ok("emails", emails, "data", store().config().getJSONArray("emailTails"));
        });
        add("dictionary/addEquipmentMsg", c -> {
            store().shared("equipment").add(c.body);
            return ok();
        });
        add("push/bindMobile", c -> {
            store().shared("pushBindings").add(c.body);
            return ok();
        });

        // ---- the user's lists
        add("myCollection", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            JSONArray out = joined(store().filter(store().mine(u.getString("id"), "collections"), "contentType", c.str("contentType")));
            // CollectBean reads each tab's list under its own name.
            String list = of("ZL", "exhibitionList", "ZP", "exhibitsList", "KP", "auditoriumList", "HD", "activityList",
                    "XW", "newsList", "ZX", "noticeList").getString(c.str("contentType"));
            return ok(list == null ? "data" : list, page(c, out), "data", page(c, out), "pageInfo", MuseumBackend.pageInfo(c, out.size()));
        });
        add("footprint", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            String module = c.str("footprintType", c.str("accessModule"));
            JSONArray out = joined(store().filter(store().mine(u.getString("id"), "footprints"), "accessModule", module));
            // FootBean reads the prints of a page grouped by day: data[]{date, <the tab's list>}.
            String list = of("ZL", "exhibitionList", "ZP", "exhibitsList", "YX", "filmList", "KP", "auditoriumList",
                    "HD", "activityList", "XW", "newsList", "ZX", "noticeList", "ZYZ", "volunteerList").getOrDefault(module, "list").toString();
            int size = c.intOf("pageSize", 20);
            int from = (Math.max(1, c.intOf("pageNo", 1)) - 1) * size;
            JSONArray days = new JSONArray();
            for (int i = from; i < out.size() && i < from + size; i++) {
                JSONObject p = out.getJSONObject(i);
                String date = String.valueOf(p.getOrDefault("footprintDate", java.time.LocalDate.now().toString()));
                if (days.isEmpty() || !date.equals(days.getJSONObject(days.size() - 1).getString("date"))) {
                    days.add(of("date", date, list, new JSONArray()));
                }
                days.getJSONObject(days.size() - 1).getJSONArray(list).add(p);
            }
            return ok("data", days, "pageInfo", MuseumBackend.pageInfo(c, out.size()));
        });
        add("chinasatm/deleteMyfootprint", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // FootPrintAty clears the tab it shows: data.columnType, its codes for the footprint types
            String module = footprintType(c.str("columnType"));
            store().mine(u.getString("id"), "footprints").removeIf(f -> module != null && module.equals(((JSONObject) f).getString("accessModule")));
            return ok();
        });
        add("medalAppInfo/recordVisitNum", c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            store().mine(u.getString("id"), "visits").add(of("venueId", c.str("venueId"), "time", System.currentTimeMillis()));
            return ok("visitNum", store().mine(u.getString("id"), "visits").size());
        });
        add("medalAppInfo/selectMedalAppList", c -> {
            JSONObject u = user(c);
            int visits = u == null ? 0 : store().mine(u.getString("id"), "visits").size();
            // SelectMedalAppListBean: medalList{counts, medalTypeInfo{study, interact, experience, rare}}; visit medals are
            // offline experience ones; ifReceive "是" once the visits reach the medal's condition.
            JSONObject types = of("study", new JSONArray(), "interact", new JSONArray(), "experience", new JSONArray(), "rare", new JSONArray());
            int got = 0;
            for (Object o : store().list("medals")) {
                JSONObject m = (JSONObject) o;
                boolean received = visits >= m.getIntValue("conditionNum");
                got += received ? 1 : 0;
                types.getJSONArray(types.containsKey(m.getString("conditionType")) ? m.getString("conditionType") : "experience").add(of(
                        "medalId", m.getString("medalId"), "medalName", m.getString("medalName"), "medalPic", m.getString(received ? "medalImg" : "medalGreyImg"),
                        "ifReceive", received ? "是" : "否", "gradeNum", "1", "gradeName", "", "medalTypeName", "线下体验", "receiveTime", ""));
            }
            int total = store().list("medals").size();
            return ok("medalList", of("medalTypeInfo", types, "collectNum", String.valueOf(got), "totalNum", String.valueOf(total),
                    "percentage", String.valueOf(total == 0 ? 0 : 100 * got / total), "percentRanking", (total == 0 ? 0 : 100 * got / total) + "%"));
        });
        add("activity/addActivityComment", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            JSONObject e = (JSONObject) c.body.clone();
            e.put("userId", u.getString("id"));
            e.put("time", System.currentTimeMillis());
            store().mine(u.getString("id"), "evaluations").add(e);
            store().shared("comments/" + c.str("activityId")).add(e);
            // the evaluated sign-up is over ("4"), no longer to evaluate ("3")
            for (Object o : store().mine(u.getString("id"), "signUps")) {
                if (c.str("activityId").equals(((JSONObject) o).getString("activityId"))) {
                    ((JSONObject) o).put("userAppointState", "4");
                }
            }
            return ok();
        });
        add("chinasatm/experienceAppReport/selectReportAppList", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // ExperienceBean: the visit reports (reportTimesList, a page) and the year reports (reportYearList)
            JSONArray reports = store().mine(u.getString("id"), "reports");
            return ok("reportTimesList", page(c, store().filter(reports, "reportType", "times")), "reportYearList", store().filter(reports, "reportType", "year"));
        });
        // The removal names only the report (no user, no token).
        add("chinasatm/experienceReport/removeReportAppInfo", c -> {
            store().removeFromAll("reports", "userReportId", c.str("userReportId"));
            return ok();
        });
        add("myfirstpage", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // The me tab's MyBean reads these fields at the top level of the answer.
            String id = u.getString("id");
            JSONArray collections = store().mine(id, "collections");
            int visits = store().mine(id, "visits").size();
            int medals = 0;
            for (Object o : store().list("medals")) {
                medals += visits >= ((JSONObject) o).getIntValue("conditionNum") ? 1 : 0;
            }
            return ok("userId", id, "userName", u.getString("nickName"), "userPhone", u.getString("mobile"),
                    "userImg", u.getString("avatar"), "userCredicts", u.getIntValue("credits"), "newMessage", "0", "qrCode", id,
                    "isVolunteer", u.getString("isVolunteer"), "volunteerStatus", u.getString("volunteerStatus"),
                    "volunteerId", u.getString("volunteerId"), "myRouteFlag", "0", "myOrderFlag", "0", "siteSubscribeFlag", "1",
                    "myMedal", of("haveNum", String.valueOf(medals), "allNum", String.valueOf(store().list("medals").size())),
                    "myActivity", of("myActivityCount", String.valueOf(store().mine(id, "signUps").size()),
                            "notAttendCount", String.valueOf(signUpsIn(id, "2")), "notEvaluateCount", String.valueOf(signUpsIn(id, "3"))),
                    "myCollection", of("exhibitionCount", count(collections, "ZL"), "exhibitCount", count(collections, "ZP"),
                            "auditoriumCount", count(collections, "KP"), "activityCount", count(collections, "HD"),
                            "noticeCount", count(collections, "ZX"), "newsCount", count(collections, "XW")),
                    "orderServiceBanner", new JSONArray());
        });
        // About us / settings: VersionUpdateBean reads "describe" ("0" none, "1" optional, "2" forced) and
        // "downloadUrl" at the top level.
        add("dictionary/versionUpdate", c -> {
            JSONObject config = store().config();
            boolean newer = !config.getString("versionUrl").isEmpty()
                    && !("V" + config.getString("versionName")).equalsIgnoreCase(c.str("versionNo"));
            return ok("describe", !newer ? "0" : "1".equals(config.getString("forceUpdate")) ? "2" : "1",
                    "downloadUrl", config.getString("versionUrl"), "data", config);
        });
        // ---- volunteering: the volunteer's own data and the services and trainings booked
        add("myVolunteerController/allVolunteerInfoList", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // VolunteerInfoRequestBean: applicationStatus "4" is an enabled volunteer, times are epoch millis,
            // noticeList the recruitments (the seed's volunteer items) the volunteer can switch between.
            JSONArray notices = new JSONArray();
            for (Object o : store().list("volunteer")) {
                notices.add(of("noticeId", ((JSONObject) o).getString("serviceId"), "noticeTitle", ((JSONObject) o).getString("serviceName"),
                        "volunteerId", u.getString("volunteerId")));
            }
            return ok("volunteerInfo", of("volunteerId", u.getString("volunteerId"), "volunteerStatus", u.getString("volunteerStatus"),
                    "volunteerType", "1", "applicationStatus", "1".equals(u.getString("isVolunteer")) ? "4" : "1",
                    "name", u.getString("nickName"), "teamName", "讲解志愿服务队",
                    "startTime", millis("2030-01-01"), "endTime", millis("2030-12-31"),
                    "cumulativeServiceMin", String.valueOf(60 * store().mine(u.getString("id"), "volunteerRecords").size()),
                    "hasCertificate", "0", "certificateUrl", "", "noticeList", notices));
        });
        // The volunteer's booked services and trainings, under the name each caller's bean reads.
        for (String[] route : new String[][]{{"bigVolunteerAppServiceInfo/reservedServiceAndTrainList", "serviceRecordVos"},
                {"bigVolunteerAppServiceInfo/reservedSceneList", "serviceRecordVos"}, {"bigVolunteerAppServiceInfo/serviceInfoAndTrainInfoList", "recordList"},
                {"volunteer/selectMyServiceHistory", "serviceHistoryList"}}) {
            add(route[0], c -> {
                JSONObject u = loginUser(c);
                if (u == null) {
                    return fail("811", "登录已失效");
                }
                JSONArray out = store().filter(store().mine(u.getString("id"), "volunteerRecords"), "type", c.str("type"));
                return ok(route[1], page(c, out), "pageInfo", MuseumBackend.pageInfo(c, out.size()));
            });
        }
        add("myVolunteerController/allVolunteerInfoSTList", c -> {
            if (loginUser(c) == null) {
                return fail("811", "登录已失效");
            }
            // VolunteerServiceBackBean: type "1" the services open to booking (serviceInfoList), "2" the trainings (trainList).
            JSONArray out = new JSONArray();
            for (Object o : store().filter(store().list("volunteer"), "type", "2".equals(c.str("type")) ? "train" : "service")) {
                JSONObject item = (JSONObject) o;
                JSONObject venue = store().find("venues", "venueId", item.getString("venueId"));
                out.add(of("serviceId", item.getString("serviceId"), "serviceName", item.getString("serviceName"), "trainId", item.getString("serviceId"),
                        "trainName", item.getString("serviceName"), "venueId", item.getString("venueId"),
                        "areaCode", venue == null ? "" : venue.getString("provinceCode"), "startTime", millis(item.getString("serviceDate")),
                        "endTime", millis(item.getString("serviceDate")), "recruitNum", item.getString("quota"), "orderNum", "0", "isFull", "0",
                        "serviceIntroduce", item.getString("content")));
            }
            return ok("2".equals(c.str("type")) ? "trainList" : "serviceInfoList", page(c, out), "pageInfo", MuseumBackend.pageInfo(c, out.size()));
        });
        add("volunteer/selectAppServiceByConditions", c -> ok("data", store().list("volunteer")));
        add("volunteer/volunteerHomePageInfo", c -> {
            JSONObject u = loginUser(c);
            return u == null ? fail("811", "登录已失效") : ok("data", of("volunteerId", u.getString("volunteerId"),
                    "volunteerStatus", u.getString("volunteerStatus"), "serviceNum", store().mine(u.getString("id"), "volunteerRecords").size()));
        });
        MuseumBackend.Route cancel = c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            String recordId = c.str("recordId", c.str("id"));
            boolean removed = store().mine(u.getString("id"), "volunteerRecords").removeIf(r -> recordId.equals(((JSONObject) r).getString("recordId")));
            return removed ? ok("flag", "true") : fail("3", "没有这条预约");
        };
        add("bigVolunteerAppServiceInfo/cancelScene", cancel);
        add("myVolunteerTrain/changeOrderStatus", cancel);
        add("volunteer/volunteerServiceCancel", cancel);
        add("myVolunteerController/queryVolunteerCancel", c -> {
            JSONObject u = loginUser(c);
            // AccountSafeAty: flag "1" refuses the cancel while the volunteer has services booked (recordStatus "1")
            return u == null ? fail("811", "登录已失效")
                    : ok("flag", store().filter(store().mine(u.getString("id"), "volunteerRecords"), "recordStatus", "1").isEmpty() ? "0" : "1");
        });

        add("activity/myActivity", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // ShakyBean reads the user's sign-ups as "myActivitytList", each with its activity's fields
            // (status "1": the activity is no longer valid, validStatus "1" as the collection lists read it); reqStatus "7" all, "6" to attend
            // (userAppointState "2", a new sign-up), "5" to evaluate ("3").
            JSONArray out = new JSONArray();
            for (Object o : store().mine(u.getString("id"), "signUps")) {
                JSONObject a = store().find("activities", "activityId", ((JSONObject) o).getString("activityId"));
                JSONObject item = a == null ? of("acLabelList", new JSONArray(), "activityStatus", "1") : (JSONObject) a.clone();
                item.put("userAppointState", "2");
                item.putAll((JSONObject) o);
                item.put("status", a != null && "0".equals(a.getString("validStatus")) ? "0" : "1");
                out.add(item);
            }
            return ok("myActivitytList", store().filter(out, "userAppointState", of("6", "2", "5", "3").getString(c.str("reqStatus"))));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** How many of the user's sign-ups are in the state (a new sign-up is "2", to attend). */
    private static int signUpsIn(String userId, String state) {
        int n = 0;
        for (Object o : store().mine(userId, "signUps")) {
            String s = ((JSONObject) o).getString("userAppointState");
            n += state.equals(s == null ? "2" : s) ? 1 : 0;
        }
        return n;
    }

    /** The user of the access token; an unknown or expired token gets null (answer 811). */
    static JSONObject loginUser(MuseumBackend.Call c) {
        Store.Session s = store().session(c.token());
        if (s == null || s.expires < System.currentTimeMillis()) {
            return null;
        }
        return store().user(s.userId);
    }

    /** A date (yyyy-MM-dd) as the epoch millis the app's DateChange reads. */
    static String millis(String date) {
        return String.valueOf(java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** The footprint type (the 足迹 tab) of a columnType code as the app sends it, or null. */
    static String footprintType(String columnType) {
        return of("01", "HD", "02", "YX", "03", "ZL", "04", "ZP", "06", "XW", "07", "KP", "08", "ZX", "11", "ZYZ").getString(columnType);
    }

    /** Adds a footprint of a signed-in user (called where a detail page is entered). */
    static void footprint(JSONObject user, String accessModule, String relevanceId, String venueId) {
        JSONArray prints = store().mine(user.getString("id"), "footprints");
        prints.removeIf(p -> relevanceId.equals(((JSONObject) p).getString("contentId"))
                && accessModule.equals(((JSONObject) p).getString("accessModule")));
        JSONObject print = of("contentId", relevanceId, "accessModule", accessModule, "footprintDate", java.time.LocalDate.now().toString());
        if (!venueId.isEmpty()) {
            print.put("venueId", venueId);   // a page that sends none (科普详情) keeps its content's own venue
        }
        prints.add(0, print);
    }

    private static Object bindMobile(MuseumBackend.Call c) {
        JSONObject u = loginUser(c);
        if (u == null) {
            return fail("811", "登录已失效");
        }
        String mobile = phone(c.str("mobile"));
        if (!store().checkCode(mobile, c.str("smsCode"))) {
            return fail("9", "验证码错误");
        }
        if (store().userBy("mobile", mobile) != null) {
            return fail("602", "该手机号已绑定");
        }
        u.put("mobile", mobile);
        return ok("data", info(u));
    }

    /** The user a third-party account (unionID) is bound to, or null. */
    private static JSONObject socialUser(String unionID) {
        for (Object o : store().shared("socials")) {
            if (!unionID.isEmpty() && unionID.equals(((JSONObject) o).getString("unionID"))) {
                return store().user(((JSONObject) o).getString("userId"));
            }
        }
        return null;
    }

    /** Binds the request's third-party account (platCode, unionID, openID, its name) to a user. */
    private static void bindSocial(JSONObject u, MuseumBackend.Call c) {
        store().shared("socials").removeIf(o -> c.str("unionID").equals(((JSONObject) o).getString("unionID")));
        store().shared("socials").add(of("unionID", c.str("unionID"), "openID", c.str("openID"), "platCode", c.str("platCode"),
                "nickName", c.str("realName", c.str("userName")), "userId", u.getString("id")));
    }

    private static JSONObject loggedIn(JSONObject u) {
        return answer(u, store().login(u));
    }

    private static JSONObject answer(JSONObject u, JSONObject tokens) {
        return ok("data", tokens, "userInfo", info(u),
                "volunteer", of("isVolunteer", u.getString("isVolunteer"), "volunteerStatus", u.getString("volunteerStatus"),
                        "volunteerId", u.getString("volunteerId")));
    }

    /**
     * A phone number as the app sends it, with its area code in front ("+86 13800000001"), as the
     * store keeps it ("13800000001"). E-mail addresses stay as they are.
     */
    static String phone(String s) {
        return s == null ? "" : s.replaceFirst("^\\+\\d+\\s+", "");
    }

    private static String count(JSONArray collections, String contentType) {
        return String.valueOf(store().filter(collections, "contentType", contentType).size());
    }

    /** What the app sees of a user (no password). */
    static JSONObject info(JSONObject u) {
        JSONObject i = (JSONObject) u.clone();
        i.remove("password");
        i.put("userId", u.getString("id"));
        return i;
    }

    /**
     * Items of a user list joined with the seed content they name (contentId), with the names
     * CollectBean and FootBean read for an exhibition's exhibit count, an activity's time, news
     * (newsList, and auditoriumList for science), notices and
     * volunteer items (as "name in the bean", "seed field" pairs; a volunteer item is a recruitment, type "0",
     * collected on 活动 as an activity of type "4").
     */
    private static JSONArray joined(JSONArray items) {
        JSONArray out = new JSONArray();
        String[][] keys = {{"venues", "venueId"}, {"exhibitions", "exhibitionId", "exhibitsCount", "exhibitionCount"}, {"exhibits", "exhibitsId"},
                {"activities", "activityId", "activityShowTime", "activityTime"},
                {"films", "filmId"}, {"news", "articleId", "newsId", "articleId", "newsTitle", "title", "newsImg", "coverImg",
                "auditoriumId", "articleId", "auditoriumTitle", "title", "auditoriumImg", "coverImg", "auditoriumDate", "releaseTime"},
                {"notices", "noticeId", "noticeTitle", "title", "noticeContent", "content"},
                {"volunteer", "serviceId", "id", "serviceId", "title", "serviceName", "picture", "serviceImg", "limitNum", "quota",
                "activityId", "serviceId", "activityName", "serviceName", "activityImg", "serviceImg", "activityAddress", "serviceAddress"}};
        for (Object o : items) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            for (String[] k : keys) {
                JSONObject content = store().find(k[0], k[1], item.getString("contentId"));
                if (content != null) {
                    JSONObject merged = (JSONObject) content.clone();
                    for (int i = 2; i + 1 < k.length; i += 2) {
                        merged.put(k[i], content.get(k[i + 1]));
                    }
                    if ("volunteer".equals(k[0])) {
                        // FootVolunteerAdapter reads the recruitment's period in epoch millis; a collected one is
                        // a valid activity of type "4" (CollectBean.ActivityListBean, CollectShakyFgt)
                        merged.putAll(of("type", "0", "status", "0", "startTime", millis(content.getString("serviceDate")),
                                "endTime", millis(content.getString("serviceDate")), "activityType", "4", "validStatus", "0",
                                "activityStatus", "1", "acLabelList", new JSONArray()));
                    }
                    merged.putAll(item);
                    item = merged;
                }
            }
            out.add(item);
        }
        return out;
    }

    private static String picture(String code) throws java.io.IOException {
        BufferedImage img = new BufferedImage(90, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 90, 36);
        g.setColor(new Color(0x20, 0x60, 0xA0));
        g.drawString(code, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
