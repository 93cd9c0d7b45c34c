/*
 * Wraps a stream so that reads return AES-decrypted bytes, using a CipherInputStream whose cipher
 * is set up once in the constructor. Each read and close call goes straight to that inner stream.
 */
package oms.mmc.plug.widget.util;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class DecryptInputStream extends InputStream {

    CipherInputStream mCis;

    public DecryptInputStream(byte[] decryptKey, InputStream in) throws Exception {
        // The key length must suit AES (16, 24 or 32 bytes) or cipher init throws, and any setup
        // failure propagates out of the constructor.
        SecretKeySpec key = new SecretKeySpec(decryptKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        mCis = new CipherInputStream(in, cipher);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return mCis.read(buffer);
    }

    @Override
    public int read() throws IOException {
        return mCis.read();
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return mCis.read(buffer, byteOffset, byteCount);
    }

    @Override
    public void close() throws IOException {
        // Closing the cipher stream also closes the wrapped input stream.
        mCis.close();
    }
}
