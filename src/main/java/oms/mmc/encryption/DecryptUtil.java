/*
 * Opens encrypted asset files as decrypted streams, using a key loaded once from RawKey and cached
 * in a static field. One overload returns the whole decrypted asset. The other reads the decrypted
 * bytes as a zip archive and returns the stream positioned at a named entry.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DecryptUtil {
	/**
	 * Stays null until RawKey succeeds, so a failed load is retried on the next call.
	 */
	private static byte[] RAW_KEY;

	public static byte[] getKeyData(Context context) {
		if (RAW_KEY != null) {
			return RAW_KEY;
		}
		try {
			RAW_KEY = RawKey.getRawKey(context);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RAW_KEY;
	}

	public static InputStream getInputStream(Context context, String filename) throws IOException {
		AssetManager am = context.getAssets();
		try {
			byte[] key = getKeyData(context);
			// Fails early with an IOException instead of handing a null key to the cipher.
			if (key == null) {
				throw new IOException("Key data unavailable");
			}
			InputStream is = am.open(filename);
			DecryptInputStream kis = new DecryptInputStream(key, is);
			return kis;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
	}

	/**
	 * 获得加密文件中的某一个文件的Stream
	 * @param context
	 * @param filename
	 * @param zipfilename 
	 * @return
	 * @throws IOException
	 */
	public static InputStream getInputStream(Context context, String filename, String zipfilename) throws IOException {
		AssetManager am = context.getAssets();
		// Tracks the outermost stream opened so far, so that on an error closing it closes the
		// whole chain.
		InputStream opened = null;

		try {
			InputStream is = am.open(filename);
			opened = is;
			DecryptInputStream kis = new DecryptInputStream(getKeyData(context), is);
			opened = kis;

			ZipInputStream zin = new ZipInputStream(kis);
			opened = zin;
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {
				if (zipfilename.equals(ze.getName())) {
					// Returns the zip stream itself, now positioned at the matching entry's data;
					// the caller must close it.
					return zin;
				}
			}
			// Cleared first so that a failing close here is not followed by a second close in the
			// catch.
			opened = null;
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
			closeQuietly(opened);
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(opened);
			throw new IOException(e);
		}
		// A null result means no entry with exactly that name exists in the archive.
		return null;
	}

	private static void closeQuietly(InputStream in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException ignored) {
		}
	}
}
