/*
 * Checks whether a package's signing certificate matches a fixed list of known SHA-1 fingerprints.
 * The first signature is fetched through SignKeyTool and hashed by SHA1, then compared
 * case-insensitively against the list. A package with no signature info never matches. asyncVerify
 * runs the same check for the app's own package on a background pool thread.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.pm.Signature;
import android.os.AsyncTask;

import oms.mmc.util.Util;

public class CertificateVerify {

	/** debug使用证书*/
	public static final String DEBUG_FINGERPRINT						= "67F9AFC6729316FEDFBE540A68BD481774CDB695";
	/** 免费测算-其他版本使用 */
	public static final String OTHER_FINGERPRINT						= "30077724CFC8CAB51E48C954285C7D783AD01E46";
	/** 免费测算 */
	public static final String SUANMING_FINGERPRINT						= "C861143660C3428FEC1AB60479C8B244EBFA6710";
	/** 独立版 */
	public static final String DULIBAN_FINGERPRINT						= "D4DED8EC2787459479F4325DA6AD8E2C9993F702";
	public static final String LINGHITGM_FINGERPRINT					= "37504FF9DBE634B799905BCF4C2E395CA99851FE";
	
	/**
	 * Default list used by the two-argument verify and by the Signature overload; its order does
	 * not affect the result.
	 */
	public static final String[] FINGERPRINT_ALL = new String[]{
		DEBUG_FINGERPRINT,
		OTHER_FINGERPRINT,
		SUANMING_FINGERPRINT,
		DULIBAN_FINGERPRINT,
		LINGHITGM_FINGERPRINT
	};
	
	public static boolean verify(Context context,String packageName) {
		return verify(context, packageName, FINGERPRINT_ALL);
	}
	
	public static boolean verify(Context context,String packageName,String[] fingprints) {
		String p1 = getPackageFingprint(context, packageName);
		// A null fingerprint, as when the package name is not found, counts as unverified.
		if(p1 == null) return false;
		for(int i=0;i<fingprints.length;i++) {
			if(fingprints[i].equalsIgnoreCase(p1)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 验证签名
	 * @param context
	 * @param sign
	 * @return
	 */
	public static boolean verify(Context context,Signature sign) {
		String p1 = SHA1.getSHA1String(sign.toByteArray());
			// An empty digest is treated as a failed check rather than compared.
			if(Util.isEmpty(p1)) { return false; }
		
		for(int i=0;i<FINGERPRINT_ALL.length;i++) {
			if(FINGERPRINT_ALL[i].equalsIgnoreCase(p1)) {
				return true;
			}
		}
		return false;
	} 
	
	public static void asyncVerify(final Context context) {
		try {
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					// A mismatch throws SecurityException on the pool thread, not in the caller;
					// the surrounding catch only covers submitting the task.
					if(!verify(context, context.getPackageName())) {
						throw new SecurityException();
					}
				}
			});
		}catch(Exception e) {}
	}
	
	/**
	 * 获得本应该的指纹信息
	 * @param context
	 * @return
	 */
	public static String getPackageFingprint(Context context) {
		return getPackageFingprint(context, context.getPackageName());
	}
	
	/**
	 * 获得某一个的指纹信息
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static String getPackageFingprint(Context context,String packageName) {
		Signature[] sign = SignKeyTool.getSigntures(context, packageName);
		if(sign == null) {
			return null;
		}
		// Only the first entry of the signature array is hashed, so any additional signers are
		// ignored.
		return SHA1.getSHA1String(sign[0].toByteArray());
	}
}
