// Stand-in for the Huawei task library (com.huawei.hmf:tasks, not served): failure listener of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
