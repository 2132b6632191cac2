/*
 * Stand-in for Huawei's task API (com.huawei.hmf.tasks), which no registry here serves: a task
 * whose work runs at once and whose outcome reaches the listeners on the main thread.
 */
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class Task<T> {
    private T result;
    private Exception failure;
    private final Handler main = new Handler(Looper.getMainLooper());

    public Task(Callable<T> work) {
        try {
            result = work.call();
        } catch (Exception e) {
            failure = e;
        }
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (failure == null) main.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) main.post(() -> listener.onFailure(failure));
        return this;
    }
}
