/*
 * Returns true only for a regular file that opens as a zip holding both named entries; missing
 * files, directories and unreadable or non-zip files all give false, and the zip is closed either
 * way.
 */
package oms.mmc.version.update;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * 下载的安装包是否完整：是能打开的 zip，且含 AndroidManifest.xml 与 classes.dex
 */
public class ApkCheckUtils {

    public static boolean isLegalApk(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        try (ZipFile zip = new ZipFile(file)) {
            return zip.getEntry("AndroidManifest.xml") != null && zip.getEntry("classes.dex") != null;
        } catch (Exception e) {
            return false;
        }
    }
}
