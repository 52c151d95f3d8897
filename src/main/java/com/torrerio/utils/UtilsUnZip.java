/*
 * Extracts every entry of a zip file into a target folder, reading entries in order from one
 * ZipInputStream and writing each file through a shared 1024-byte buffer. Directory entries become
 * folders, and missing parent folders of file entries are created. Entries whose canonical path
 * falls outside the target folder are skipped.
 */
package com.torrerio.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class UtilsUnZip {
    /**
     * 解压zip 包到指定路径
     * @param fileZipPath zip包路径
     * @param unZipPath 解压目标路径
     * @throws IOException
     */
    public static void unZipFolder(String fileZipPath, String unZipPath) throws IOException {
        //先指定压缩档的位置和档名，建立FileInputStream对象
        FileInputStream fileInput = new FileInputStream(fileZipPath);
        //将fileInput传入ZipInputStream中
        ZipInputStream zipInput = new ZipInputStream(fileInput);
        try {
        ZipEntry entry = null;

        // 解压目标目录的规范路径，用于拒绝指向目录之外的条目
        String rootPath = new File(unZipPath).getCanonicalPath() + File.separator;

        byte[] buffer = new byte[1024];
        while ((entry = zipInput.getNextEntry()) != null) {
            String entryName = entry.getName();
            //目录
            if (entry.isDirectory()) {
                // Directory entry names end with '/', which is stripped before the path is built.
                entryName = entryName.substring(0, entryName.length() - 1);
                File decompressDir = new File(unZipPath + File.separator + entryName);
                // The root keeps its trailing separator, so "/out2" does not count as inside
                // "/out". A separator is appended here as well, so a directory resolving to the
                // root itself still matches.
                if (!(decompressDir.getCanonicalPath() + File.separator).startsWith(rootPath)) {
                    continue;
                }
                decompressDir.mkdirs();
                continue;
            }

            File entryFile = new File(unZipPath + File.separator + entryName);
            if (!entryFile.getCanonicalPath().startsWith(rootPath)) {
                continue;
            }

            File entryDir = new File(entryFile.getParent());

            entryDir.mkdirs();

            // An existing file is overwritten, because FileOutputStream truncates it.
            entryFile.createNewFile();

            FileOutputStream output = new FileOutputStream(entryFile);
            try {
                int count;
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this loop writes exactly one entry.
                while ((count = zipInput.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    output.flush();
                }
            } finally {
                output.close();
            }
        }

        } finally {
            // Closing the zip stream also closes the FileInputStream beneath it.
            zipInput.close();
        }
    }
}
