package com.obravia.photoeditor.collage.main;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The photo editor's base screen: the handles its code passes to ads, logging and checks (each is
 * this screen), its window set-up, and the hooks the editor calls while it binds its views.
 */
public class BaseActivity extends AppCompatActivity {
    public Activity hostActivity = this;
    public Activity adActivity = this;
    public Context activityContext = this;
    public Context appContext = this;

    /** Full screen with no title; runs before the content view is set. */
    public void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Marks the screen's content enabled or not while a tool is being left. */
    public void setControlsEnabled(boolean enabled) {
        findViewById(android.R.id.content).setEnabled(enabled);
    }

    /** Hooks run before the editor binds its views; the editor's layout has no toolbar, loading or navigation bar of the base's own. */
    public void initToolbar() {
    }

    public void initLoading() {
    }

    public void initBottomNav() {
    }
}
