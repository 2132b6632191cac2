/*
 * Copies twelve view ids from the generated R class into constants under the same names.
 */
package app.photo.editor.main;

import photo.travel.editor.traveldiscovery.R;

/** View ids of the mosaic tool. */
public final class ViewIds {
    public static final int backgroundView = R.id.backgroundView;
    public static final int eraseSize = R.id.eraseSize;
    public static final int imgClose = R.id.imgClose;
    public static final int imgSave = R.id.imgSave;
    public static final int loadingView = R.id.loadingView;
    public static final int mosaicSize = R.id.mosaicSize;
    public static final int mosaicView = R.id.mosaicView;
    /**
     * Holds the same id as premium_img in app.photo.editor.frame.ViewIds, as both read
     * R.id.premium_img.
     */
    public static final int premium_img = R.id.premium_img;
    public static final int redo = R.id.redo;
    public static final int rvMosaic = R.id.rvMosaic;
    public static final int splash = R.id.splash;
    public static final int undo = R.id.undo;
}
