/*
 * Gives NameAdapter each row's text, the option's name plus its current value, and its mark, taken
 * from the option's select flag. A pick is passed on by position to the listener. The rows read
 * the live options, so a changed value or selection shows once the row is bound again.
 */
package com.photoapp.editor.ui.sky.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog.NameAdapter;
import com.photoapp.editor.ui.sky.model.AdvanceOption;

/** The advanced options by name and value; the selected one is marked. */
public class AdvanceAdapter extends NameAdapter {
    public interface OnAdvanceClickListener {
        void onAdvanceClick(int position);
    }

    private final List<AdvanceOption> options;
    private OnAdvanceClickListener listener;

    public AdvanceAdapter(List<AdvanceOption> options, Context context) {
        // The list is kept as given, so changes the caller makes to it show on the next bind.
        this.options = options;
    }

    public void setOnAdvanceClickListener(OnAdvanceClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String nameAt(int position) {
        return options.get(position).getNameOption() + " " + options.get(position).getAlphaOpacity();
    }

    @Override
    protected boolean isMarked(int position) {
        return options.get(position).isSelect();
    }

    @Override
    protected void onChosen(View itemView, int position) {
        // The listener must be set before the first pick, since it is called without a null check.
        listener.onAdvanceClick(position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
