package lib.download.task;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

/**
 * Calls a public no-argument method of an object by its name, so a step of a chain (a download,
 * a merge, a dialog's answer) can name the step that follows it.
 */
public class MethodCallback {
    public final Object target;
    public final Class<?> type;
    public final String methodName;

    public MethodCallback(Object target, Class<?> type, String methodName) {
        this.target = target;
        this.type = type;
        this.methodName = methodName;
    }

    public void run() {
        try {
            type.getMethod(methodName).invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("MethodCallback", methodName, e);
        }
    }
}
