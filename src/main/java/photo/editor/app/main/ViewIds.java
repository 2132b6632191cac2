/*
 * Collects the view ids the splash screens look up, so that code refers to this class rather than
 * R directly.
 */
package photo.editor.app.main;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the splash tool. */
public final class ViewIds {
    /**
     * Each constant equals the R.id of the same name. A view renamed in a layout needs its line
     * here changed too.
     */
    public static final int backgroundView = R.id.backgroundView;
    public static final int blurNumber = R.id.blurNumber;
    public static final int brushIntensity = R.id.brushIntensity;
    public static final int btnDone = R.id.btnDone;
    public static final int draw = R.id.draw;
    public static final int drawLayout = R.id.drawLayout;
    public static final int frameLayout = R.id.frameLayout;
    public static final int imgClose = R.id.imgClose;
    public static final int imgSave = R.id.imgSave;
    public static final int loadingView = R.id.loadingView;
    public static final int premium_img = R.id.premium_img;
    public static final int redo = R.id.redo;
    public static final int rl_home_splash = R.id.rl_home_splash;
    public static final int rvSplashView = R.id.rvSplashView;
    public static final int shape = R.id.shape;
    public static final int splash = R.id.splash;
    public static final int splashView = R.id.splashView;
    public static final int undo = R.id.undo;
}
