package com.obravia;

import android.content.Context;

/** The application's context, for code that has no other at hand; MainApp sets it on start. */
public final class App {
    public static Context context;
}
