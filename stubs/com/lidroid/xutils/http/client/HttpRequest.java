// Stand-in for xUtils' HttpRequest (not served): only its method names are used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT, HEAD, DELETE, PATCH
    }

    private HttpRequest() {
    }
}
