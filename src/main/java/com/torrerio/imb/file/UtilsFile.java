/*
 * Static helpers for plain file-system work: joining paths, checking and creating folders,
 * deleting, reading and writing text, copying, and formatting byte counts. Both writeToFile
 * overloads go through createFile, which replaces any existing file and creates missing parent
 * folders before the output stream is opened. Failures in the stream methods are caught and
 * printed, then reported as null, false or no effect rather than thrown.
 */
package com.torrerio.imb.file;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class UtilsFile {

  /**
   * 使用系统默认分隔符连接两个路径字符串，并去掉末尾的分隔符。<br/>
   */
  public static String join(String prefix, String suffix) {
    char separator = File.separatorChar;
    int lenPrefix = prefix.length();
    int lenSuffix = suffix.length();
    String path = null;

    // An empty suffix returns prefix alone; otherwise a separator is inserted only when neither
    // the end of prefix nor the start of suffix already has one. With '/' as separator, join("a",
    // "b/") gives "a/b/", and the trim below makes it "a/b".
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
    // Drops a single trailing separator, e.g. join("a/", "") returns "a".
    boolean bHasSepEnd = lenPath > 0 ? path.charAt(lenPath - 1) == separator : false;
    if (bHasSepEnd) {
      path = path.substring(0, lenPath - 1);
    }
    return path;
  }

  /**
   * 判断文件路径是否存在
   * @param path 文件或文件夹路径
   * @return boolean 存在 true, 不存在 false
   */
  public static boolean isExists(String path) {
    if (null == path || path.length() == 0) {
      return false;
    }
    return new File(path).exists();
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
    // An existing regular file at the path counts as failure, since a folder cannot be created
    // there.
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
   * 删除文件夹及其文件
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

    // Clears at most two levels: direct children, and the entries inside each child folder, are
    // deleted, while the folder at strPath itself is kept.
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
   * 删除file
   * @param strFile
   */
  public static void deleteFile(String strFile) {
    Log.d("TAG", "deleteFile ================: " + strFile);
    File file = new File(strFile);
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * 读取文件,文件不存在或者是文件夹时返回null
   * @param fileName 文件路径
   * @return 文件字符串
   */
  public static String readFile(String fileName) {
    File file = new File(fileName);
    //文件不存在时
    if (!file.exists()) {
      return null;
    }
    if (file.isDirectory()) {
      return null;
    }
    // Every line read is followed by "\n", so the result ends in a newline when the file has
    // content and CRLF endings come back as LF.
    StringBuffer strBuf = new StringBuffer();
    try {
      try (InputStream fis = new FileInputStream(file);
          BufferedReader reader = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8))) {
        String line = null;
        while ((line = reader.readLine()) != null) {
          strBuf.append(line).append("\n");
        }
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // If reading throws midway, the lines gathered so far are still returned instead of null.
    return strBuf.toString();
  }

  /**
   * 写入字符串到文件末尾
   * @param strFilePath
   * @param strFileContent 字符串内容
   */
  public static void WriteStringToFile(String strFileContent, String strFilePath) {

    //如果父目录不存在，创建父目录
    File parent = null;
    String strPath = strFilePath;
    // The parent folder is taken as the text before the last '/'.
    int nPos = strPath.lastIndexOf('/');
    if (nPos > 0)
      strPath = strPath.substring(0, nPos);
    parent = new File(strPath);
    if (!parent.exists())
      parent.mkdirs();

    //在文件末尾追加写入
    // Opened in append mode, so repeated calls add to the end. The file is created if it is
    // absent.
    try (FileWriter writer = new FileWriter(strFilePath, true);
        BufferedWriter bufWrite = new BufferedWriter(writer)) {
      bufWrite.write(strFileContent);
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /*
  * 写入到文件
  * @param fileName 文件路径
  * @param contents 要写入的字符串
  */
  public static boolean writeToFile(String fileName, String contents) {
    try {
      // createFile deletes any existing file first, so this overwrites rather than appends.
      File file = createFile(fileName);
      if (null == file) {
        return false;
      }
      try (FileOutputStream fos = new FileOutputStream(file)) {
        // getBytes() with no argument encodes in the platform default charset.
        fos.write(contents.getBytes());
      }
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /*
  * 写入到文件
  * @param fileName 文件路径
  * @param in 以文件流的形式写入
  */
  public static boolean writeToFile(String fileName, InputStream in) {
    try {
      File file = createFile(fileName);
      if (null == file) {
        return false;
      }
      try (FileOutputStream fos = new FileOutputStream(file)) {
        byte[] bytes = new byte[1024];
        int length = 0;
        // Copies until in reaches end of stream; in is read but not closed here, so the caller
        // keeps ownership of it.
        while ((length = in.read(bytes)) != -1) {
          fos.write(bytes, 0, length);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /*
  删除已有文件并创建新文件
  * @param strFilePath 文件路径
  * @return 新文件
   */
  public static File createFile(String strFilePath) {
    try {
      File newFile = new File(strFilePath);
      // A previous file at this path is removed so the returned file starts empty.
      if (newFile.exists()) {
        newFile.delete();
      }
      boolean bCreate = false;
      try {
        bCreate = newFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
        bCreate = false;
      }
      // The first attempt fails when the parent folder is missing; the parent is then created from
      // the text before the last '/' and creation is tried once more, with null returned if that
      // also fails.
      if (!bCreate) {
        // 如果父目录不存在，创建父目录
        File parent = null;
        String strPath = strFilePath;
        int nPos = strPath.lastIndexOf('/');
        if (nPos > 0) {
          strPath = strPath.substring(0, nPos);
        }
        parent = new File(strPath);
        parent.mkdirs();
        // 文件创建
        if (!newFile.createNewFile()) {
          return null;
        }
      }
      return newFile;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 获取文件大小显示信息
   * @param lFileSize 文件长度（字节表示）
   * @return B, KB, MB, GB 表示
   */
  public static String getFileSize(long lFileSize) {
    // Thresholds are powers of 1024 and values above bytes keep one decimal: 1536 gives "1.5KB",
    // 1048576 gives "1.0MB". The default locale decides the decimal mark.
    if (lFileSize < 1024) {
      return String.format(Locale.getDefault(), "%1$d", lFileSize) + "B";
    } else if (lFileSize < 1048576) {
      return String.format(Locale.getDefault(), "%1$.1f", lFileSize / 1024f) + "KB";
    } else if (lFileSize < 1073741824) {
      return String.format(Locale.getDefault(), "%1$.1f", lFileSize / 1024f / 1024f) + "MB";
    } else {
      return String.format(Locale.getDefault(), "%1$.1f", lFileSize / 1024f / 1024f / 1024f) + "GB";
    }
  }

  /**
   * Copies strSrcFile to strDesFile in 1444-byte chunks, overwriting the destination; nothing
   * happens when the source is absent, and any exception is only printed.
   */
  public static void copyFile(String strSrcFile, String strDesFile) {
    try {
      File srcFile = new File(strSrcFile);
      if (srcFile.exists()) { // 文件存在时
        try (InputStream inStream = new FileInputStream(strSrcFile); // 读入原文件
            FileOutputStream outStream = new FileOutputStream(strDesFile)) {
          byte[] buffer = new byte[1444];
          int byteread;
          while ((byteread = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, byteread);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
