/*
 * Reads the signing certificates of an installed package and turns them into raw bytes or a public
 * key. getSigntures queries PackageManager with GET_SIGNATURES. getSign keeps only the first
 * entry, and getPublicKey parses those bytes as an X.509 certificate. The chained methods pass
 * null along, so a missing package or an unparseable certificate ends in null rather than an
 * exception.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignKeyTool {

    /**
     * 获取自身应用的签名信息[非公钥]
     *
     * @param context Context
     */
    public static byte[] getSign(Context context) {
        return getSign(context, context.getPackageName());
    }

    /**
     * 获取指定应用包的签名信息，如果应用没有安装，则会返回null[非公钥]
     *
     * @param context Context
     * @param pkgName 指定应用包名
     * @return 签名信息
     */
    public static byte[] getSign(Context context, String pkgName) {
        Signature[] signs = getSigntures(context, pkgName);
        if (signs != null) {
            // Only the first signature is used; a package signed with several certificates
            // contributes just this one.
            return signs[0].toByteArray();
        }
        return null;
    }

    public static Signature[] getSigntures(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            return info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed is reported as null, not thrown.
            return null;
        }
    }

    /**
     * 根据签名信息构造出公钥
     *
     * @param sign sign
     * @return PublicKey
     */
    public static PublicKey getPublicKey(byte[] sign) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // Signature bytes are the encoded signing certificate, so the X.509 factory can parse
            // them directly.
            X509Certificate cert = (X509Certificate)
                    factory.generateCertificate(new ByteArrayInputStream(sign));
            return cert.getPublicKey();
        } catch (CertificateException e) {
            // A malformed certificate is logged and then falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据签名info获取公钥
     *
     * @param context Context
     * @param pkgName pkgName
     * @return PublicKey
     */
    public static PublicKey getSignPublicKey(Context context, String pkgName) {
        byte[] sign = getSign(context, pkgName);
        // Returns null early when the package is absent, so getPublicKey never receives null.
        if (sign == null) {
            return null;
        }
        return getPublicKey(sign);
    }

    /**
     * 根据当前应用签名info获取公钥
     *
     * @param context Context
     * @return PublicKey
     */
    public static PublicKey getCurrentSignPublicKey(Context context) {
        return getSignPublicKey(context, context.getPackageName());
    }

}
