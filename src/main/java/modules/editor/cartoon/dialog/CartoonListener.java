package modules.editor.cartoon.dialog;

import android.graphics.Bitmap;

/** Hears the cartoon tool's result. */
public interface CartoonListener {
    void onFilterSaved(Bitmap bitmap);
}
