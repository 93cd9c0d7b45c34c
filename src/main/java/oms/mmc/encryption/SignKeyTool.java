/*
 * Reads signing data for an installed package through PackageManager with GET_SIGNATURES. From it,
 * the code derives either the raw bytes of the first signature or the public key of that
 * certificate, parsed as X.509. A lookup returns null instead of throwing when the package is not
 * found or the certificate cannot be parsed, and the wrapper methods pass that null along.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignKeyTool {

	/**
	 * 获取签名信息
	 * 
	 * @param context
	 * @return
	 */
	public static byte[] getSign(Context context) {
		return getSign(context, context.getPackageName());
	}

	/**
	 * 获取签名信息
	 * 
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static byte[] getSign(Context context, String pkgName) {
		Signature[] signs = getSigntures(context, pkgName);
		if (signs != null) {
			// Only the first signature is used, so a package signed by several certificates yields
			// just one.
			return signs[0].toByteArray();
		}

		return null;
	}

	public static Signature[] getSigntures(Context context, String pkgName) {
		PackageManager pm = context.getPackageManager();
		try {
			// A missing package raises NameNotFoundException, which is logged and turned into a
			// null result.
			PackageInfo pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
			return pkgInfo.signatures;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static PublicKey getPublicKey(byte[] sign) {
		try {
			InputStream is = new ByteArrayInputStream(sign);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// A factory for "X.509" produces X509Certificate objects, so the cast holds for
			// successfully parsed input.
			X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
			return cert.getPublicKey();
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static PublicKey getSignPublicKey(Context context, String pkgName) {
		byte[] sign = getSign(context, pkgName);
		// Stops here when there is no signature information, since the byte stream in getPublicKey
		// cannot be built from null.
		if (sign == null) {
			return null;
		}
		PublicKey pk = getPublicKey(sign);
		return pk;
	}

	public static PublicKey getCurrentSignPublicKey(Context context) {
		return getSignPublicKey(context, context.getPackageName());
	}

}
