// Stand-in for OkRx2's ObservableBody (com.lzy.net:okrx2, not served): runs the OkGo call when the
// Observable is subscribed and emits the converted body, or the call's error.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Call<T> call, AdapterParam param) {
        return Observable.create(emitter -> {
            Call<T> runningCall = call.clone();
            emitter.setCancellable(runningCall::cancel);
            Response<T> response = runningCall.execute();
            if (!response.isSuccessful()) {
                emitter.tryOnError(response.getException());
            } else if (response.body() == null) {
                emitter.tryOnError(new NullPointerException("response body is null"));
            } else {
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        });
    }
}
