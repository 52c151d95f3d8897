/*
 * Builds paths under the external storage root and manages files there. getPath appends a relative
 * name to the root taken from getSDPath and, by substring checks on the whole path, creates an
 * apiins folder with temp, policy, images, download and .dictionary subfolders as needed.
 * deleteDir empties one directory level, deleteFile removes a tree recursively, and copyFile
 * streams one file to another in 1024-byte blocks.
 */
package com.sylarix.libutils.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtil {
    /**
     * 获取SD卡下的文件路径，并按需创建 apiins 下的子目录
     *
     * @param filename 路径
     */
    public static String getPath(String filename) {
        String path = getSDPath() + File.separator;

        path += filename;

        // Any path containing "apiins" creates the whole folder set when apiins is not yet a
        // directory; on later calls the folder exists, and the checks below create missing
        // subfolders one by one.
        if (path.contains("apiins")) {
            File file = new File(getSDPath() + File.separator
                    + "apiins");
            if (!(file.isDirectory() && file.exists())) {
                file.mkdir();

                File temp = new File(getSDPath() + File.separator
                        + "apiins/temp");
                temp.mkdir();


                File policy = new File(getSDPath() + File.separator
                        + "apiins/policy");
                policy.mkdir();

                File images = new File(getSDPath() + File.separator
                        + "apiins/images");
                images.mkdir();

                File download = new File(getSDPath() + File.separator
                        + "apiins/download");
                download.mkdir();

                File dictionary = new File(getSDPath() + File.separator
                        + "apiins/.dictionary");
                dictionary.mkdir();
            }
        }

        // The checks use contains on the full path, storage root included, so "apiins/temp/a.txt"
        // matches "temp"; mkdir makes only one level, so these subfolders appear only when apiins
        // already exists.
        if (path.contains("temp")) {
            File file = new File(getSDPath() + File.separator
                    + "apiins/temp");
            if (!file.isDirectory()) {
                file.mkdir();
            }
        }

        if (path.contains("policy")) {
            File file = new File(getSDPath() + File.separator
                    + "apiins/policy");
            if (!file.isDirectory()) {
                file.mkdir();
            }
        }

        if (path.contains("images")) {
            File file = new File(getSDPath() + File.separator
                    + "apiins/images");
            if (!file.isDirectory()) {
                file.mkdir();
            }
        }

        if (path.contains("download")) {
            File file = new File(getSDPath() + File.separator
                    + "apiins/download");
            if (!file.isDirectory()) {
                file.mkdir();
            }
        }

        // The word "dictionary" in the path maps to the hidden folder ".dictionary".
        if (path.contains("dictionary")) {
            File file = new File(getSDPath() + File.separator
                    + "apiins/.dictionary");
            if (!file.isDirectory()) {
                file.mkdir();
            }
        }
        return path;
    }

    /**
     * 获取SD卡的根目录
     */
    private static String getSDPath() {
        // Returns the root only when storage state is MEDIA_MOUNTED; otherwise null, which getPath
        // concatenates as the text "null".
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    /**
     * Deletes each direct child; File.delete removes a directory only when it is empty, so content
     * inside subfolders is not recursed into. A non-directory path or a null listing does nothing.
     */
    public static void deleteDir(String filepath) {
        File dir = new File(filepath);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null)
                return;

            for (String child : children) {
                new File(dir, child).delete(); // 删除目录下的各项
            }
        }
    }

    /**
     * Recurses into children first so each directory is empty by the time its own delete runs.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                this.deleteFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static void copyFile(String sourcePath, String targetPath) {
        File sourceFile = new File(sourcePath);
        // Opening the output stream creates or truncates the target before the exists check;
        // try-with-resources closes both streams on every path.
        try (
                InputStream fis = new FileInputStream(sourcePath);
                FileOutputStream fos = new FileOutputStream(targetPath);) {
            if (sourceFile.exists()) { // 文件存在时
                byte[] buffer = new byte[1024];
                int bytesRead = 0;
                while ((bytesRead = fis.read(buffer)) != -1) { // 每次最多读取1024字节
                    fos.write(buffer, 0, bytesRead); // 写入到目标文件

                }
                fos.flush(); // 清空缓冲区
            }
        } catch (Exception e) {
            // Errors, including a missing source, are only logged; the caller gets no return value
            // or exception to detect failure.
            Log.e("FileUtil", e.getMessage());
        }
    }

}
