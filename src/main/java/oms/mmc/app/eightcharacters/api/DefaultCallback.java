/*
 * A StringCallback whose success handler does nothing, so anonymous subclasses override only the
 * callbacks they need.
 */
package oms.mmc.app.eightcharacters.api;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class DefaultCallback extends StringCallback {
    @Override
    public void onSuccess(Response response) {

    }

    @Override
    public void onError(Response response) {
        super.onError(response);
    }
}
