package app.editor.shared.util.photo.picker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

/**
 * Opens the app's photo picker (PickImageActivity) for a number of photos. The type tells the
 * picker where the chosen photo goes (see PickImageActivity).
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;

    public static FilterOptionsBuilder builder() {
        return new FilterOptionsBuilder();
    }

    /** The builder under the photo editor's name. */
    public static class FilterOptionsBuilder extends Builder {
    }

    public static class Builder {
        private int photoCount = 1;

        public Builder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        /** The picker has no camera tile: callers turn it off. */
        public Builder setShowCamera(boolean show) {
            return this;
        }

        /** The picker shows no GIFs: callers turn them off. */
        public Builder setShowGif(boolean show) {
            return this;
        }

        /** The picker has no preview screen: callers turn it off. */
        public Builder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE, PickImageActivity.TYPE_EDITOR);
        }

        public void start(Activity activity, int requestCode, int type) {
            activity.startActivityForResult(intent(activity, type), requestCode);
        }

        /** The picked photo comes back to the fragment. */
        public void start(Fragment fragment, int requestCode, int type) {
            fragment.startActivityForResult(intent(fragment.requireContext(), type), requestCode);
        }

        private Intent intent(Context context, int type) {
            Intent intent = new Intent(context, PickImageActivity.class);
            intent.putExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, photoCount);
            intent.putExtra(PickImageActivity.KEY_LIMIT_MIN_IMAGE, 1);
            intent.putExtra(PickImageActivity.KEY_TYPE, type);
            return intent;
        }
    }
}
