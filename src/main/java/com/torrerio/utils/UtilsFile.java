/*
 * Static helpers for plain file work on java.io.File: joining path strings, creating folders,
 * deleting, reading text as UTF-8, writing strings or streams, copying, and formatting byte counts
 * for display. Both writeToFile overloads first go through createFile, which replaces any existing
 * file with a fresh empty one and creates missing parent folders on a retry. Most failures are
 * printed and swallowed, so callers learn of them only through a false or null return, or not at
 * all for the void methods.
 */
package com.torrerio.utils;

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
     * 合并路径
     * 
     * @param path1 路径1
     * @param path2 路径2
     * @return 路径1和路径2拼接后的字符串
     */
    public static String join(String path1, String path2) {

        // Both inputs must be non-null. A separator is added only when path1 does not end with one
        // and path2 does not start with one. With '/' as separator, join("a", "b") gives "a/b" and
        // join("a/", "b") gives "a/b".
        char separator = File.separatorChar;

        int len1 = path1.length();
        int len2 = path2.length();

        String strJoin;
        // An empty path2 leaves path1 unchanged apart from the trailing-separator trim below.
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
            // String()后面的()带参数的构造函数总是创建一个新的字符串对象，所以你明显的不应该在不需要一个新的对象时使用它，
            // 或者你只是在处理一个String literal常量。
            strJoin = new String(path1);
        }

        // 判断字符串结尾是否为File.separatorChar, 如果是, 去除
        int lenJoin = strJoin.length();
        // One trailing separator is removed, so join("a", "b/") gives "a/b" and join("a/", "")
        // gives "a". A result of just "/" becomes an empty string.
        if (lenJoin > 0) {
            if (strJoin.charAt(lenJoin - 1) == separator) {
                strJoin = strJoin.substring(0, lenJoin - 1);
            }
        }

        return strJoin;
    }

    /**
     * True only for a non-empty path naming something that exists, file or directory; null or
     * empty gives false without touching the file system.
     */
    public static boolean isExists(String path) {
        boolean isExist = false;
        if (path != null && path.length() != 0) {
            File file = new File(path);
            isExist = file.exists();
        }

        return isExist;
    }

    /**
     * 检查路径是否存在如果不存在，则创建路径。 如果存在，检查是否为文件夹，如果不是文件夹，则返回false。 如果是文件夹，返回true。
     * 
     * @param path 文件路径
     * @return 路径是否为可用的文件夹
     */
    public static boolean createFolder(String path) {

        // 创建文件夹
        if (path != null && path.length() != 0) {

            File file;
            file = new File(path);

            if (file.exists() == true) {
                if (file.isDirectory() == false) {
                    return false;
                }
            } else {
                // mkdirs also creates any missing parents, and returns false if the directory
                // could not be made.
                if (file.mkdirs() == false) {
                    return false;
                }
            }
        } else
            return false;

        return true;
    }

    /**
     * 删除指定路径 path 下的所有文件。目前仅删除 path 下的文件及其下一层目录中的文件。
     * 
     * @param path 要删除的文件路径
     */
    public static void deleteFiles(String path) {

        // A missing path does nothing and a file is deleted; for a directory only its contents are
        // removed, and the directory itself stays.
        File file = new File(path);

        if (!file.exists()) {
            return;
        }

        // 文件，直接删除
        if (file.isFile()) {
            file.delete();
            return;// 只有一层
        }

        // 以下就是File为目录的情况
        // path 下存在文件列表和目录列表, 先删除所有文件，然后再删除目录
        // path 下存在文件列表和目录列表
        File[] filelist = file.listFiles();

        // 在目录列表中查找文件
        for (int i = 0; i < filelist.length; i++) {

            File child = filelist[i];

            // 为目录，查找下层目录中的文件
            // TODO: 把文件删除放到最上面
            if (child.isDirectory()) {
                // 得到子目录的文件列表
                File[] grandChildren = child.listFiles();
                // 在目录中查找件
                for (int j = 0; j < grandChildren.length; j++) {
                    File grandChild = grandChildren[j];
                    grandChild.delete();
                }
            }

            child.delete();
        }
    }

    static public void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 读文件
     */
    static public String readFile(String path) {
        // Returns null for a missing path or a directory. Every line is appended with "\n", so
        // line endings become "\n" and a last line without a newline gains one. On an I/O error
        // the text read so far is returned.
        File sourceFile = new File(path);
        if (!sourceFile.exists()) {
            return null;
        }

        // 是文件夹
        if (sourceFile.isDirectory()) {
            return null;
        }

        FileInputStream fileInputStream = null;
        BufferedReader reader = null;
        InputStreamReader streamReader = null;
        StringBuffer builder = new StringBuffer(); // 用来保存读取的每一行内容

        try {
            fileInputStream = new FileInputStream(sourceFile);
            streamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            reader = new BufferedReader(streamReader);
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n"); // 保存文件内容
            }

            reader.close();
            fileInputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    public static void WriteStringToFile(String json, String strFilePath) {

        // 分离路径
        // 请求得到的json 写入本地文件
        String strFolderPath;

        // The folder is everything before the last '/', so "/data/out.json" gives "/data". It is
        // created if missing so the writer can open the file.
        int iPos = strFilePath.lastIndexOf('/');
        if (iPos > 0) {
            strFolderPath = strFilePath.substring(0, iPos);
        } else {
            strFolderPath = strFilePath;
        }

        File file = new File(strFolderPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        try {

            // The second FileWriter argument opens the file in append mode, so repeated calls add
            // to the end instead of replacing the contents. The writer uses the platform default
            // charset.
            try (FileWriter fileWriter = new FileWriter(strFilePath, true);
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                bufferedWriter.write(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将字符串写入指定文件.
     * 
     * @param path 文件路径
     * @param contents 要写入的内容
     * @return 是否写入成功
     */
    public static boolean writeToFile(String path, String contents) {
        try {
            // createFile leaves an empty file, so the write starts from nothing; null means the
            // file could not be created.
            File file = createFile(path);
            if (file == null) {
                return false;
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                // getBytes() without arguments encodes with the platform default charset, unlike
                // readFile, which decodes as UTF-8.
                out.write(contents.getBytes());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 将输入流写入指定文件.
     * 
     * @param path 文件路径
     * @param input 输入流
     * @return 是否写入成功
     */
    public static boolean writeToFile(String path, InputStream input) {
        try {
            File file = createFile(path);
            if (file == null) {
                return false;
            }

            // Copies in 1024-byte chunks until read returns -1. The input is read to its end but
            // not closed here; closing it stays with the caller.
            int nLength = -1;
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] bytes = new byte[1024];
                while ((nLength = input.read(bytes)) != -1) {
                    out.write(bytes, 0, nLength);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 创建指定文件，如果已存在则先删除再重新创建
     * 
     * @param path 文件路径
     * @return 创建的文件，失败时返回null
     */
    public static File createFile(String path) {
        try {
            // Any existing file is deleted first, so createNewFile can succeed and the result is a
            // new empty file.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

            boolean bOK = false;
            try {
                bOK = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                bOK = false;
            }

            // createNewFile fails when the parent folder is missing. The folder before the last
            // '/' is created and creation is tried once more; a second failure returns null.
            if (!bOK) {
                // 创建路径
                String strFolderPath;
                int iPos = path.lastIndexOf('/');
                if (iPos > 0) {
                    strFolderPath = path.substring(0, iPos);
                } else {
                    strFolderPath = path;
                }

                File folder = new File(strFolderPath);
                folder.mkdirs();

                bOK = file.createNewFile();
                if (!bOK) {
                    return null;
                }
            }

            return file;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取文件大小显示字符串
     * 
     * @param filesize 文件字节数
     * @return 文件大小字符串，按自动适配合适的单位显示
     */
    static public String getFileSize(long filesize) {

        // Units step by 1024. Below 1024 bytes the result is a whole number with "B"; larger sizes
        // get one decimal place. For example, 1536 gives "1.5KB" and 5242880 gives "5.0MB". The
        // default locale decides the decimal mark.
        String strDisplaySize = "";

        if (filesize < 1024) {
            strDisplaySize = String.format(Locale.getDefault(), "%1$d", filesize) + "B";
        } else if (filesize < 1024 * 1024) {
            float sizek = ((float) filesize) / 1024;
            strDisplaySize = String.format(Locale.getDefault(), "%1$.1f", sizek) + "KB";
        } else if (filesize < 1024 * 1024 * 1024) {
            float sizem = ((float) filesize) / (1024 * 1024);
            strDisplaySize = String.format(Locale.getDefault(), "%1$.1f", sizem) + "MB";
        } else {
            // Everything from 1024^3 bytes up stays in GB, since no larger unit is used.
            float sizeg = ((float) filesize) / (1024 * 1024 * 1024);
            strDisplaySize = String.format(Locale.getDefault(), "%1$.1f", sizeg) + "GB";
        }

        return strDisplaySize;
    }

    /**
     * Copies oldPath to newPath, replacing newPath if it exists. Nothing happens when oldPath is
     * missing, and errors are printed and swallowed, so the caller cannot tell whether the copy
     * succeeded.
     */
    public static void copyFile(String oldPath, String newPath) {

        try {
            int byteread = 0;

            File file = new File(oldPath);
            if (file.exists()) {
                try (InputStream inputStream = new FileInputStream(oldPath);
                        FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {

                    // 小文件，不是很必要使用缓冲
                    byte[] buffer = new byte[1444];
                    while ((byteread = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
