/*
 * Downloads a zipped map package, unpacks it in a staging folder under the map root, and moves the
 * map and theme folders into fixed locations before reporting through NetCallback. downLoad clears
 * and recreates the staging folder and starts an AsyncTask that streams the URL to a zip file.
 * onPostExecute then starts a plain thread that unzips, searches the staging tree for the map and
 * theme files, and replaces each destination folder with the folder where its file was found. That
 * thread also calls the callback. The callback field is shared by all these steps, and a later
 * downLoad call replaces it for any task still running.
 */
package com.torrerio.imb.appconfig.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.setup.SetupManager;
import com.torrerio.imb.file.UtilsFolder;
import com.torrerio.imb.file.ZipFileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class NetMapData extends NetDownLoadFile {

    private static final String TAG = "NetMapData";

    private static final String mapDataZipName = "sun.zip";

    private final String mapDataPath;
    private final String mapDataDownload;

    private NetCallback mCallback;

    private Context mContext;

    /**
     * Map root, kept so the worker thread can build the theme destination from it.
     */
    String root;

    /**
     * Creates the root and the map destination here. The staging folder path is only computed
     * here; downLoad creates the folder itself.
     */
    public NetMapData(Context context) {
        mContext = context;
        root = SetupManager.getMapRootPath(context);
        checkAndCreateDir(root);
        mapDataPath =  UtilsFolder.joinPath(root, "FengMap" + File.separatorChar + "map" + File.separatorChar + "1495585164203102209");

        checkAndCreateDir(mapDataPath);

        mapDataDownload = UtilsFolder.joinPath(root, "download");
    }

    @Override
    public String getPath() {
        return mapDataPath;
    }

    @Override
    public String getFile() {
        return mapDataPath + "1495585164203102209.fmap";
    }

    /**
     * Returns false, without calling the callback, only when the staging folder cannot be created;
     * otherwise it returns true at once while the transfer runs on the task. Deleting the staging
     * folder first keeps files from an earlier download out of the later search.
     */
    public boolean downLoad(String url, NetCallback callback) {
        Log.d(TAG, "downLoad url : " + url);
        mCallback = callback;

        Log.d(TAG, "downLoad start del Folder: " + mapDataDownload);
        deleteFolder(mapDataDownload);

        boolean downloadDirReady = checkAndCreateDir(mapDataDownload);

        Log.d(TAG, "downLoad checkAndCreateDir : " + downloadDirReady);

        if (!downloadDirReady) {
            Log.d(TAG, "checkAndCreateDir error" + mapDataDownload);
            return false;
        }
        Logger.log(TAG, "checkAndCreateDir error" + mapDataDownload +  "------mapDataZipName---->" +mapDataZipName);
        new Download2dMapFromURL().execute(url, mapDataDownload, mapDataZipName);

        return true;
    }

    class Download2dMapFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Logger.log(TAG, "Starting download");
        }

        // params: 下载地址, 保存目录, 文件名
        @Override
        protected String doInBackground(String... params) {
            int count;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                System.out.println("downLoad Downloading");
                // Unlike the license download, the caller's URL is used unchanged. The body from
                // url.openStream is written to the staging zip in 1 KB chunks.
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                connection.getContentLength();

                input = new BufferedInputStream(url.openStream(),
                        8192);

                output = new FileOutputStream(new File(params[1], params[2]));

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }


                output.flush();

                Logger.log(TAG, "downLoad doInBackground over " + url);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // 解压并移动地图与主题文件，放在子线程中执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A failed unzip is only printed, and the search below then runs over whatever
                    // is already in the staging folder.
                    String zipPath = mapDataDownload + mapDataZipName;
                    Logger.log(TAG, "downLoad zip>>> :" + zipPath);
                    try {
                        ZipFileUtil.unZipFile(zipPath, mapDataDownload);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String downLoadPath = mapDataDownload;
                    String mapPath = getFile();
                    // mapFound starts as whether getFile already exists, so an earlier install
                    // still counts when the package lacks the map file.
                    boolean mapFound = isExist(mapPath);

                    Logger.log(TAG, "downLoad mapWorkspace isExist === " + mapFound + " mapPath " + mapPath);
                    // The whole folder containing the map file is moved, so any sibling files
                    // found beside it move with it.
                    String foundFolder =  findFilePath(mapDataDownload, "1495585164203102209.fmap");
                    if (foundFolder != null){
                        Logger.log(TAG, "downLoad mapWorkspace path = " + foundFolder);
                        downLoadPath = foundFolder;
                        mapFound = true;
                        Log.d(TAG, "downLoad onPostExecute downLoadPath : " + downLoadPath + " mapDataPath " + mapDataPath);
                        // The target is removed first so the rename moves the folder into its
                        // place instead of meeting an existing directory. The rename result is
                        // only logged and does not change mapFound.
                        deleteFolder(mapDataPath);
                        Log.d(TAG, "downLoad renameFile =111= :" + renameFile(downLoadPath, mapDataPath));
                    }

                    String downLoadThemePath = mapDataDownload;

                    // The theme goes through the same steps as the map: its destination is
                    // created, checked, and replaced by the folder in which the theme file is
                    // found.
                    String themePath = UtilsFolder.joinPath(root, "FengMap" + File.separatorChar + "theme" + File.separatorChar + "1495682371652788226");

                    Log.d(TAG, "downLoad onPostExecute themePath before : " + themePath + " downLoadThemePath " + downLoadThemePath);
                    checkAndCreateDir(themePath);
                    String themeFile = UtilsFolder.joinPath(themePath, "1495682371652788226.theme");
                    boolean themeFound = isExist(themeFile);
                    Logger.log(TAG, "downLoad mapWorkspace isExist = " + themeFound + " themeFile >> " + themeFile);
                    foundFolder =  findFilePath(mapDataDownload, "1495682371652788226.theme");
                    if (foundFolder != null){
                        Logger.log(TAG, "downLoad mapWorkspace path = " + foundFolder);
                        downLoadThemePath = foundFolder;
                        themeFound = true;
                        Log.d(TAG, "downLoad onPostExecute downLoadThemePath : " + downLoadThemePath + " themePath " + themePath);
                        deleteFolder(themePath);
                        Log.d(TAG, "downLoad renameFile == : " + renameFile(downLoadThemePath, themePath));
                    }


                    Logger.log(TAG, "downLoad path = " + getPath());

                    // The callback runs on this worker thread, not the main thread. Success needs
                    // both files, each either found in the package or already present, and
                    // onSuccess receives the map folder.
                    if (mCallback != null) {
                        Logger.log(TAG, "downLoad ret = " + mapFound + " ret2 "  + themeFound);
                        if (mapFound && themeFound) {
                            mCallback.onSuccess(getPath());
                        } else {
                            mCallback.onError(0, "");
                        }
                    }
                }
            }).start();

        }
    }

    public interface NetCallback {
        void onSuccess(String mapDataPath);

        void onError(int errorcode, String message);
    }
}
