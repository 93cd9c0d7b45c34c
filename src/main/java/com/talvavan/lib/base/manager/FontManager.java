/*
 * Loads typefaces from app assets or from URLs through the resource cache and keeps them in a
 * static map keyed by the path or URL given. addFont sends values starting with "http" to
 * addFontUrl, and getTypeface returns whatever has been stored for that key, or null. An uncached
 * URL is fetched in the background, so its typeface is available from getTypeface only after the
 * download callback runs.
 */
package com.talvavan.lib.base.manager;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.ArrayMap;

import com.velviria.sdk.resourceget.ResourceGetManager;

import java.io.File;
import java.util.Map;

/**
 * <p>字体管理</p>
 */
public class FontManager {
    private static Map<String, Typeface> fontMap;

    /**
     * Each call loads the asset again and replaces any earlier map entry for that path; an empty
     * value returns null before anything is loaded.
     */
    public static Typeface addFont(Context context, String value) {
        if (fontMap == null) {
            fontMap = new ArrayMap<>();
        }
        if (value.startsWith("http")) {
            return addFontUrl(value);
        }
        if (value.isEmpty()) {
            return null;
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), value);
        fontMap.put(value, typeface);
        return typeface;
    }

    public static Typeface addFontUrl(String url) {
        if (fontMap == null) {
            fontMap = new ArrayMap<>();
        }
        boolean exist = ResourceGetManager.getCacheManager().isCached(url);
        // A cached file is loaded at once; if it cannot be read as a font, the method returns null
        // and nothing is stored.
        if (exist) {
            File file = ResourceGetManager.getCacheManager().getCachedFile(url);
            try {
                Typeface typeface = Typeface.createFromFile(file);
                fontMap.put(url, typeface);
                return typeface;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        // The callback stores the typeface when the download finishes; its return value is null.
        ResourceGetManager.getCacheManager().getFileAsync(url, file -> {
            try {
                Typeface typeface = Typeface.createFromFile(file);
                fontMap.put(url, typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        });
        // Callers get null on this path even though the font may be loaded later.
        return null;
    }

    public static Typeface getTypeface(String path) {
        // The map stays null until one of the add methods has created it.
        if (fontMap == null) {
            return null;
        }
        return fontMap.get(path);
    }


}
