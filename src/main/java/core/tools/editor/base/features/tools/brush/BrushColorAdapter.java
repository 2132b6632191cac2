/*
 * Makes each row a plain View in code, coloured by parsing the string at that position of
 * ColorPicker.COLORS. A tap sends that same string to the listener's onBrushColorSelected. The
 * item count follows the length of the array.
 */
package core.tools.editor.base.features.tools.brush;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import modules.editor.palette.picker.ColorPicker;

/** The brush's colour row: one swatch per colour; a tap picks it. */
public class BrushColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ColorPicker.OnColorSelected listener;

    public BrushColorAdapter(Context context, ColorPicker.OnColorSelected listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // LayoutParams sizes are in pixels, so the swatch's size on screen varies with screen
        // density.
        swatch.setLayoutParams(new ViewGroup.LayoutParams(72, 72));
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(swatch) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String color = ColorPicker.COLORS[position];
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry must be a valid colour string.
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        // The lambda keeps the colour bound here, so a tap sends the colour shown at that moment.
        holder.itemView.setOnClickListener(v -> listener.onBrushColorSelected(color));
    }

    @Override
    public int getItemCount() {
        return ColorPicker.COLORS.length;
    }
}
