// Stand-in for OkGo's FileCallback (company fork of OkGo 3, not served): saves the body to a file
// and reports download progress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final FileConvert convert;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        convert = destFileDir == null ? new FileConvert(destFileName) : new FileConvert(destFileDir, destFileName);
        convert.setCallback(new AbsCallback<File>() {
            @Override
            public File convertResponse(Response response) {
                return null;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
            }

            @Override
            public void downloadProgress(final Progress progress) {
                MMCHttp.getInstance().getDelivery().post(() -> FileCallback.this.downloadProgress(progress));
            }
        });
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = convert.convertResponse(response);
        response.close();
        return file;
    }
}
