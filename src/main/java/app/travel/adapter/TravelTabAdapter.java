/*
 * Drives a tab strip from the library RecyclerTravelTabLayout that mirrors a ViewPager: one tab
 * per pager page, each labeled with a country name picked by the page index, with the current page
 * highlighted. Tapping a tab moves the pager to that page, and every bind reports the current
 * position to an OnTabSelectedListener. The tab count comes from the pager's adapter, which is
 * read once when this adapter is built.
 */
package app.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obravia.libtravel.adapter.RecyclerTravelTabLayout;

import app.travel.R;
import app.travel.data.TravelBackground;

/**
 * Extends the library's tab adapter, which supplies the getViewPager and getCurrentPosition calls
 * used below.
 */
public class TravelTabAdapter extends RecyclerTravelTabLayout.Adapter<TravelTabAdapter.TabViewHolder> {

    public Context context;
    /**
     * The pager's adapter, cached at construction; replacing the pager's adapter afterwards is not
     * seen here.
     */
    public PagerAdapter adapter;
    public OnTabSelectedListener listener;

    /**
     * The ViewPager must already have its adapter set; it is cached here and getItemCount reads it
     * on each call.
     */
    public TravelTabAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        adapter = viewPager.getAdapter();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Tab count always equals the pager's page count, read fresh on each call.
        return adapter.getCount();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_tab_travel_view, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {

        // The position indexes the TravelBackground constants in declaration order, so the pager
        // must have no more pages than there are constants, or values()[position] throws
        // ArrayIndexOutOfBoundsException. For example, position 3 picks the fourth declared
        // constant and shows its label. A constant with no case here leaves the label with
        // whatever text the view last had.
        switch (TravelBackground.values()[position]) {
            case TRAVELBACKGROUND_ARGENTINA:
                holder.label.setText("Argentina");
                break;
            case TRAVELBACKGROUND_AUSTRALIA:
                holder.label.setText("Australia");
                break;
            case TRAVELBACKGROUND_AUSTRIA:
                holder.label.setText("Austria");
                break;
            case TRAVELBACKGROUND_BAGAN:
                holder.label.setText("Bagan");
                break;
            case TRAVELBACKGROUND_BELGIUM:
                holder.label.setText("Belgium");
                break;
            case TRAVELBACKGROUND_BORABORA:
                holder.label.setText("BoraBora");
                break;
            case TRAVELBACKGROUND_CAPPADOCIA:
                holder.label.setText("Cappadocia");
                break;
            case TRAVELBACKGROUND_CHILE:
                holder.label.setText("Chile");
                break;
            case TRAVELBACKGROUND_CHINA:
                holder.label.setText("China");
                break;
            case TRAVELBACKGROUND_COLOMBIA:
                holder.label.setText("Colombia");
                break;
            case TRAVELBACKGROUND_DUBAI:
                holder.label.setText("Dubai");
                break;
            case TRAVELBACKGROUND_EGYPT:
                holder.label.setText("Egypt");
                break;
            case TRAVELBACKGROUND_ENGLAND:
                holder.label.setText("England");
                break;
            case TRAVELBACKGROUND_FRANCE:
                holder.label.setText("France");
                break;
            case TRAVELBACKGROUND_GERMANY:
                holder.label.setText("Germany");
                break;
            case TRAVELBACKGROUND_GREECE:
                holder.label.setText("Greece");
                break;
            case TRAVELBACKGROUND_HOLLAND:
                holder.label.setText("Holland");
                break;
            case TRAVELBACKGROUND_HUNGARY:
                holder.label.setText("Hungary");
                break;
            case TRAVELBACKGROUND_INDIA:
                holder.label.setText("India");
                break;
            case TRAVELBACKGROUND_IRAN:
                holder.label.setText("Iran");
                break;
            case TRAVELBACKGROUND_ISRAEL:
                holder.label.setText("Israel");
                break;
            case TRAVELBACKGROUND_ITALY:
                holder.label.setText("Italy");
                break;
            case TRAVELBACKGROUND_JAPAN:
                holder.label.setText("Japan");
                break;
            case TRAVELBACKGROUND_KOREA:
                holder.label.setText("Korea");
                break;
            case TRAVELBACKGROUND_LAOS:
                holder.label.setText("Laos");
                break;
            case TRAVELBACKGROUND_LUXEMBOURG:
                holder.label.setText("Luxembourg");
                break;
            case TRAVELBACKGROUND_MALAYSIA:
                holder.label.setText("Malaysia");
                break;
            case TRAVELBACKGROUND_MAURITIUS:
                holder.label.setText("Mauritius");
                break;
            case TRAVELBACKGROUND_MEXICO:
                holder.label.setText("Mexico");
                break;
            case TRAVELBACKGROUND_NAMIB:
                holder.label.setText("Namib");
                break;
            case TRAVELBACKGROUND_PANAMA:
                holder.label.setText("Panama");
                break;
            case TRAVELBACKGROUND_RUSSIA:
                holder.label.setText("Russia");
                break;
            case TRAVELBACKGROUND_SINGAPORE:
                holder.label.setText("Singapore");
                break;
            case TRAVELBACKGROUND_SPAIN:
                holder.label.setText("Spain");
                break;
            case TRAVELBACKGROUND_SWEDEN:
                holder.label.setText("Sweden");
                break;
            case TRAVELBACKGROUND_THAILAND:
                // The label spellings, such as ThaiLand and VietNam, match the country names
                // TravelTopicFragment switches on.
                holder.label.setText("ThaiLand");
                break;
            case TRAVELBACKGROUND_TUNISIA:
                holder.label.setText("Tunisia");
                break;
            case TRAVELBACKGROUND_USA:
                holder.label.setText("USA");
                break;
            case TRAVELBACKGROUND_VIETNAM:
                holder.label.setText("VietNam");
                break;
        }

        // Only the tab at the base adapter's current position gets white text and the pressed
        // background; all others are reset to the normal color and background, which clears
        // styling left by recycling.
        if (position == getCurrentPosition()) {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
            holder.frame.setBackgroundResource(R.drawable.bg_radius_control_press);
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.main_text_pic_color_n));
            holder.frame.setBackgroundResource(R.drawable.bg_radius_control);
        }
        // The label's selected state follows the same test as the colors.
        holder.label.setSelected(position == getCurrentPosition());
        // The listener is called on every bind, not only when the selection changes, so it may get
        // the same position many times; it must be set before the first bind because the call is
        // not null-checked.
        listener.onTabSelected(getCurrentPosition());
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the current tab position each time a tab row is bound.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public FrameLayout frame;

        public TabViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            frame = itemView.findViewById(R.id.layout_item);
            label = itemView.findViewById(R.id.text_top_tap_live_sticker);
            // getAdapterPosition is read at click time. While a layout is pending it can return
            // -1, and such a click is ignored.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    getViewPager().setCurrentItem(position);
                }
            });
        }
    }
}
