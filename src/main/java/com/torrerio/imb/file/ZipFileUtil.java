/*
 * Extracts a zip file into a destination folder using the Apache Ant ZipFile, which gives random
 * access to the entries and decodes their names as GBK. Each entry is checked against the
 * canonical destination path, folder entries become folders, and file contents are copied through
 * buffered streams in 2048-byte chunks. Exceptions propagate, and the ZipFile is closed in every
 * case.
 */
package com.torrerio.imb.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipException;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * 
 * 说明：zip解压工具类
 */
public class ZipFileUtil {

	/**
	 * java里的zip解压。
	 * @param strZipPath zip文件路径
	 * @param destPath 解压路径
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws ZipException
	 */
	@SuppressWarnings("unchecked")
	public static void unZipFile(String strZipPath, String destPath) throws IOException, FileNotFoundException, ZipException {
		FileOutputStream outStream;
		InputStream inputStream;
		// GBK is the charset used to decode entry names.
		ZipFile zipFile = new ZipFile(strZipPath, "GBK");
		try {
		Enumeration entries = zipFile.getEntries();
		ZipEntry entry = null;
		// 解压路径的规范形式，用于跳过指向解压路径之外的条目
		String destCanonical = new File(destPath).getCanonicalPath() + File.separator;
		while (entries.hasMoreElements()) {
			entry = (ZipEntry) entries.nextElement();
			String name = entry.getName();
			String newPath = destPath + "/" + name;
			// Skips any entry, such as one whose name contains "../", that would resolve outside
			// destPath.
			if (!new File(newPath).getCanonicalPath().startsWith(destCanonical)) {
				continue;
			}
			if (entry.isDirectory()) {
				File file = new File(newPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				continue;
			} else {
				// Parent folders are made here because an archive need not hold separate entries
				// for them.
				String parentPath = newPath.substring(0, newPath.lastIndexOf("/"));
				File parentFolder = new File(parentPath);
				// create parent folder first
				if (!parentFolder.exists()) {
					parentFolder.mkdirs();
				}
			}
			outStream = new FileOutputStream(destPath + "/" + name);
			try {
			inputStream = zipFile.getInputStream(entry);
			try {

			BufferedOutputStream out = new BufferedOutputStream(outStream);
			BufferedInputStream in = new BufferedInputStream(inputStream);

			int count;
			byte[] buffer = new byte[2048];
			count = in.read(buffer);
			while (count != -1) {
				out.write(buffer, 0, count);
				count = in.read(buffer);
			}
			// Closing the buffered stream flushes its last partial buffer into the file before
			// outStream is closed in finally.
			out.close();
			} finally {
				inputStream.close();
			}
			} finally {
				outStream.close();
			}

		}
		} finally {
			zipFile.close();
		}
	}
	
}
