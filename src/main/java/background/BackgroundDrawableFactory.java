/*
 * Builds a repeating checkerboard drawable from one 32×32 tile made of four 16×16 cells. A pixel
 * is LIGHT when it lies in the top-left or bottom-right cell and DARK otherwise.
 */
package background;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The checkerboard shown behind transparent parts of a picture. */
public final class BackgroundDrawableFactory {
    public static final int CELL = 16;
    public static final int LIGHT = Color.rgb(0xFF, 0xFF, 0xFF);
    public static final int DARK = Color.rgb(0xCC, 0xCC, 0xCC);

    public static Drawable create() {
        Bitmap tile = Bitmap.createBitmap(CELL * 2, CELL * 2, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < CELL * 2; y++) {
            for (int x = 0; x < CELL * 2; x++) {
                // The two comparisons agree only in those two cells: at x=3, y=20 they give true
                // and false, so the pixel is DARK.
                tile.setPixel(x, y, (x < CELL) == (y < CELL) ? LIGHT : DARK);
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(null, tile);
        // REPEAT in both directions fills any bounds with copies of the tile.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }
}
