package h.editor.collage.app.filter.picker.photo;

import android.app.Activity;

import app.editor.shared.util.photo.picker.ui.PhotoPicker;

/** The app's photo picker under the background tool's names. */
public class FilterOptions {

    public static FilterOptionsBuilder builder() {
        return new FilterOptionsBuilder();
    }

    /** The builder under the photo editor's name. */
    public static FilterOptionsBuilder create() {
        return builder();
    }

    public static class FilterOptionsBuilder extends PhotoPicker.Builder {
        /** Mode 1 picks photos (the picker has no other mode). */
        public FilterOptionsBuilder setMode(int mode) {
            return this;
        }

        public FilterOptionsBuilder setMultiSelect(boolean multiSelect) {
            setPhotoCount(multiSelect ? 9 : 1);
            return this;
        }

        public void openPicker(Activity activity, int requestCode, int type) {
            start(activity, requestCode, type);
        }

        /** The photo editor's names: the style is the mode; the picker has no title or back bar to hide. */
        public FilterOptionsBuilder setStyle(int style) {
            return setMode(style);
        }

        public FilterOptionsBuilder setShowTitle(boolean show) {
            return this;
        }

        public FilterOptionsBuilder setShowBack(boolean show) {
            return this;
        }

        public void open(Activity activity, int requestCode, int type) {
            openPicker(activity, requestCode, type);
        }
    }
}
