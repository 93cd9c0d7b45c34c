/*
 * A base StringCallback whose onSuccess is empty, so subclasses override only the outcomes they
 * need.
 */
package oms.mmc.app.eightcharacters.net;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BaziStringCallback extends StringCallback {
    @Override
    public void onSuccess(Response response) {

    }

    @Override
    public void onError(Response response) {
        super.onError(response);
    }
}
