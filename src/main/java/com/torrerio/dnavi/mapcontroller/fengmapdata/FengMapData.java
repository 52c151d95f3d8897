/*
 * Installs the map and theme data bundled as asset zips under the map root path from SetupManager.
 * export first checks whether both installed files exist. When it has to install, it wipes and
 * recreates the FengMap data folder. Then, for map and theme in turn, a zip is copied into a
 * download folder, unzipped beside it and deleted, and the unzipped folder is renamed into place.
 * getMapFile and getThemeFile give the installed file paths that export checks.
 */
package com.torrerio.dnavi.mapcontroller.fengmapdata;

import android.content.Context;
import android.util.Log;

import com.torrerio.imb.appconfig.setup.SetupManager;
import com.torrerio.imb.file.UtilsAssetsFile;
import com.torrerio.imb.file.UtilsFile;
import com.torrerio.imb.file.UtilsFolder;
import com.torrerio.imb.file.UtilsUnZip;

import java.io.File;
import java.io.IOException;

public class FengMapData {
    /**
     * Serves as the asset zip name (<MAP_ID>.zip) and as the folder and file name of the installed
     * map; THEME_ID plays the same role for the theme.
     */
    public static final String MAP_ID = "1495585164203102209";
    public static final String THEME_ID = "1495682371652788226";
    public static final String DOWNLOAD = "download";
    public static final String DATA = "FengMap";
    public static final String FILE_TYPE_MAP = ".fmap";
    public static final String FILE_TYPE_THEME = ".theme";

    //将map和theme解压到正确位置
    public static boolean export(Context context, boolean cover) {
        // Returns true at once when both files exist and cover is false; otherwise it reinstalls
        // both and returns true only if both succeed, e.g. a missing theme with cover false still
        // rebuilds the map too.
        String mapFile = getMapFile(context);
        String themeFile = getThemeFile(context);
        Log.i("MapData", "mapFile = " + mapFile);
        Log.i("MapData", "themeFile = " + themeFile);
        boolean mapExist = UtilsFile.isExists(mapFile);
        boolean themeExist = UtilsFile.isExists(themeFile);
        Log.i("MapData", "map exist = " + mapExist);
        Log.i("MapData", "theme exist = " + themeExist);
        if (UtilsFile.isExists(mapFile) && UtilsFile.isExists(themeFile)) {
            Log.i("MapData", "cover = " + cover);
            if (!cover) {
                return true;
            }
        }

        String data = getData(context);
        String download = getDownload(context);
        String map = getMap(context);
        String theme = getTheme(context);
        Log.i("MapData", "data = " + data);
        Log.i("MapData", "download = " + download);
        Log.i("MapData", "map = " + map);
        Log.i("MapData", "theme = " + theme);
        //首先    确保parent目录存在
        UtilsFolder.deleteFolder(data);
        // Deleting the data folder removes any earlier map and theme first, so an export that then
        // fails leaves its part missing.
        UtilsFolder.createFolder(data);

        boolean mapSuccess = exportAssetsFile(context, MAP_ID, getMap(context));
        boolean themeSuccess = exportAssetsFile(context, THEME_ID, getTheme(context));
        return mapSuccess && themeSuccess;
    }

    //将资源文件转化为正确的File文件。
    private static boolean exportAssetsFile(Context context, String fileName, String targetFolder) {
        // The zip and the unzip folder are <fileName>.zip and <fileName> inside the download
        // folder.
        String zipName = fileName + ".zip";
        String download = getDownload(context);
        String zipFile = download + zipName;
        String midFolder = download + fileName;
        UtilsFolder.createFolder(download);
        try {
            //首先的导出zip文件到正确位置
            UtilsAssetsFile.exportAssetFile(context, zipName, zipFile, true);
            Log.i("MapData", "exportAssetFile\n" +
                    "from:\t" + zipName + "\n" +
                    "to:\t" + zipFile);
            //然后将zip文件解压到中间位置。
            UtilsUnZip.unZipFolder(zipFile, midFolder);
            Log.i("MapData", "unZipFolder\n" +
                    "from:\t" + zipFile + "\n" +
                    "to:\t" + midFolder);
            //删除zip，以及删除目标位置
            UtilsFile.deleteFile(zipFile);
            // The target is deleted only after the copy and unzip succeed, so an IOException in
            // those steps returns false with the target untouched.
            UtilsFolder.deleteFolder(targetFolder);
            //将中间位置直接改名到新位置。
            return renameFile(midFolder, targetFolder);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    //文件路径改名。
    private static boolean renameFile(String sourcePath, String targetPath) {
        // Strips one trailing separator so lastIndexOf finds the parent, e.g. "a/b/c/" becomes
        // "a/b/c" with parent "a/b"; renameTo reports failure by returning false, not by throwing.
        int length = targetPath.length();
        if (length > 0 && targetPath.charAt(length - 1) == File.separatorChar) {
            targetPath = targetPath.substring(0, length - 1);
        }
        UtilsFile.deleteFile(targetPath);
        int separatorIndex = targetPath.lastIndexOf(File.separatorChar);
        if (separatorIndex != -1) {
            String parent = targetPath.substring(0, separatorIndex);
            UtilsFolder.createFolder(parent);
        }
        boolean success = new File(sourcePath).renameTo(new File(targetPath));
        Log.i("MapData", "rename " + success + " \n" +
                "from:\t" + sourcePath + "\n" +
                "to:\t" + targetPath);
        return success;
    }

    private static String getRoot(Context context) {
        return SetupManager.getMapRootPath(context);
    }

    private static String getDownload(Context context) {
        // Download sits at <root>/download, outside the data folder, so the wipe in export does
        // not reach it.
        return UtilsFolder.joinPath(getRoot(context), DOWNLOAD);
    }

    private static String getData(Context context) {
        return UtilsFolder.joinPath(getRoot(context), DATA);
    }

    private static String getMap(Context context) {
        return UtilsFolder.joinPath(getRoot(context),
                DATA + File.separatorChar + "map" + File.separatorChar + MAP_ID);
    }

    public static String getMapFile(Context context) {
        // The file name is appended with no separator added here, so it lands inside the map
        // folder only if joinPath ends its path with one.
        return getMap(context) + MAP_ID + FILE_TYPE_MAP;
    }

    private static String getTheme(Context context) {
        return UtilsFolder.joinPath(getRoot(context),
                DATA + File.separatorChar + "theme" + File.separatorChar + THEME_ID);
    }

    public static String getThemeFile(Context context) {
        return getTheme(context) + THEME_ID + FILE_TYPE_THEME;
    }
}
