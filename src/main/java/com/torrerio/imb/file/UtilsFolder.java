/*
 * Resolves app storage folders, reports on external storage, and creates, joins and deletes folder
 * paths. getExernalFilesPath builds on getFileRoot, which picks the external app files folder when
 * storage is mounted and falls back to internal storage otherwise. The SD card path and size
 * queries go through isExernalSDCardExist, so each returns null or 0 unless the state is
 * MEDIA_MOUNTED. deleteFolder removes a whole tree by recursion, whereas deleteFiles only clears
 * the top two levels.
 */
package com.torrerio.imb.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.torrerio.utils.DateUtils;

import java.io.File;

public class UtilsFolder {

  /**
   * Returns the folder's path after making sure it exists, creating it with mkdirs if needed; null
   * means no folder was given or creation failed.
   */
  private static String existDir(File f) {
    if (null == f) {
      return null;
    }
    String strFile = f.toString();
    if (!f.exists()) {
      boolean isCreate = f.mkdirs();
      if (!isCreate) {
        return null;
      }
    }
    return strFile;
  }

  /**
   * 获取app cache 目录
   * @param context
   * @return
   */
  public static String getCacheDir(Context context) {
    return existDir(context.getCacheDir());
  }

  public static String getExernalFilesPath(Context context) {

    // Produces root + "/kjg_logs/map.no/log_" + the string DateUtils.getNowDate returns for
    // ONLY_DATE; the path is only built, not created.
    StringBuilder dir = new StringBuilder(getFileRoot(context));
    dir.append("/kjg_logs").append("/map.no")
        .append("/log_")
        .append(DateUtils.getNowDate(DateUtils.DatePattern.ONLY_DATE)
        );

        return dir.toString();
  }

  private static String getFileRoot(Context context) {

    String rootPath = "";
    final String strState = Environment.getExternalStorageState();
    final boolean isSdPresent = strState.equals(Environment.MEDIA_MOUNTED);
    if (isSdPresent) {
      // getExternalFilesDir can return null even when storage reports mounted, hence the second
      // fallback to internal files.
      File file = context.getExternalFilesDir(null);
      if (file != null) {
        rootPath = file.getAbsolutePath();
      } else {
        rootPath = context.getFilesDir().getAbsolutePath();
      }
    } else {
      rootPath = context.getFilesDir().getAbsolutePath();
    }
    return rootPath;
  }

  //SD卡操作
  public static boolean isExernalSDCardExist() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  /**
   * 获取SD卡路径
   * @return 返回SD卡路径，SD卡不存在时返回null
   */
  public static String getExernalSDCardPath() {
    String strState = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(strState)) {
      //挂载上并具有读写权限
    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(strState)) {
      //挂载上但是没有读写权限
    } //sd 被卸载
    // Only the MEDIA_MOUNTED state yields a path; read-only or unmounted storage gives null.
    if (isExernalSDCardExist())//挂载上并具有读写权限 ，返回卡路径
    {
      return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    return null;
  }

  //SD卡空间读写属性
  public static long getExtStorageFreeSize() {
    //sd 可读写
    long freeBytes = 0;
    if (isExernalSDCardExist())//有SD卡存在且可读写
    {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      // Casting to long before multiplying keeps the product from overflowing int: 3,000,000 free
      // blocks of 4096 bytes is 12,288,000,000, above Integer.MAX_VALUE.
      freeBytes = (long) stat.getFreeBlocks() * stat.getBlockSize();
    }
    return freeBytes;
  }
  public static long getExtStorageTotalSize() {
    //sd 可读写
    long totalBytes = 0;
    if (isExernalSDCardExist())//有SD卡存在且可读写
    {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      totalBytes = (long) stat.getBlockCount() * stat.getBlockSize();
    }
    return totalBytes;
  }

  /**
   * 连接两个字符串作为文件路径。<br/>
   * @param prefix 路径前缀
   * @param suffix 路径后缀
   */
  public static String joinPath(String prefix, String suffix) {
    char separator = File.separatorChar;

    Log.d("TAG", "joinPath prefix : " + prefix + " suffix " + suffix + " separator " + separator);
    int lenPrefix = prefix.length();
    int lenSuffix = suffix.length();
    String path = null;

    // Same joining rule as UtilsFile.join, but the result is made to end with a separator instead
    // of having it trimmed: with '/' as separator, joinPath("a", "b") gives "a/b/".
    if (lenSuffix > 0) {
      boolean bHasSep = lenPrefix > 0 ? prefix.charAt(lenPrefix - 1) == separator : false;
      if (!bHasSep) {
        bHasSep = suffix.charAt(0) == separator;
      }

      if (bHasSep) {
        path = prefix + suffix;
      } else {
        path = prefix + separator + suffix;
      }
    } else {
      path = new String(prefix);
    }
    int lenPath = path.length();
    boolean bHasSepEnd = lenPath > 0 ? path.charAt(lenPath - 1) == separator : false;
    if (!bHasSepEnd) {
      path += separator;
    }
    Log.d("TAG", "joinPath path : " + path);
    return path;

  }

  /**
   * 创建文件夹
   * @param strPath 文件夹路径
   */
  public static boolean createFolder(String strPath) {
    if (strPath == null || strPath.length() == 0) {
      return false;
    }

    File folder = new File(strPath);
    if (folder.exists()) {
      if (folder.isDirectory()) {
        return true;
      } else {
        return false;
      }
    }

    return folder.mkdirs();
  }

  /**
   * 删除文件夹
   * @param strPath
   */
  public static void deleteFiles(String strPath) {
    File folder = new File(strPath);
    if (!folder.exists()) {
      return;// 判断文件夹是否存在
    }
    if (folder.isFile()) {
      folder.delete();// 判断是否是文件夹
      return;//若想彻底删除一个目录或者文件夹，需要删除掉下面的文件，然后再删除
    }

    // Deletes direct children and the entries inside child folders, keeping the folder at strPath
    // itself.
    File[] entries = folder.listFiles();

    for (int i = 0; i < entries.length; i++) {
      if (entries[i].isDirectory()) {
        File[] subEntries = entries[i].listFiles();

        for (int j = 0; j < subEntries.length; j++) {
          subEntries[j].delete();
        }
      }
      entries[i].delete();
    }
  }

  /**
   * 删除文件夹
   * @param path 文件夹路径，或者文件路径
   */
  public static void deleteFolder(String path) {
    File file = new File(path);
    if (!file.exists()) {
      return;// 判断文件夹是否存在
    }
    if (file.isFile()) {
      file.delete();// 判断是否是文件夹
      return;//若想彻底删除一个目录或者文件夹，需要删除掉下面的文件，然后再删除
    }

    // For each child folder, every grandchild is removed by a recursive call so the child is
    // emptied before its own delete; the folder at path is deleted last.
    if (file.isDirectory()) {// 将该文件夹下的所有文件都删除,包括其下文件夹下的递归删除
      File[] files = file.listFiles();

      for (int i = 0; i < files.length; i++) {
        if (files[i].isDirectory()) {
          File[] subFiles = files[i].listFiles();
          for (int j = 0; j < subFiles.length; j++) {
            deleteFolder(subFiles[j].getAbsolutePath());
          }
        }
        files[i].delete();
      }
      file.delete();
    }
  }

}
