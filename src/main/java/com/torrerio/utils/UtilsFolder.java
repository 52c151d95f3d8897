/*
 * Android storage helpers that locate and create the app's cache and external files directories,
 * check external storage state and its free and total bytes, build directory paths ending in a
 * separator, and create or delete folders. deleteFiles and deleteFolder walk the tree the same way
 * and hand everything below a child directory to deleteFolder's recursion. deleteFiles keeps the
 * top directory, while deleteFolder removes it too.
 */
package com.torrerio.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class UtilsFolder {  
    /**
     * Returns the path only once the directory exists, creating it and its parents if needed. A
     * null File, or a failed creation, gives null.
     */
    private static String existDir (File f)
    {
        if (f == null) {
            return null;
        }
        
        String dir = f.toString();
        if (!f.exists() && !f.mkdirs()) {
            return null;
        }
        return dir;
    }
    
    /**
     * 获取内置缓存目录
     * @return 如果不能创建缓存目录，返回null
     */
    public static String getCacheDir(Context context) {
        return existDir(context.getCacheDir());
    }
    
    /**
     *  获取外部存储路径
     *  由于该路径不需要特殊权限，需要自己管理文件生命周期，如果必要推荐使用内置缓存路径
     *  @return 外部存储中应用文件目录的路径
     */
    public static String getExernalFilesPath(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable, and that null is
        // passed on.
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.toString();
    }
    
    public static boolean isExernalSDCardExist() {
        // True only when external storage is mounted read-write.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    public static String getExernalSDCardPath() {
        // SDCARD是否存在
        String strState = Environment.getExternalStorageState();
        // The outer check accepts read-only media, but isExernalSDCardExist requires
        // MEDIA_MOUNTED, so only writable storage yields a path; anything else returns null.
        if (strState.equals(Environment.MEDIA_MOUNTED) ||
            strState.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
        {
            if (isExernalSDCardExist()) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                return sdcardDir.getAbsolutePath();
            }
        }
        
        return null;
    }
    
    //获取外部存储卡空余空间
    public static long getExtStorageFreeSize() {
        if (isExernalSDCardExist()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Free space in bytes is the free block count times the block size, multiplied as long
            // values so large cards do not overflow int. The result is 0 when storage is not
            // mounted.
            long blockSize = stat.getBlockSize();
            long freeBlocks = stat.getFreeBlocks();
            return freeBlocks*blockSize;
        }
        
        return 0;
    }
    
    //获取外部存储卡总共存储空间
    public static long getExtStorageTotalSize() {
        if (isExernalSDCardExist()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // Total capacity in bytes, computed the same way from the total block count; 0 when
            // storage is not mounted.
            long totalBlocks = stat.getBlockCount();
            return totalBlocks*blockSize;
        }
        
        return 0;
    }

    /**
     * 合并路径
     *
     * @param path1 路径1
     * @param path2 路径2
     * @return 路径1和路径2拼接后的字符串
     */
    public static String joinPath(String path1, String path2) {
        // Joins like UtilsFile.join, but the result always ends with the separator. With '/',
        // joinPath("a", "b") gives "a/b/", joinPath("a/", "") gives "a/", and joinPath("", "")
        // gives "/".
        char separator = File.separatorChar;

        int len1 = path1.length();
        int len2 = path2.length();

        String strJoin = null;
        if (len2 > 0) {

            boolean hasSeparator = false;
            if (len1 > 0) {
                hasSeparator = path1.charAt(len1 - 1) == separator;
            }

            if (!hasSeparator) {
                hasSeparator = path2.charAt(0) == separator;
            }

            if (hasSeparator) {
                strJoin = path1 + path2;
            } else {
                strJoin = path1 + separator + path2;
            }

        } else {
            strJoin = new String(path1);
        }

        // 判断字符串结尾是否为File.separatorChar, 如果不是, 加上一个 File.separatorChar
        int lenJoin = strJoin.length();
        boolean endsWithSeparator = false;
        if (lenJoin > 0) {
            endsWithSeparator = strJoin.charAt(lenJoin - 1) == separator;
        }

        if (!endsWithSeparator) {
            strJoin = strJoin + separator;
        }

        return strJoin;
    }
    
    /**
     * 检查路径是否存在如果不存在，则创建路径。
     * 如果存在，检查是否为文件夹，如果不是文件夹，则返回false。
     * 如果是文件夹，返回true。
     *
     * @param path 文件路径
     * @return 路径是否为可用的文件夹
     */
    public static boolean createFolder(String path) {
        // 创建文件夹
        if (path == null || path.length() == 0) {
            return false;
        }

        File file = new File(path);

        // Returns true for an existing directory, or for one that mkdirs just created along with
        // its parents. An existing file at the path gives false.
        if (file.exists() == true) {
            if (file.isDirectory() != false) {
                return true;
            }
        } else if (file.mkdirs() != false){
            return true;
        }

        return false;
    }

    /**
     * 删除指定路径 path 下的所有文件。
     * @param path 要删除的文件路径
     */
    public static void deleteFiles(String path) {

        // Removes everything inside path but keeps path itself; a plain file at path is simply
        // deleted.
        File file = new File(path);

        if(!file.exists()) {
            return;
        }
        //文件，直接删除
        if (file.isFile()) {
            file.delete();
            return;//只有一层
        }

        //以下就是File为目录的情况
        //path 下存在文件列表和目录列表, file为目录的情况,递归删除
        if(file.isDirectory()) {
            File[] filelist = file.listFiles();

            //在目录列表中查找文件
            for (int i = 0; i < filelist.length; i++) {

                File child = filelist[i];

                //目录递归删除
                if(child.isDirectory()) {
                    // Each grandchild goes through deleteFolder, which recurses to any depth. The
                    // child directory is therefore empty by the time child.delete runs.
                    File[] grandChildren = child.listFiles();
                    for(int j=0;j<grandChildren.length;j++){
                        deleteFolder(grandChildren[j].getAbsolutePath());
                    }
                }
                child.delete();
            }
        }
    }

    /**
     * 删除指定路径 path 及其下所有文件和文件夹
     * @param path 要删除的文件路径
     */
    public static void deleteFolder(String path) {

        File file = new File(path);

        if(!file.exists()) {
            return;
        }
        //文件，直接删除
        if (file.isFile()) {
            file.delete();
            return;//只有一层
        }

        //以下就是File为目录的情况
        //path 下存在文件列表和目录列表, file为目录的情况,递归删除
        if(file.isDirectory()) {
            // Same walk as deleteFiles: every entry below a child is removed by recursion before
            // the child itself.
            File[] filelist = file.listFiles();

            //在目录列表中查找文件
            for (int i = 0; i < filelist.length; i++) {

                File child = filelist[i];

                //目录递归删除
                if(child.isDirectory()) {
                    File[] grandChildren = child.listFiles();

                    for(int j=0;j<grandChildren.length;j++){
                        deleteFolder(grandChildren[j].getAbsolutePath());
                    }
                }
                child.delete();
            }
            // The directory is deleted last, after all its children are gone, because File.delete
            // cannot remove a non-empty directory.
            file.delete();
        }
    }
}
