// Stand-in for OkGo's CallAdapter (company fork of OkGo 3, not served).
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {

    R adapt(Call<T> call, AdapterParam param);
}
