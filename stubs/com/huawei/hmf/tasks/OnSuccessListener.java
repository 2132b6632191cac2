/*
 * Stand-in for Huawei's task API (com.huawei.hmf.tasks), which no registry here serves.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
