/*
 * Lists shape previews in a RecyclerView, where each ShapeItem supplies its own ready-made View
 * that is placed in the row's container. Each row has a save button whose tap reports the row
 * index to the OnSaveClickListener. The rest of the row gets no click handler.
 */
package app.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.photo.editor.frame.LayoutIds;
import app.photo.editor.frame.ViewIds;
import app.photo.editor.frame.model.ShapeItem;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    public ArrayList<ShapeItem> shapes;
    public LayoutInflater inflater;
    public OnSaveClickListener listener;

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public Button saveButton;
        public LinearLayout shapeContainer;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            this.saveButton = (Button) itemView.findViewById(ViewIds.btn_save_image);
            this.shapeContainer = (LinearLayout) itemView.findViewById(ViewIds.ll_shapre_view);
        }

        public void bind(ShapeItem item) {
            this.shapeContainer.removeAllViews();
            // Clearing first keeps a recycled row from showing two shapes. A View can have only
            // one parent, so addView throws if item.getView() is still attached to another
            // container.
            this.shapeContainer.addView(item.getView());
        }
    }

    public interface OnSaveClickListener {
        void onSaveClick(int i);
    }

    public ShapeAdapter(Context context, ArrayList<ShapeItem> shapes, String str) {
        this.inflater = LayoutInflater.from(context);
        this.shapes = shapes;
    }

    @Override
    public int getItemCount() {
        return this.shapes.size();
    }

    public void setOnSaveClickListener(OnSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeViewHolder(this.inflater.inflate(LayoutIds.item_shape_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, final int position) {
        holder.bind((ShapeItem) this.shapes.get(position));
        if (this.listener != null) {
            // Only the save button gets the handler, and only when a listener was set before
            // binding; tapping it on the third row reports 2.
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ShapeAdapter.this.listener.onSaveClick(position);
                }
            });
        }
    }
}
