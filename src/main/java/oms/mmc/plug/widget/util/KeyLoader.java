/*
 * Loads the AES key used for the encrypted asset archives. It hashes the app's first signing
 * certificate with SHA-1 and uses the digest to choose one of several RSA-encrypted key files in
 * the assets. It then decrypts that file with the certificate's public key through RsaDecryptor. A
 * certificate whose digest matches none of the fixed values gets an unencrypted key file instead,
 * and AssetZipReader caches whatever is returned.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.pm.Signature;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class KeyLoader {

    private static byte[] readAllBytes(InputStream is) throws IOException {
        // Reads in 1024-byte chunks until read returns -1, so a 2500-byte stream takes three reads
        // with data plus the final one.
        byte[] buf = new byte[1024];
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        while (true) {
            int len = is.read(buf);
            if (len == -1) {
                break;
            }
            bout.write(buf, 0, len);
        }
        return bout.toByteArray();
    }

    public static byte[] loadKeyBytes(Context c) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String packageName = c.getPackageName();
        Signature[] signatures = CertUtil.getSignatures(c, packageName);
        // Only the first signature is used; its bytes are the encoded certificate, which serves
        // both for the public key and for the digest.
        byte[] certBytes = signatures[0].toByteArray();
        PublicKey key = CertUtil.parsePublicKey(certBytes);

        String digest = Sha1Util.sha1Hex(certBytes);

        // The signing certificate selects which encrypted key file to use
        String fileName;
        // The hex digest is compared with fixed values using equals, so letter case must match.
        if ("67F9AFC6729316FEDFBE540A68BD481774CDB695".equals(digest)) {
            fileName = "debug_key.dat";
        } else if ("C861143660C3428FEC1AB60479C8B244EBFA6710".equals(digest)) {
            fileName = "suanming_key.dat";
        } else if ("D4DED8EC2787459479F4325DA6AD8E2C9993F702".equals(digest)) {
            fileName = "duliban_key.dat";
        } else if ("30077724CFC8CAB51E48C954285C7D783AD01E46".equals(digest)) {
            fileName = "other_key.dat";
        } else {
            // Unmatched certificates get simple_key.dat as raw bytes, with no RSA step.
            AssetManager asset = c.getAssets();
            InputStream in = asset.open("simple_key.dat");
            byte[] keyBytes = readAllBytes(in);
            in.close();
            return keyBytes;
        }

        return decryptKeyFile(c, fileName, key);
    }

    private static byte[] decryptKeyFile(Context c, String fileName, PublicKey key)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        AssetManager asset = c.getAssets();
        InputStream in = asset.open(fileName);
        byte[] bytes;
        try {
            bytes = readAllBytes(in);
        } finally {
            // The finally block closes the asset even when reading fails.
            in.close();
        }
        // The file holds one RSA block, decrypted with the public key taken from the signing
        // certificate.
        byte[] keyBytes = RsaDecryptor.decryptRsa(bytes, key);
        return keyBytes;
    }

}
