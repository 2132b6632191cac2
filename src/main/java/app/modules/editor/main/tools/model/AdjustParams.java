/*
 * Holds eight adjust-panel slider values in public int fields, with getters but no setters; each
 * value is 0 until a caller assigns the field directly.
 */
package app.modules.editor.main.tools.model;

/** The adjust panel's eight values, each a slider position. */
public class AdjustParams {
    public int brightness, contrast, saturation, warmth, sharpness, vignette, grain, fade;

    public int getBrightness() { return brightness; }
    public int getContrast() { return contrast; }
    public int getSaturation() { return saturation; }
    public int getWarmth() { return warmth; }
    public int getSharpness() { return sharpness; }
    public int getVignette() { return vignette; }
    public int getGrain() { return grain; }
    public int getFade() { return fade; }
}
