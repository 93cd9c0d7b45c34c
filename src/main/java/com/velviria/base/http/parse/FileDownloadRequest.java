/*
 * Saves the response body to the given file, then reuses StringRequest parsing on a substitute
 * response. As a result, the listener's onSuccess receives a string rather than the file contents.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class FileDownloadRequest extends StringRequest {
    private File file;

    public FileDownloadRequest(HttpRequest request, File file, HttpListener<String> listener) {
        super(request, listener);
        this.file = file;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // FileOutputStream truncates an existing file. The bytes are written as received,
            // without gunzipping.
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(response.data);
            } finally {
                outputStream.close();
            }
        } catch (IOException ignored) {
            // A write failure returns before notifyResponse, so the listener sees only the error
            // path.
            return Response.error(new ParseError());
        }

        // the delivered body is the saved file's path
        byte[] path = file.getAbsolutePath().getBytes(Charset.forName("UTF-8"));
        // Status, headers, the not-modified flag and timing are kept, and only the data is
        // swapped. notifyResponse therefore also reports the path bytes.
        return super.parseNetworkResponse(new NetworkResponse(response.statusCode, path, response.headers, response.notModified, response.networkTimeMs));
    }
}
