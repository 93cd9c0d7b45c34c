// Stand-in for the Huawei task library (com.huawei.hmf:tasks, not served): success listener of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
