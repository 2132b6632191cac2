package app.photo.editor.collage.gallery.picker.api;

import app.editor.shared.util.photo.picker.ui.PhotoPicker;

/** The app's photo picker under the frame editor's names: setMaxCount is the photo count. */
public class ImagePicker {

    public static FilterOptionsBuilder builder() {
        return new FilterOptionsBuilder();
    }

    public static class Builder extends PhotoPicker.Builder {
        public Builder setMaxCount(int count) {
            setPhotoCount(count);
            return this;
        }
    }

    public static class FilterOptionsBuilder extends Builder {
    }
}
