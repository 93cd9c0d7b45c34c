/*
 * Reads one entry from a zip archive that is stored AES-encrypted in the assets. openZipEntry
 * opens the asset, wraps it in a DecryptingInputStream keyed by getCachedKey, then scans the zip
 * entries by name. The key is loaded through KeyLoader on first use and kept in a static field for
 * later calls.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import common.core.base.log.Logger;

public class AssetZipReader {
    
    public static InputStream openZipEntry(Context context, String fileName,
            String zipEntryName) {
        AssetManager asset = context.getAssets();
        InputStream assetIn = null;
        ZipInputStream zipIn = null;
        try {
            InputStream in = asset.open(fileName);
            assetIn = in;
            
            // If no key could be loaded this is null, so building the key spec fails, the catch
            // blocks below log it, and the method returns null.
            byte[] key = getCachedKey(context);
            
            in = new DecryptingInputStream(key, in);
            zipIn = new ZipInputStream(in);
            ZipEntry entry = null;
            while ((entry = zipIn.getNextEntry()) != null) {
                String name = entry.getName();
                if (zipEntryName.equals(name)) {
                    // The stream is returned positioned at the start of the matching entry's data;
                    // the caller owns it, and closing it closes the decrypting and asset streams
                    // beneath it.
                    return zipIn;
                }
            }
        } catch (IOException e) {
            Logger.error(e.getMessage(), e);
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
        }
        // Reached when no entry matched or an error occurred; zipIn may still be null if the
        // failure came before it was built.
        closeQuietly(zipIn);
        closeQuietly(assetIn);
        return null;
    }
    
    private static void closeQuietly(InputStream s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException e) {
            Logger.error(e.getMessage(), e);
        }
    }
    
    private static byte[] cachedKey;
    public static byte[] getCachedKey(Context c) {
        // A failed load leaves the field null, so the next call tries loading again.
        if (cachedKey != null) {
            return cachedKey;
        }
        try {
            cachedKey = KeyLoader.loadKeyBytes(c) ;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return cachedKey;
    }

}
