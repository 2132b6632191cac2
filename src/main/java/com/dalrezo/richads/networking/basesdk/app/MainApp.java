package com.dalrezo.richads.networking.basesdk.app;

import android.app.Application;
import android.graphics.Bitmap;

import ads.manager.PrefsHelper;
import app.config.RemoteConfigManager;

/**
 * The Application: opens the shared preferences file (and Firebase with it) and the remote config
 * before any screen reads them.
 */
public class MainApp extends Application {
    private static MainApp instance;
    /** The photo the editor hands to the motion editor, and the picture that comes back. */
    public static Bitmap sharedBitmap, pendingBitmap;

    /** The running Application, for code that has no context of its own. */
    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.obravia.App.context = this;
        instance = this;
        PrefsHelper.initInstance(this);
        RemoteConfigManager.init(this);
    }
}
