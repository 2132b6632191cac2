/*
 * Binds a list of PremiumFeature entries to RecyclerView rows. Each row is inflated from
 * item_premium_feature, its icon and title views are looked up once in FeatureHolder, and
 * onBindViewHolder copies the entry's icon resource and title into them. The list is kept by
 * reference, so its current size is what getItemCount reports.
 */
package app.travel.premium.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photo.travel.editor.traveldiscovery.R;

/** Shows the premium features, each as its icon over its title. */
public class PremiumFeatureAdapter extends RecyclerView.Adapter<PremiumFeatureAdapter.FeatureHolder> {
    private final List<PremiumFeature> items;
    private final LayoutInflater inflater;

    public PremiumFeatureAdapter(List<PremiumFeature> items, Context context) {
        this.items = items;
        // The inflater is taken once from the context given to the constructor and reused for
        // every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // RecyclerView.
        return new FeatureHolder(inflater.inflate(R.layout.item_premium_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        PremiumFeature item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds a row's icon and title views so rebinding does not repeat findViewById.
     */
    public static class FeatureHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        FeatureHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_feature_icon);
            title = view.findViewById(R.id.tv_feature_title);
        }
    }
}
