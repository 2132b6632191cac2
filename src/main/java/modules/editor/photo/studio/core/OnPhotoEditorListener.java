package modules.editor.photo.studio.core;

import photo.kit.editor.base.view.ViewType;

/** What the photo editor tells its screen about the views drawn over the photo. */
public interface OnPhotoEditorListener {
    void onViewAdded(ViewType viewType, int numberOfAddedViews);

    void onViewRemoved(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(int numberOfAddedViews);

    void onViewStarted(ViewType viewType);

    void onViewStopped(ViewType viewType);
}
