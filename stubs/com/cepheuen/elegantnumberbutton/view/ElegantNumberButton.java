/*
 * Stand-in for com.cepheuen:elegant-number-button, which no registry here serves: a number
 * between a minus and a plus button, kept within a range, reporting each change.
 */
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out three text views in a row (minus, number, plus) and clamps every click, setNumber or
 * setRange into min..max, shows the result and calls the listener only when the value really
 * changed.
 */
public class ElegantNumberButton extends LinearLayout {
    private int min = 0, max = Integer.MAX_VALUE, value;
    private OnValueChangeListener listener;
    private final TextView number;

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "-");
        number = button(context, "0");
        TextView plus = button(context, "+");
        minus.setOnClickListener(v -> setNumber(value - 1));
        plus.setOnClickListener(v -> setNumber(value + 1));
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(96);
        addView(view);
        return view;
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        setNumber(value);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public int getNumber() {
        return value;
    }

    /** Moves to the number, kept within the range; a change is reported. */
    public void setNumber(int newValue) {
        int clamped = Math.max(min, Math.min(max, newValue));
        int old = value;
        value = clamped;
        number.setText(String.valueOf(value));
        if (old != value && listener != null) listener.onValueChange(this, old, value);
    }

    public TextView getMinusButton() {
        return (TextView) getChildAt(0);
    }

    public TextView getPlusButton() {
        return (TextView) getChildAt(2);
    }
}
