/*
 * Implements the colorize listener; its constructor takes a callback but stores nothing.
 */
package app.frame.dialog;

import com.obravia.photoeditor.collage.main.activity.EditImageActivity;
import com.rodolphe.colorizer.activity.DialogColorize;

public class ColorizeHandler implements DialogColorize.ColorizeListener {
    public ColorizeHandler(EditImageActivity.ColorizeCallback callback) {

    }
}
