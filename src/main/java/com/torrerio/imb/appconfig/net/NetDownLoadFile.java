/*
 * Provides filesystem helpers shared by downloaders: subclasses supply a folder and a file path
 * through getPath and getFile, and the instance methods pass those to static helpers that create,
 * test, delete, rename and search. Existence checks and deletions go through the FileManager
 * singleton, while directory creation, renaming and the recursive search use java.io.File
 * directly. Subclasses also call the static helpers on other paths, such as staging folders, and
 * use the search to find a named file at any depth before moving the folder that holds it.
 */
package com.torrerio.imb.appconfig.net;

import android.text.TextUtils;
import android.util.Log;

import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.file.FileManager;

import java.io.File;

public abstract class NetDownLoadFile {

    //文件夹路径
    protected abstract String getPath();

    //文件路径
    protected abstract String getFile();

    public boolean checkAndCreateDir() {
        return checkAndCreateDir(getPath());
    }

    public boolean isExist () {
        return isExist(getFile());
    }

    public void deleteFolder() {
        deleteFolder(getPath());
    }

    public void deleteFile() {
        deleteFile(getFile());
    }

    /**
     * Returns true when the target already exists or mkdirs succeeds, and false when creation
     * fails. For any path containing "/sciencemuseum", the target checked and created is a
     * ".nomedia" directory inside it, so mkdirs also creates the path itself along the way.
     */
    public static boolean checkAndCreateDir(String path) {
		Log.d("NetMapData", "downLoad checkAndCreateDir path :  " + path + " iscontains : " + path.contains("/sciencemuseum"));
    	File file;
		if (path.contains("/sciencemuseum")){
			file = new File(path, ".nomedia");
		}else {
			file = new File(path);
		}
        if (!file.exists()) {
            boolean result = file.mkdirs();
            Logger.log("file", "downLoad dir create " + result + " " + path);
			Log.d("NetMapData", "downLoad checkAndCreateDir dir create:  ");
            return result;
        } else {
            Logger.log("file", "downLoad dir already exist " +  path);
            return true;
        }
    }

    protected static boolean isExist(String path) {
        return FileManager.getInstance().isFileExist(path);
    }

    /**
     * Depth-first search that returns the folder holding a file called name, or null if there is
     * none. Example: with only /d/x/y/a.fmap present, findFilePath("/d", "a.fmap") misses
     * /d/a.fmap, recurses into /d/x and then /d/x/y, and returns "/d/x/y".
     */
    protected static String findFilePath(String path, String name){
        File file = new File(path, name);
        if (file.exists() && file.isFile()){
            return path;
        }else {
            file = new File(path);
            if (file.exists() && file.isDirectory()){
                Logger.log("NetDownLoadFile", "name =  " + name);
                Logger.log("NetDownLoadFile", "file absolutepath = " + file.getAbsolutePath());
                File[] files = file.listFiles();
                Logger.log("NetDownLoadFile", "files size = " + file.getAbsolutePath());
                for (File f : files){
                    Logger.log("NetDownLoadFile", "f absolutepath = " + f.getAbsolutePath());
                    if (f.isFile()){
                        Logger.log("NetDownLoadFile", "f name = " + f.getName());

                        if (f.getName().equals(name)){
                            return f.getParent();
                        }
                    }else {
                        String foundPath = findFilePath(f.getAbsolutePath(), name);
                        if (!TextUtils.isEmpty(foundPath)){
                            return foundPath;
                        }
                    }
                }
            }
        }
        return  null;
    }

    protected static boolean deleteFolder(String path){
        boolean result = FileManager.getInstance().deleteDir(path);

        Log.d("TAG", "downLoad deleteFolder: " + path);
        return result;
    }

    protected static void deleteFile(String path){
        FileManager.getInstance().deleteFile(path);
    }

    protected static boolean renameFile(String fromPath, String toPath) {
        return new File(fromPath).renameTo(new File(toPath));
    }
}
