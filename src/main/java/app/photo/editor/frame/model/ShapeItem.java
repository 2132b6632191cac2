package app.photo.editor.frame.model;

import android.view.View;

/** A shape preview of the shape list: the view that draws it. */
public class ShapeItem {
    private final View view;

    public ShapeItem(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
