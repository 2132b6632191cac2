package modules.editor.photo.studio.ui.tools.splash.view;

/** A drawing view finished its work; isNeed asks the screen to save the picture. */
public interface SplashViewListener {
    void onProcessFinished(boolean isNeed, String path);

    void onRefreshRequested();
}
