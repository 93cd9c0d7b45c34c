// Stand-in for the Huawei task library (com.huawei.hmf:tasks, not served): cancel listener of a Task.
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
