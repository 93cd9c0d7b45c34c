/*
 * Checks whether an installed package, or a given Signature, was signed by one of a fixed set of
 * certificates, identified by their SHA-1 fingerprints. The package check reads the first
 * signature through SignKeyTool.getSigntures, hashes it with SHA1.getSHA1String and compares the
 * text, ignoring case, against a list. The Signature check hashes and compares the same way
 * against FINGERPRINT_ALL. asyncVerify runs the package check for the app itself on a new thread.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.pm.Signature;
import android.text.TextUtils;

public class CertificateVerify {

    /**
     * 调试签名 sha1 指纹
     */
    public static final String DEBUG_FINGERPRINT = "67F9AFC6729316FEDFBE540A68BD481774CDB695";

    /**
     * 其他签名 sha1 指纹
     */
    public static final String OTHER_FINGERPRINT = "30077724CFC8CAB51E48C954285C7D783AD01E46";

    /**
     * 签名 sha1 指纹
     */
    public static final String SUANMING_FINGERPRINT = "C861143660C3428FEC1AB60479C8B244EBFA6710";

    /**
     * 签名 sha1 指纹
     */
    public static final String DULIBAN_FINGERPRINT = "D4DED8EC2787459479F4325DA6AD8E2C9993F702";

    /**
     * 所有指纹
     */
    public static final String[] FINGERPRINT_ALL = {
            DEBUG_FINGERPRINT,
            OTHER_FINGERPRINT,
            SUANMING_FINGERPRINT,
            DULIBAN_FINGERPRINT
    };

    /**
     * 验证签名
     *
     * @param context       Context
     * @param varifyPackage 验证的包
     * @return true 正确
     */
    public static boolean verify(Context context, String varifyPackage) {
        return verify(context, varifyPackage, FINGERPRINT_ALL);
    }

    /**
     * 验证签名
     *
     * @param context         Context
     * @param varifyPackage   验证的包
     * @param fingerprintRepo 指纹库
     * @return true 正确
     */
    public static boolean verify(Context context, String varifyPackage, String[] fingerprintRepo) {
        String pkgFingerprint = getPackageFingprint(context, varifyPackage);
        // A package that is not installed has no fingerprint and fails the check.
        if (pkgFingerprint == null) {
            return false;
        }

        // A linear scan with an early return on the first match; an empty repository always gives
        // false.
        for (int i = 0; i < fingerprintRepo.length; i++) {
            String fingerprint = fingerprintRepo[i];
            if (fingerprint.equalsIgnoreCase(pkgFingerprint)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 验证签名
     *
     * @param context Context
     * @param sign    签名
     * @return true 正确
     */
    public static boolean verify(Context context, Signature sign) {

        String signFingprint = SHA1.getSHA1String(sign.toByteArray());
        // An empty or null hash fails the check before the scan begins.
        if (TextUtils.isEmpty(signFingprint)) {
            return false;
        }

        for (int i = 0; i < FINGERPRINT_ALL.length; i++) {
            String fingerprint = FINGERPRINT_ALL[i];
            if (fingerprint.equalsIgnoreCase(signFingprint)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 异步验证签名
     *
     * @param context Context
     */
    public static void asyncVerify(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check runs off the calling thread, and asyncVerify returns at once without a
                // result.
                boolean result = verify(context, context.getPackageName());
                if (!result) {
                    // Nothing catches this exception on this thread, so unless an
                    // uncaught-exception handler intervenes, the default Android handling ends the
                    // process.
                    throw new SecurityException();
                }
            }
        }).start();
    }

    /**
     * 获取已安装包的签名 sha1 指纹
     *
     * @param varifyPackage 验证的包
     * @return 指纹 null 代表不存在
     */
    public static String getPackageFingprint(Context context, String varifyPackage) {
        Signature[] signs = SignKeyTool.getSigntures(context, varifyPackage);
        if (signs == null) {
            return null;
        }

        // Only the first signature is hashed, in the same way SignKeyTool.getSign uses only the
        // first.
        String pkgFingerprint = SHA1.getSHA1String(signs[0].toByteArray());
        return pkgFingerprint;
    }
}
