// Stand-in for xUtils' ResponseInfo (not served): a successful answer; result holds the body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;
    public final String reasonPhrase;
    public final boolean resultFormCache;

    public ResponseInfo(T result, int statusCode, String reasonPhrase, boolean resultFormCache) {
        this.result = result;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.resultFormCache = resultFormCache;
    }
}
