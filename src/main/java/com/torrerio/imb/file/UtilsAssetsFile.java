/*
 * Reads files bundled in the APK's assets through the context's AssetManager and copies them to
 * the file system. The one-argument OpenAsset opens a stream that the other methods build on: the
 * charset overload decodes it into a string, exportAssetFile streams it into a file, and
 * exportAssetFolder lists a folder with getFilePaths and exports each name through
 * exportAssetFile. Errors are printed and turned into null results or plain returns rather than
 * thrown.
 */
package com.torrerio.imb.file;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

/**
 * assets 文件操作
 *
 */
public class UtilsAssetsFile {

  /**
   * 从assets打开特定文件
   *
   * @param strFileName      assets下的文件名
   */
  public static InputStream OpenAsset(Context context, String strFileName) {
    AssetManager assetManager = context.getAssets();

    if (null == assetManager) {
      return null; //asset管理器为空时
    }

    InputStream stream = null;
    try {
      // On success the caller owns the returned stream and must close it; both catch branches turn
      // any open failure into null.
      stream = assetManager.open(strFileName); //打开文件
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }

    if (null == stream) {
      return null;
    }
    return stream;
  }

  /**
   * 从assets打开文件并返回文件字符串
   *
   * @param context
   * @param strFileName
   * @param strCharsetName 字符集名称
   * @return
   */
  public static String OpenAsset(Context context, String strFileName, String strCharsetName) {
    InputStream input = OpenAsset(context, strFileName);
    if (null == input) {
      return null;
    }
    String strRet = null;
    byte[] byteBuffer = null;
    try {
      // Sizes the buffer from available() and fills it with a single read, then closes the stream
      // before decoding.
      byteBuffer = new byte[input.available()];
      input.read(byteBuffer);
      input.close();
    } catch (IOException e) {
      e.printStackTrace();
      // Closes the stream on the failure path too, since the close above is skipped when read
      // throws.
      try {
        input.close();
      } catch (IOException ignored) {
      }
      return null;
    }

    try {
      strRet = new String(byteBuffer, strCharsetName);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return null;
    }

    return strRet;
  }

  public static void exportAssetFile(Context context, String assetPathName, String desFile, boolean isForce) {
    // 是否存在目标文件
    File destFile = new File(desFile);
    // An existing target is left as it is unless isForce is true, in which case it is deleted and
    // written again.
    if (destFile.exists()) {
      if (isForce) {
        destFile.delete();
      } else {
        return;
      }
    }
    // 输入流
    InputStream input = OpenAsset(context, assetPathName);
    if (null != input) {// 内容写入文件
      FileOutputStream output = null;
      try {
        // 新建文件
        destFile.createNewFile();
        // 输出流
        output = new FileOutputStream(destFile);
        // 从输入流分段读取，逐段写入文件
        byte[] buffer = new byte[8192];
        int nLen;
        // Copies in 8192-byte chunks until read returns -1, so the asset never has to fit in
        // memory at once.
        while ((nLen = input.read(buffer)) != -1) {
          output.write(buffer, 0, nLen);
        }
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        // Both streams are closed here whether the copy finished or threw.
        try {
          input.close();
        } catch (IOException ignored) {
        }
        if (null != output) {
          try {
            output.close();
          } catch (IOException ignored) {
          }
        }
      }
    }
  }

  /**
   * 获取assets目录下某个文件夹的所有文件列表
   * @param context
   * @param path assets目录下文件的相对路径
   * @return
   */
  public static List<String> getFilePaths(Context context, String path) {
    List<String> fileList = null;
    try {
      // Yields the entry names under path, not full paths; the list from Arrays.asList is
      // fixed-size, and null is returned when listing throws.
      fileList = Arrays.asList(context.getAssets().list(path));       //根据路径获取list
    } catch (IOException e) {
      e.printStackTrace();
    }
    return fileList;
  }

  /**
   * 从assets目录中复制整个文件夹到本地
   * @param context
   * @param assetPath assets中的文件夹路径，如：Road
   * @param filePath 要复制到的本地路径 如：/sdcard/car/Data
   */
  public static void exportAssetFolder(Context context, String assetPath, String filePath, boolean isForce){
    File dir = new File(filePath);

    //注意，可能会创建失败
    if(!dir.exists()){
      dir.mkdirs();
    }

    //先获取该文件夹下的文件列表
    List<String> filePathNames = getFilePaths(context, assetPath);
    if(filePathNames != null){
      int len = filePathNames.size();
      for (int i = 0; i < len; i++) {
        // Each name is joined with '/' on both sides, e.g. assetPath "Road" and name "a.dat" give
        // "Road/a.dat", copied to filePath + "/a.dat".
        String from = assetPath + "/" + filePathNames.get(i);
        String to = filePath + "/" + filePathNames.get(i);
        exportAssetFile(context, from, to, isForce);
      }
    }
  }
}
