/*
 * Static helpers for reading files bundled in the APK assets. They open a stream, read a whole
 * asset as text, copy one asset or one asset folder to the file system, list an asset folder, and
 * load a per-floor GeoJSON fence file. exportAssetFolder lists names with getFilePaths and copies
 * each through exportAssetFile, which, like the text reader, gets its stream from OpenAsset.
 * Failures are printed and turned into null, an empty string or a silent return; none are thrown
 * to the caller.
 */
package com.torrerio.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class UtilsAssetsFile {

    /**
     * Returns null when the asset manager is missing or the asset cannot be opened; otherwise the
     * caller owns the stream and must close it.
     */
    public static InputStream OpenAsset(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        if (assetManager == null) {
            return null;
        }
        InputStream inputStream;
        try {
            inputStream = assetManager.open(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (inputStream == null) {
            return null;
        }
        return inputStream;
    }

    public static String OpenAsset(Context context, String fileName, String encoding) {
        InputStream inputStream = OpenAsset(context, fileName);
        if (inputStream == null) {
            return null;
        }
        byte[] data;
        try {
            // The whole asset goes into a buffer sized by available(), filled with a single read,
            // and the stream is closed on both success and failure.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            return null;
        }
        String result = null;
        try {
            // Decoded with the charset the caller names; an unknown charset name returns null.
            result = new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    public static void exportAssetFile(Context context, String assetFileName,
                                       String newFileName, boolean overwrite) {
        File file = new File(newFileName);
        // An existing file is kept only when overwrite is false. Otherwise it is deleted before
        // the asset is opened, so a missing asset with overwrite true leaves no file at all.
        if (file.exists() && !overwrite) {
            return;
        }
        file.delete();
        InputStream inputStream = OpenAsset(context, assetFileName);
        if (inputStream == null) {
            return;
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Copies in 8192-byte chunks and writes only the n bytes read, so the last short
                // chunk is not padded.
                byte[] data = new byte[8192];
                int n;
                while ((n = inputStream.read(data)) != -1) {
                    fos.write(data, 0, n);
                }
            } finally {
                // The output stream closes in the inner finally and the input stream in the outer
                // one, so both are closed even when a write fails.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static List<String> getFilePaths(Context context, String assetFolderName) {
        List<String> filePaths = null;
        try {
            // AssetManager.list gives bare entry names, which exportAssetFolder prefixes with the
            // folder. An IOException leaves the result null.
            filePaths = Arrays.asList(context.getAssets().list(assetFolderName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePaths;
    }

    public static void exportAssetFolder(Context context, String assetFolderName,
                                         String newFolderName, boolean overwrite) {
        File folder = new File(newFolderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        List<String> fileNames = getFilePaths(context, assetFolderName);
        int size;
        if (fileNames != null && (size = fileNames.size()) > 0) {
            // Only direct entries are copied, each to the same name under newFolderName, with the
            // same overwrite rule.
            for (int i = 0; i <size; i++) {
                exportAssetFile(context, assetFolderName + "/" + fileNames.get(i),
                        newFolderName + "/" + fileNames.get(i), overwrite);
            }
        }
    }
    public static String getJson(Context context, int floorId) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            // 楼层号大于1时文件序号为楼层号减1，否则为0
            int fileIndex = 0;
            // Maps floor to file index, for example floorId 3 opens fence/F2.geojson, while
            // floorId 1, 0 or any negative value opens fence/F0.geojson.
            if (floorId > 1) {
                fileIndex = floorId - 1;
            }
            System.out.println(floorId + "--------UtilsAssetsFile--------getJson--------floorId------>" + fileIndex);
            //通过管理器打开文件并读取
            reader = new BufferedReader(new InputStreamReader(
                    assetManager.open("fence/F" + fileIndex + ".geojson")));
            String line;
            // readLine drops line breaks, so lines are joined with no separator. On an IO error,
            // whatever was read so far is returned, possibly an empty string.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stringBuilder.toString();
    }
}
