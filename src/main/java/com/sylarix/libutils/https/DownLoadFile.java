/*
 * Downloads a file over HTTP, writes it to filePath + fileName, and reports through ApiListener.
 * Each public method builds a request to BackendUrl.resolve(url), creates a fresh OkHttpClient
 * with default settings, and enqueues a DefaultCallBack. On a 200 the callback holds the whole
 * body in memory, copies it into the file, and calls onComplete with the full path rather than a
 * body. The first overload POSTs a JSON body with account and policy fields, and the other two
 * send GETs.
 */
package com.sylarix.libutils.https;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DownLoadFile {

    public void downloadFile(String url, String publicKey, String policyNo, String authorization, String filePath, String fileName, ApiListener apiListener) {
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The values are concatenated into the JSON text as given, and uniqueness is always the
        // fixed "Android".
        RequestBody body = RequestBody.create("{" +
                "\"userAccount\":\"" + publicKey + "\"," +
                "\"policyNo\":\"" + policyNo + "\"," +
                "\"uniqueness\":\"Android\"" +
                "}", JSON);
        Request request = new Request.Builder()
                .addHeader("Authorization", authorization)
                .url(BackendUrl.resolve(url))
                .post(body)
                .build();
        // Creates a new client per call, with OkHttp's default timeouts rather than the ones
        // ApiUtils sets.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new DefaultCallBack(url, filePath, fileName, apiListener));
    }

    public void downloadFile(String url, String authorization, String filePath, String fileName, ApiListener apiListener) {
        // No method is set, so the builder defaults to GET. Authorization is the only header
        // added.
        Request request = new Request.Builder()
                .addHeader("Authorization", authorization)
                .url(BackendUrl.resolve(url))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new DefaultCallBack(url, filePath, fileName, apiListener));
    }

    /**
     * Same as the authorized GET download, but it sends no Authorization header.
     */
    public void downloadDocumentFile(String url, String filePath, String fileName, ApiListener apiListener) {
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Request request = new Request.Builder()
                .url(BackendUrl.resolve(url))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new DefaultCallBack(url, filePath, fileName, apiListener));
    }

    private class DefaultCallBack implements Callback {

        private String url;

        private String fileName;

        private String filePath;

        private ApiListener apiListener;

        DefaultCallBack(String url, String filePath, String fileName, ApiListener apiListener) {
            this.url = url;
            this.filePath = filePath;
            this.fileName = fileName;
            this.apiListener = apiListener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            apiListener.onError(url, e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            int statusCode = response.code();
            // Only an exact 200 is written to disk. Any other status closes the response and
            // reports an error to the listener.
            if (statusCode != 200) {
                response.close();
                apiListener.onError(url, "HTTP " + statusCode);
                return;
            }
            // The listener is called from writeToSDCard, not here. An IOException thrown before
            // that method's try block leaves onResponse without ever reaching the listener.
            writeToSDCard(filePath, fileName, response);
        }

        /**
         * Reads the entire body into memory first, then copies it out through a 2048-byte buffer.
         * Paths are joined by plain concatenation, so filePath needs a trailing separator:
         * "/sdcard/dl/" + "a.pdf". The file is opened before the try, so a missing directory
         * throws out of this method with no listener call.
         */
        private void writeToSDCard(String filePath, String fileName, Response response) throws IOException {
            int len = 0;
            byte[] buffer = new byte[2048];
            byte[] responseBytes = response.body().bytes();
            InputStream is = new ByteArrayInputStream(responseBytes);
            File file = new File(filePath + fileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } catch (IOException e) {
                // A write failure sends its message to the listener, and the return skips
                // onComplete. The finally block still closes both streams.
                apiListener.onError(url, e.getMessage());
                return;
            } finally {
                fos.close();
                is.close();
            }
            // On success the second argument is the saved file's path, not its content.
            apiListener.onComplete(url, filePath + fileName);
        }

    }

}
