/*
 * Uploads files as a multipart/form-data body in which each map entry pairs a form field name with
 * a file path, and every file becomes one binary part. The whole body is rebuilt in memory on each
 * getBody call, and getBodyContentType announces the same boundary the body uses. Response parsing
 * is inherited from StringRequest.
 */
package com.velviria.base.http.parse;

import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class MultipartRequest extends StringRequest {

    private Map<String, String> params = null;

    public MultipartRequest(HttpRequest request, Map<String, String> params, HttpListener<String> listener) {
        super(request, listener);
        this.params = params;
    }

    /**
     * Fixed per instance at construction, from the current time in milliseconds. Both the body and
     * the content type read this one field, so they always agree.
     */
    private final String boundary = "time-" + System.currentTimeMillis();
    private final String lineEnd = "\r\n";
    private final String twoHyphens = "--";
    private final String contentTypeHeader = "Content-Type: application/octet-stream" + lineEnd;
    private final String dispositionHeader = "Content-Disposition: form-data; name=\"";
    private final String transferEncodingHeader = "Content-Transfer-Encoding: binary" + lineEnd + lineEnd;
    /**
     * Shared buffer. writeBoundary and the file copy write to it directly, while header lines go
     * through the DataOutputStream wrapper, which does not buffer, so all bytes land in the order
     * written.
     */
    ByteArrayOutputStream bodyStream = new ByteArrayOutputStream();

    private void writeBoundary() throws IOException {
        bodyStream.write((twoHyphens + boundary + lineEnd).getBytes());
    }

    @Override
    public byte[] getBody() {
        try {
            // Reset so that a repeated getBody call, such as on a retry, starts empty instead of
            // appending a second copy.
            bodyStream.reset();
            DataOutputStream out = new DataOutputStream(bodyStream);
            Set<String> keys = params.keySet();
            for (String key : keys) {
                writeBoundary();
                String fileName = params.get(key);
                File file = new File(fileName);

                out.writeBytes(contentTypeHeader);
                // Example: key "avatar" with path "/sdcard/a b.png" yields name="avatar";
                // filename="a+b.png", because URLEncoder turns the space into a plus.
                out.writeBytes(dispositionHeader + key + "\"" + "; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8") + "\"" + lineEnd);
                out.writeBytes(transferEncodingHeader);
                FileInputStream fis = new FileInputStream(file);
                try {
                    //获得输入流对象
                    byte[] buffer = new byte[4096];
                    int len = 0;

                    // Copies the file in 4096-byte chunks, so every file is held in memory along
                    // with the rest of the body.
                    while ((len = fis.read(buffer)) != -1) {
                        bodyStream.write(buffer, 0, len);
                    }
                } finally {
                    fis.close();
                }
                out.writeBytes(lineEnd);
            }

            // With no entries, the body is just a blank line followed by the closing delimiter.
            if (keys.isEmpty()) {
                out.writeBytes(lineEnd);
            }
            out.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            return bodyStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException, such as a file that cannot be opened. The stack trace
        // has already been printed.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;" + "boundary=" + boundary;
    }
}
