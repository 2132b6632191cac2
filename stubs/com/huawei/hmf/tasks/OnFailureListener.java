/*
 * Stand-in for Huawei's task API (com.huawei.hmf.tasks), which no registry here serves.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
