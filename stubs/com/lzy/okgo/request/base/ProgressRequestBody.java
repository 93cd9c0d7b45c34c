// Stand-in for OkGo's ProgressRequestBody (company fork of OkGo 3, not served): wraps a request body
// and reports upload progress to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T> extends RequestBody {

    private final RequestBody requestBody;
    private final Callback<T> callback;

    public ProgressRequestBody(RequestBody request, Callback<T> callback) {
        this.requestBody = request;
        this.callback = callback;
    }

    public RequestBody getRealityRequestBody() {
        return requestBody;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {

        private final Progress progress = new Progress();

        CountingSink(Sink delegate) {
            super(delegate);
            progress.totalSize = contentLength();
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // This stub reports progress only to the callback, whereas OkGo's version hands it to
            // an upload interceptor instead when one is set.
            Progress.changeProgress(progress, byteCount, progress.totalSize, p -> {
                if (callback != null) {
                    MMCHttp.getInstance().getDelivery().post(() -> callback.uploadProgress(p));
                }
            });
        }
    }
}
