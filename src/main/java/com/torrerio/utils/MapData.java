/*
 * Copies two zipped offline-map packages, a map and a theme, out of the APK assets into the app's
 * external files directory and unpacks them. export returns true at once when both final files
 * already exist and overwriting is off. Otherwise it wipes the data folder and runs
 * exportAssetsFile for each ID. Each run copies the zip into a download folder, unzips it, and
 * moves the result into place through renameFile. All paths come from the path helpers at the
 * bottom, which build on getExternalFilesDir(null).
 */
package com.torrerio.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class MapData {
    public static final String MAP_ID = "1495585164203102209";
    public static final String THEME_ID = "1495682371652788226";
    private static final String DOWNLOAD = "download";
    public static final String FILE_TYPE_MAP = ".fmap";
    public static final String FILE_TYPE_THEME = ".theme";
    private static final String DATA = "FengMap";

    /**
     * Returns true only when both exports end with a successful rename. The whole FengMap data
     * folder is deleted before exporting, so earlier data is gone even if the export then fails.
     */
    public static boolean export(Context context, boolean coverIfExists) {
        String mapFile = getMapFile(context);
        String themeFile = getThemeFile(context);
        Log.i("MapData", "mapFile = " + mapFile);
        Log.i("MapData", "themeFile = " + themeFile);
        boolean mapExists = UtilsFile.isExists(mapFile);
        boolean themeExists = UtilsFile.isExists(themeFile);
        Log.i("MapData", "map exist = " + mapExists);
        Log.i("MapData", "theme exist = " + themeExists);
        if (UtilsFile.isExists(mapFile) && UtilsFile.isExists(themeFile)) {
            Log.i("MapData", "cover = " + coverIfExists);
            if (!coverIfExists) {
                // 如果地图文件和主题文件都存在，并且不需要覆盖则退出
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
        UtilsFolder.deleteFolder(data);
        UtilsFolder.createFolder(data);
        // Both exports run as separate statements, so the theme is attempted even when the map
        // export failed.
        boolean mapExported = exportAssetsFile(context, MAP_ID, map);
        boolean themeExported = exportAssetsFile(context, THEME_ID, theme);
        return mapExported && themeExported;
    }

    /**
     * 按以下步骤从 assets 里导出离线地图数据
     * 1，从 assets 导出 zip 到 download 文件夹
     * 2，解压 download/mapId.zip 到 download/mapId
     * 3，删除 download/mapId.zip
     * 4，删除目标文件夹
     * 5，重命名文件 download/mapId 到目标文件夹
     *
     * @param mapId         地图或主题 ID
     * @param toFolderName  离线数据在外部存储空间的目标文件夹路径
     * @return 是否导出成功
     */
    private static boolean exportAssetsFile(Context context, String mapId, String toFolderName) {
        String mapZip = mapId + ".zip";
        // Zip copy and unzipped folder share the download folder; the target folder is only
        // touched after unzipping succeeds.
        String download = getDownload(context);
        String sourceName = download + mapZip;
        String targetName = download + mapId;
        UtilsFolder.createFolder(download);
        try {
            // 1，从assets导出zip到download文件夹
            UtilsAssetsFile.exportAssetFile(context, mapZip, sourceName, true);
            Log.i("MapData", "exportAssetFile\n" +
                    "from:\t" + mapZip + "\n" +
                    "to:\t" + sourceName);
            // 2，解压download/mapId.zip到download/mapId
            UtilsUnZip.unZipFolder(sourceName, targetName);
            Log.i("MapData", "unZipFolder\n" +
                    "from:\t" + sourceName + "\n" +
                    "to:\t" + targetName);
            // 3，删除download/mapId.zip
            UtilsFile.deleteFile(sourceName);
            // 4，删除目标文件夹
            UtilsFolder.deleteFolder(toFolderName);
            // 5，重命名文件download/mapId到目标文件夹
            return renameFile(targetName, toFolderName);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from unzipping skips steps 3 to 5, leaving the zip in download and
            // the earlier target folder in place.
            return false;
        }
    }

    /**
     * 将指定的文件更名，如果目标文件所在的文件夹不存在则自动创建文件夹，如果目标文件已存在则自动删除
     *
     * @param oldFilePath 源文件路径
     * @param newFilePath 更名后目标文件路径
     * @return 是否更名成功
     */
    private static boolean renameFile(String oldFilePath, String newFilePath) {
        // A trailing separator is stripped, for example "/a/b/" becomes "/a/b", so the checks
        // below work on the folder's own name.
        int length = newFilePath.length();
        boolean isDirectory = length > 0 && newFilePath.charAt(length - 1) ==
                File.separatorChar;
        if (isDirectory) {
            newFilePath = newFilePath.substring(0, length - 1);
        }
        // delete if exists
        UtilsFile.deleteFile(newFilePath);
        // create folder if not exists
        int separatorIndex = newFilePath.lastIndexOf(File.separatorChar);
        if (separatorIndex != -1) {
            String parentFolder = newFilePath.substring(0, separatorIndex);
            UtilsFolder.createFolder(parentFolder);
        }
        // rename by File.renameTo(File)
        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);
        // File.renameTo reports failure as false rather than throwing, and that value becomes the
        // export result.
        boolean result = oldFile.renameTo(newFile);
        Log.i("MapData", "rename " + result + " \n" +
                "from:\t" + oldFilePath + "\n" +
                "to:\t" + newFilePath);
        return result;
    }

    private static String getRoot(Context context) {
        // Everything is kept in the app-specific external directory, so no storage permission is
        // needed.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    private static String getDownload(Context context) {
        return UtilsFolder.joinPath(getRoot(context), DOWNLOAD);
    }

    private static String getData(Context context) {
        return UtilsFolder.joinPath(getRoot(context), DATA);
    }

    /**
     * Resolves to root/FengMap/map/MAP_ID; getMapFile then appends MAP_ID plus ".fmap" by plain
     * concatenation.
     */
    private static String getMap(Context context) {
        return UtilsFolder.joinPath(getRoot(context),
                DATA + File.separatorChar + "map" +
                        File.separatorChar + MAP_ID);
    }

    public static String getMapFile(Context context) {
        return getMap(context) + MAP_ID + FILE_TYPE_MAP;
    }

    /**
     * Same layout as getMap, under a "theme" folder named by THEME_ID.
     */
    private static String getTheme(Context context) {
        return UtilsFolder.joinPath(getRoot(context),
                DATA + File.separatorChar + "theme" +
                        File.separatorChar + THEME_ID);
    }

    public static String getThemeFile(Context context) {
        return getTheme(context) + THEME_ID + FILE_TYPE_THEME;
    }
}
