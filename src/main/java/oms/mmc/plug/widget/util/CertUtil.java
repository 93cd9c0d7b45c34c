/*
 * Reads the app's signing certificates from the package manager and turns certificate bytes into a
 * public key; KeyLoader uses both to pick and decrypt its key file.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertUtil {

    public static PublicKey parsePublicKey(byte[] certBytes) {
        
        CertificateFactory factory;
        try {
            // Parses the bytes as an X.509 certificate; on a parse error the stack trace is
            // printed and null is returned instead of a key.
            factory = CertificateFactory.getInstance("X.509");
            InputStream in = new ByteArrayInputStream(certBytes);
            X509Certificate cert = (X509Certificate) factory
                    .generateCertificate(in);
            PublicKey publicKey = cert.getPublicKey();
            return publicKey;
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static Signature[] getSignatures(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            // Returns the package's signatures as the package manager gives them, or null when no
            // package has that name.
            return pi.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
