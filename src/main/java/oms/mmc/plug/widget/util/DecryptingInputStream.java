/*
 * Wraps an input stream so that every byte read comes out AES-decrypted with a given key. The
 * constructor builds the cipher and a CipherInputStream around the source. Each read and close
 * call is passed straight to that stream.
 */
package oms.mmc.plug.widget.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DecryptingInputStream extends InputStream {
    CipherInputStream cipherStream;

    public DecryptingInputStream(byte[] key, InputStream inStream) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {

    	// 生成解密密钥并创建Cipher实例   
    	SecretKeySpec keySpec = new SecretKeySpec(key, "AES");   
    	// The transformation names only AES, so mode and padding are the provider's defaults; the
    	// data must have been encrypted with the same settings.
    	Cipher cipher = Cipher.getInstance("AES");   
    	// The key must be a valid AES length (16, 24 or 32 bytes), or init throws
    	// InvalidKeyException.
    	cipher.init(Cipher.DECRYPT_MODE, keySpec);   
    	// 使用读取的Cipher对象创建CipherInputStream   
    	cipherStream = new CipherInputStream(inStream, cipher);   
    }   
    @Override
    public int read() throws IOException {

    	// Returns one decrypted byte, or -1 at the end of the stream.
    	return cipherStream.read();
    }
    /**
     * 从CipherInputStream中读取数据并进行解密   
     */
    @Override
    public int read(byte[] b) throws IOException {
    	// 从CipherInputStream中读取数据并进行解密   
    	return cipherStream.read(b);
    }


    @Override
    public int read(byte[] b, int offset, int len) throws IOException {
    	// 从CipherInputStream中读取数据并进行解密   
    	return cipherStream.read(b, offset, len);
    }

    @Override
    public void close() throws IOException {
    	// Closing the cipher stream also closes the wrapped source stream.
    	cipherStream.close();
    }
}
