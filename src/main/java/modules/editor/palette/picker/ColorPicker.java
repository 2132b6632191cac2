package modules.editor.palette.picker;

/** The brush colours: the list the colour row offers, as "#RRGGBB". */
public final class ColorPicker {
    public interface OnColorSelected {
        void onBrushColorSelected(String colorCode);
    }

    public static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0"};

    private ColorPicker() {}
}
