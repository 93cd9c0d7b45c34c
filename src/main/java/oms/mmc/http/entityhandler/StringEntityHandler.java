/*
 * Reads an HTTP entity's whole body into memory in 1024-byte chunks, reports progress to an
 * optional callback, and decodes the bytes with the given charset. A null entity yields null.
 */
package oms.mmc.http.entityhandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public class StringEntityHandler {
    public Object handleEntity(HttpEntity entity, EntityCallBack callback, String charset) throws IOException{
        if (entity == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bts = new byte[1024];
        long totalLength = entity.getContentLength();
        long completeSize = 0;

        int len = -1;
        InputStream in = entity.getContent();
        try {
            while ((len = in.read(bts)) != -1) {
                baos.write(bts, 0, len);
                completeSize += len;
                if (null != callback) {
                    callback.callBack(totalLength, completeSize, false);
                }
            }
        } finally {
            in.close();
        }

        // This is sent once the input is closed, with done=true. totalLength is the entity's
        // declared length, not the counted bytes.
        if (null != callback) {
            callback.callBack(totalLength, completeSize, true);
        }

        byte[] responseArray = baos.toByteArray();
        baos.close();
        return new String(responseArray, charset);
    }
}
