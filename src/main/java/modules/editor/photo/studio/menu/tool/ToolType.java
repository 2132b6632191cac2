package modules.editor.photo.studio.menu.tool;

/**
 * The photo editor's tools. The editor dispatches on ordinals (back press, applyEffect,
 * ApplyFilterTask), so each constant those switches name stands at its number; the RESERVED
 * constants only hold the numbers between them.
 */
public enum ToolType {
    NONE, BRUSH, TEXT, INSTA, SPIRAL, DRIP, PORTRAIT, FILTER, ADDPEOPLE, ADDIMAGE,
    STICKER, STICKER_TATTOO, ADJUST, OVERLAY, SPLASH, BLUR, MOSAIC, COLOR, CROP, COLORIZE,
    SKY, REMOVE_OFJECT, GLITCH, CUT_OUT, SMOOTHER, FRAMES, BEAUTY, MOTION_EFFECT, DISPERSION, MIRROR,
    ENHANCER, PIXEL, MOTION, DOUBLE, COLOR_SP, CARTOON_EFFECT, CHANGE_HAIR, RESERVED_37, RESERVED_38, RESERVED_39,
    REMOVE_BACKGROUND, RESERVED_41, RESERVED_42, LIGHT_RAY, RESERVED_44, RESERVED_45, SKETCH, RESERVED_47, SKETCH_IMAGE, RESERVED_49,
    RESERVED_50, RESERVED_51, RESERVED_52, RESERVED_53, ART_IMAGE
}
