/*
 * Encrypts bytes, or UTF-8 text, with a public key by passing both to RSA.encrypt, and can
 * Base64-encode the result. The constructor rebuilds the key by Java deserialization from an
 * embedded Base64 string. The instance is cached behind a WeakReference, so it can be collected
 * and then recreated, which repeats that work.
 */
package oms.mmc.encryption;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.security.PublicKey;

import oms.mmc.util.L;

public class RSAKeyEncrypt {
	/**
	 * Weak, so the cached instance can be garbage-collected once no caller holds it; getInstance
	 * then builds a new one.
	 */
	static WeakReference<RSAKeyEncrypt> mRSAKey;
	PublicKey pubKey;

	public static RSAKeyEncrypt getInstance() {
		// Locking on the class keeps two threads from each constructing an instance at the same
		// time.
		synchronized (RSAKeyEncrypt.class) {
			if (mRSAKey == null || mRSAKey.get() == null) {
				RSAKeyEncrypt rk = new RSAKeyEncrypt();
				mRSAKey = new WeakReference<RSAKeyEncrypt>(rk);
				return rk;
			} else {
				return mRSAKey.get();
			}
		}
	}

	private RSAKeyEncrypt() {
		try {
			String key = "rO0ABXNyABRqYXZhLnNlY3VyaXR5LktleVJlcL35T7OImqVDAgAETAAJYWxnb3JpdGhtdAASTGphdmEvbGFuZy9TdHJpbmc7WwAHZW5jb2RlZHQAAltCTAAGZm9ybWF0cQB+AAFMAAR0eXBldAAbTGphdmEvc2VjdXJpdHkvS2V5UmVwJFR5cGU7eHB0AANSU0F1cgACW0Ks8xf4BghU4AIAAHhwAAAAojCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAzCeQEODxhIoTRN1D5ricU3wy8xdPXpKtQ3i/7AxDryxBoZmxuPJter/Ld44s77fXzVDa0avGIZeC9ArpmJy2f4KdwBS1LcmQE4CR6WyNIGH9yjK8yKGqeKdwQnmBvlE3QVQei5mTCtKfOGDAdtjXujOLYTkzq9cKbHDJ232HUhMCAwEAAXQABVguNTA5fnIAGWphdmEuc2VjdXJpdHkuS2V5UmVwJFR5cGUAAAAAAAAAABIAAHhyAA5qYXZhLmxhbmcuRW51bQAAAAAAAAAAEgAAeHB0AAZQVUJMSUM=";
			byte[] buf = Base64.decode(key);
			ByteArrayInputStream bais = new ByteArrayInputStream(buf);
			ObjectInputStream ois = new ObjectInputStream(bais);
			// If decoding or deserialization fails, the exception is only logged and pubKey stays
			// null for later encrypt calls.
			pubKey = (PublicKey) ois.readObject();
			ois.close();
		} catch (IOException e) {
			L.w(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			L.w(e.getMessage(), e);
		}
	}

	public byte[] encrypt(byte[] data) throws Exception {
		byte[] enData = RSA.encrypt(data, pubKey);
		return enData;
	}

	/**
	 * 加密
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public String encryptBase64(byte[] data) throws Exception {
		byte[] enData = encrypt(data);
		String chiper = Base64.encode(enData);
		return chiper;
	}

	public String encryptBase64(String text) throws Exception {
		// The text becomes UTF-8 bytes before encryption, so the receiving side must decode it as
		// UTF-8.
		byte[] data = text.getBytes("UTF-8");
		return encryptBase64(data);
	}

}
