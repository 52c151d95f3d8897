/*
 * Downloads a license file into a License folder under the map root and reports the outcome
 * through NetCallback. The constructor fixes and creates the folder. downLoad stores the callback
 * and starts an AsyncTask whose background step streams the URL into that folder. onPostExecute
 * then runs on the main thread and decides success by checking whether the license path now
 * exists.
 */
package com.torrerio.imb.appconfig.net;

import android.content.Context;
import android.os.AsyncTask;

import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.setup.SetupManager;
import com.torrerio.utils.UtilsFolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class NetLicense extends NetDownLoadFile{

    private static final String TAG = "NetLicense";

    private static final String downloadLicenseURL = "https://license-files.example/%E5%AE%A4%E5%86%85%E5%9C%B0%E5%9B%BE%2FSuperMap%20iMobile%20Trial-20200819.slm";

    private static final String licenseName = "SuperMap iMobile Trial.slm";

    private final String licensePath;

    private NetCallback mCallback;

    public NetLicense(Context context) {
        String root = SetupManager.getMapRootPath(context);
        licensePath = UtilsFolder.joinPath(root, "License");

        checkAndCreateDir(licensePath);
    }

    @Override
    public String getPath() {
        return licensePath;
    }

    @Override
    public String getFile() {
        return licensePath + licenseName;
    }

    /**
     * Only one callback is held, so calling this again before a task finishes replaces the
     * callback that both tasks will use.
     */
    public void downLoad(NetCallback callback) {
        mCallback = callback;
        new DownloadLicenseFromURL().execute(downloadLicenseURL, licensePath, licenseName);
    }

    class DownloadLicenseFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Logger.log(TAG, "Starting download");
        }

        // params: 下载地址, 保存目录, 文件名
        @Override
        protected String doInBackground(String... params) {
            int count;
            try {
                // The constant address is passed through BackendUrl.resolve before use, and the
                // body from url.openStream is copied to params[1]/params[2] in 1 KB chunks. Any
                // exception is only printed, and the task always returns null, so success is
                // judged later from the file on disk.
                URL url = new URL(com.sylarix.libutils.https.BackendUrl.resolve(params[0]));
                URLConnection conection = url.openConnection();
                conection.connect();

                conection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                FileOutputStream output = new FileOutputStream(new File(params[1], params[2]));

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }


                output.flush();
                output.close();
                input.close();

                Logger.log(TAG, "doInBackground over " + url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

            if (mCallback != null) {

                // Success depends only on the file being present, so a license left by an earlier
                // run also yields onSuccess. Every failure arrives as code 0 with an empty
                // message.
                boolean ret = isExist();

                if (ret) {
                    mCallback.onSuccess(licensePath + licenseName);
                } else {
                    mCallback.onError(0, "");
                }
            }
        }
    }

    public interface NetCallback {
        void onSuccess(String licensePath);

        void onError(int errorcode, String message);
    }
}
