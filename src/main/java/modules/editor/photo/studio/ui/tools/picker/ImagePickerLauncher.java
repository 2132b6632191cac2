package modules.editor.photo.studio.ui.tools.picker;

import app.photo.editor.collage.gallery.picker.api.ImagePicker;

/** The app's photo picker, as the editor's add-people and add-image tools start it. */
public class ImagePickerLauncher extends ImagePicker {
}
