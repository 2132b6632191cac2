/*
 * Binds a list of names to item_effect rows. Subclasses supply each name, whether it is marked and
 * what a tap does. The adapter itself only sets the text, shows or hides the check and wires the
 * click.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.travel.editor.traveldiscovery.R;

/** A list of names (item_effect): the marked items show a check, and a tap reports the position. */
public abstract class NameAdapter extends RecyclerView.Adapter<NameAdapter.ViewHolder> {
    protected abstract String nameAt(int position);

    /**
     * Asked again on every bind, so a subclass that changes what it reports must rebind the rows,
     * for example with notifyDataSetChanged, before the check moves.
     */
    protected abstract boolean isMarked(int position);

    /** Hands a tapped item and its position to the listener. */
    protected abstract void onChosen(View itemView, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(nameAt(position));
        holder.check.setVisibility(isMarked(position) ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens rather than captured at bind time, so a row
        // that was rebound at another place reports where it is now.
        holder.itemView.setOnClickListener(view -> onChosen(view, holder.getBindingAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.img_main1);
        }
    }
}
