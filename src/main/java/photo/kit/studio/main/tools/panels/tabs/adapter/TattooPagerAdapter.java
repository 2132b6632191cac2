/*
 * Builds a tab strip from the pager's own adapter: the count and the titles come from it, and a
 * tap moves the pager. The highlighted tab is the current position that the base adapter reports,
 * so the tabs keep no page state of their own.
 */
package photo.kit.studio.main.tools.panels.tabs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravia.libtravel.adapter.RecyclerTravelTabLayout;

/** The tabs over a pack pager: one per page, titled as the pager titles it; a tap opens that page. */
public class TattooPagerAdapter extends RecyclerTravelTabLayout.Adapter<TattooPagerAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }

    public final Context context;

    public TattooPagerAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    /** The page the pager shows. */
    public int getSelectedIndex() {
        // Reads the pager each time instead of keeping a copy.
        return getViewPager().getCurrentItem();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // These padding values are raw pixels.
        title.setPadding(24, 12, 24, 12);
        return new Holder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(getViewPager().getAdapter().getPageTitle(position));
        // The tab at the current position is orange and every other tab is grey. The colour is set
        // only at bind time, so the tabs must be rebound for the colours to follow a page change.
        holder.title.setTextColor(position == getCurrentPosition() ? Color.rgb(255, 111, 0) : Color.GRAY);
        holder.title.setOnClickListener(v -> {
            // A tap while a layout is pending has no position and is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                getViewPager().setCurrentItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no adapter on the pager the strip is empty, which also keeps onBindViewHolder from
        // reaching a null adapter.
        return getViewPager().getAdapter() == null ? 0 : getViewPager().getAdapter().getCount();
    }
}
