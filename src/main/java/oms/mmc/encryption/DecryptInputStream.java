/*
 * Wraps a stream so that the bytes read from it are AES-decrypted with the given raw key. Every
 * read and close is delegated to a CipherInputStream built once in the constructor.
 */
package oms.mmc.encryption;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class DecryptInputStream extends InputStream {
	private static final String AES_TRANSFORMATION = "AES";
	private CipherInputStream mCis;

	public DecryptInputStream(byte[] key, InputStream is) throws Exception {
		SecretKeySpec sks = new SecretKeySpec(key, AES_TRANSFORMATION);

		// Create the cipher
		Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
		// create the decryption cipher
		cipher.init(Cipher.DECRYPT_MODE, sks);

		mCis = new CipherInputStream(is, cipher);
	}

	@Override
	public int read() throws IOException {
		return mCis.read();
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return mCis.read(buffer);
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		return mCis.read(buffer, offset, length);
	}

	@Override
	public void close() throws IOException {
		// Closing the cipher stream also closes the wrapped source stream.
		mCis.close();
	}
}
