package com.sylarix.libutils.https;

/**
 * Where the app's back-end calls go. With the setting made (the Java system property
 * "museum.backend", e.g. "http://127.0.0.1:8080"), the scheme, host and port of every back-end
 * address are replaced by it and the path and query stay. Without it an address stays as given,
 * except one that names a fixed IP address: that goes to this machine instead and is never called.
 */
public class BackendUrl {

    public static final String PROPERTY = "museum.backend";

    public static String resolve(String url) {
        int from = url == null ? -1 : url.indexOf("://");
        if (from < 0) {
            return url;
        }
        int end = url.indexOf('/', from + 3);
        String authority = end < 0 ? url.substring(from + 3) : url.substring(from + 3, end);
        String rest = end < 0 ? "" : url.substring(end);
        String backend = System.getProperty(PROPERTY, "");
        if (!backend.isEmpty()) {
            return (backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend) + rest;
        }
        if (authority.matches("[0-9.]+(:[0-9]+)?") && !authority.startsWith("127.")) {
            return "http://127.0.0.1" + (authority.contains(":") ? authority.substring(authority.indexOf(':')) : "") + rest;
        }
        return url;
    }
}
