package modules.editor.photo.studio.ui.tools.adjust;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adjust panel's list: one entry per adjustment, each with its range and current value. The
 * picked entry is the one the degree slider moves; getFilterConfig writes all of them as one
 * adjust filter ("@adjust name value" per entry).
 */
public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.Holder> {
    public static class AdjustItem {
        public final String name;
        public final String config;
        public final float min, max, original;
        public float current;

        public AdjustItem(String name, String config, float min, float max, float original) {
            this.name = name;
            this.config = config;
            this.min = min;
            this.max = max;
            this.original = original;
            this.current = original;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    public final List<AdjustItem> items = new ArrayList<>();
    public final Context context;
    public final AdjustListener listener;
    public int selectedIndex = 0;

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;
        this.listener = listener;
        items.add(new AdjustItem("Brightness", "brightness", -1f, 1f, 0f));
        items.add(new AdjustItem("Contrast", "contrast", 0.1f, 1.9f, 1f));
        items.add(new AdjustItem("Saturation", "saturation", 0f, 2f, 1f));
        items.add(new AdjustItem("Exposure", "exposure", -2f, 2f, 0f));
        items.add(new AdjustItem("Sharpen", "sharpen", 0f, 10f, 0f));
        items.add(new AdjustItem("Hue", "hue", -180f, 180f, 0f));
    }

    public AdjustItem getCurrentItem() {
        return items.get(selectedIndex);
    }

    public String getFilterConfig() {
        StringBuilder config = new StringBuilder();
        for (AdjustItem item : items) {
            if (config.length() > 0) config.append(' ');
            config.append(String.format(Locale.US, "@adjust %s %.2f", item.config, item.current));
        }
        return config.toString();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(24, 16, 24, 16);
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.label.setText(items.get(position).name);
        holder.label.setTextColor(position == selectedIndex ? Color.rgb(255, 111, 0) : Color.WHITE);
        holder.label.setOnClickListener(v -> {
            selectedIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onCurveDegreeChanged(items.get(selectedIndex));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
