package app.modules.editor.main.tools.panels.sticker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import modules.editor.photo.studio.ui.sticker.Sticker;

/**
 * A sticker the editor's panels work on: its picture as first placed (the filters start from it),
 * its opacity, whether it shows, and the seven light values its sliders set.
 */
public abstract class StickerItem extends Sticker {
    public int alpha = 255;
    public boolean shown = true;
    public Bitmap originalBitmap;
    public int hue, contrast, saturation, exposure, vignette, warmth, grain;

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        getDrawable().setAlpha(alpha);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    /** Back to the picture as first placed. */
    @SuppressWarnings("deprecation")
    public void resetDrawable() {
        if (originalBitmap != null) setDrawable(new BitmapDrawable(originalBitmap));
    }

    /** Keeps the first picture, so filters always start from it. */
    protected void keepOriginal(Drawable drawable) {
        if (originalBitmap == null && drawable instanceof BitmapDrawable) {
            originalBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
    }

    public int getHue() { return hue; }
    public void setHue(int hue) { this.hue = hue; }
    public int getContrast() { return contrast; }
    public void setContrast(int contrast) { this.contrast = contrast; }
    public int getSaturation() { return saturation; }
    public void setSaturation(int saturation) { this.saturation = saturation; }
    public int getExposure() { return exposure; }
    public void setExposure(int exposure) { this.exposure = exposure; }
    public int getVignette() { return vignette; }
    public void setVignette(int vignette) { this.vignette = vignette; }
    public int getWarmth() { return warmth; }
    public void setWarmth(int warmth) { this.warmth = warmth; }
    public int getGrain() { return grain; }
    public void setGrain(int grain) { this.grain = grain; }
}
