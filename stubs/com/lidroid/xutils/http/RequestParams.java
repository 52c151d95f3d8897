// Stand-in for xUtils' RequestParams (not served): headers, query and body parameters of one
// request. With a file among the body parameters the body is sent as multipart/form-data,
// otherwise as a url-encoded form.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> queryParams = new ArrayList<>();
    private final List<String[]> bodyParams = new ArrayList<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public RequestParams() {
    }

    /** Sets a header, replacing one of the same name. */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.set(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    public HttpUrl buildUrl(String url) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] p : queryParams) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return builder.build();
    }

    public boolean hasBody() {
        return !bodyParams.isEmpty() || !fileParams.isEmpty();
    }

    public RequestBody buildBody() {
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : bodyParams) {
                builder.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File file = e.getValue();
                // This stub picks the part's content type from the file extension (png, jpg/jpeg
                // or gif, else application/octet-stream), unlike xUtils, whose file part is always
                // sent as application/octet-stream.
                builder.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse(guessType(file.getName()))));
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String[] p : bodyParams) {
            builder.add(p[0], p[1] == null ? "" : p[1]);
        }
        return builder.build();
    }

    private static String guessType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }
}
