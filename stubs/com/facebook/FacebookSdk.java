/*
 * Stand-in for the Facebook core SDK, which no registry here serves: it records the init calls.
 */
package com.facebook;

public class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean initialized;

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void fullyInitialize() {
        initialized = autoInitEnabled;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
