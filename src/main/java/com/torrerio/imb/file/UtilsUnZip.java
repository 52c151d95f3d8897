/*
 * Extracts a zip file into a destination folder by reading its entries one after another from a
 * ZipInputStream, creating folders for folder entries and writing file entries out in 1024-byte
 * chunks. I/O errors propagate to the caller, and the zip stream is closed in every case.
 */
package com.torrerio.imb.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 *
 * 说明：zip解压工具类
 */
public class UtilsUnZip {

  /**
   * android里的zip解压。
   * @param strZipPath zip文件路径
   * @param destPath 解压路径
   * @throws IOException
   */
  public static void unZipFolder(String strZipPath, String destPath) throws IOException {

    ZipInputStream inZip = new ZipInputStream(new FileInputStream(strZipPath));
    try {
    ZipEntry zipEntry = null;
    String entryName = "";
    // 解压路径的规范形式，用于跳过指向解压路径之外的条目
    String destCanonical = new File(destPath).getCanonicalPath() + File.separator;

    while ((zipEntry = inZip.getNextEntry()) != null) {
      entryName = zipEntry.getName();
      //isDirectory(),文件夹直接取名建立，非文件夹要写出文件来:
      if (zipEntry.isDirectory()) {
        // Folder entry names end in '/', which is cut off here.
        entryName = entryName.substring(0, entryName.length() - 1);
        File file = new File(destPath + File.separator + entryName);
        if (!file.getCanonicalPath().startsWith(destCanonical)) {
          continue;
        }
        file.mkdirs();
      } else {
        File file = new File(destPath + File.separator + entryName);
        if (!file.getCanonicalPath().startsWith(destCanonical)) {
          continue;
        }
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream out = new FileOutputStream(file);
        try {
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 at the end of the current entry, not of the whole archive, so this
        // copies exactly one file.
        while ((len = inZip.read(buffer)) != -1) {
          out.write(buffer, 0, len);
          out.flush();
        }
        } finally {
          out.close();
        }
      }
    }
    } finally {
      inZip.close();
    }
  }
  
}
