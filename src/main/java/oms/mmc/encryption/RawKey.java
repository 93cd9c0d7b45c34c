package oms.mmc.encryption;

import android.content.Context;

import java.io.IOException;

/**
 * The key of the app's encrypted data files. Neither the key nor the data files are in the
 * project, and none is made: asking for it fails, so DecryptUtil opens no encrypted file.
 */
public class RawKey {

    public static byte[] getRawKey(Context context) throws IOException {
        throw new IOException("no key for the encrypted data files");
    }
}
