package oms.mmc.encryption;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DecryptUtil {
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
			InputStream is = am.open(filename);
			DecryptInputStream kis = new DecryptInputStream(getKeyData(context), is);
			return kis;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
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

		try {
			InputStream is = am.open(filename);
			DecryptInputStream kis = new DecryptInputStream(getKeyData(context), is);

			ZipInputStream zin = new ZipInputStream(kis);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {
				if (zipfilename.equals(ze.getName())) {
					return zin;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
