/*
 * Decrypts a single RSA block with PKCS#1 v1.5 padding using the given key.
 */
package oms.mmc.plug.widget.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaDecryptor {

    public static byte[] decryptRsa(byte[] inBytes, Key key) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);   
        // doFinal handles one block, so the input can be no longer than the key's modulus, e.g.
        // 256 bytes for a 2048-bit key, which gives at most 245 bytes out.
        byte[] outBytes = cipher.doFinal(inBytes);
        return outBytes;
    }

}
