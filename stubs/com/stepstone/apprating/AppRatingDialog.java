/*
 * Stand-in for com.stepstone.apprating:app-rating, which no registry here serves: a plain dialog
 * with a title, a description, a row of stars with a note for the chosen rating, an optional
 * comment, and three buttons that report to the activity (a RatingDialogListener).
 */
package com.stepstone.apprating;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a plain AlertDialog with a custom title view over a vertical list: description, star bar,
 * note and, when enabled, a comment box. Colour settings are resource ids, and zero keeps the
 * platform colour. Rating r shows the r-th note and an empty string outside 1 to the list size, so
 * with three notes a rating of 4 shows nothing. The activity is cast to RatingDialogListener, so
 * one that lacks it throws ClassCastException in create; the neutral button appears only when its
 * text is set.
 */
public class AppRatingDialog {
    private final AlertDialog dialog;
    private final RatingBar ratingBar;

    private AppRatingDialog(AlertDialog dialog, RatingBar ratingBar) {
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    public void show() {
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public static class Builder {
        private int positiveText = android.R.string.ok, negativeText = android.R.string.cancel, neutralText;
        private final List<String> notes = new ArrayList<>();
        private int numberOfStars = 5, defaultRating;
        private String title, description, hint;
        private int starColor, noteColor, titleColor, descriptionColor, hintColor, commentColor, commentBackground, starBorderColor;
        private int windowAnimation;
        private boolean cancelable = true, canceledOnTouchOutside = true, commentInputEnabled = true;

        public Builder setPositiveButtonText(int res) { positiveText = res; return this; }
        public Builder setNegativeButtonText(int res) { negativeText = res; return this; }
        public Builder setNeutralButtonText(int res) { neutralText = res; return this; }
        public Builder setNoteDescriptions(List<String> list) { notes.clear(); notes.addAll(list); return this; }
        public Builder setDefaultRating(int rating) { defaultRating = rating; return this; }
        public Builder setNumberOfStars(int stars) { numberOfStars = stars; return this; }
        public Builder setTitle(String text) { title = text; return this; }
        public Builder setDescription(String text) { description = text; return this; }
        public Builder setHint(String text) { hint = text; return this; }
        public Builder setStarColor(int res) { starColor = res; return this; }
        public Builder setStarBorderColor(int res) { starBorderColor = res; return this; }
        public Builder setNoteDescriptionTextColor(int res) { noteColor = res; return this; }
        public Builder setTitleTextColor(int res) { titleColor = res; return this; }
        public Builder setDescriptionTextColor(int res) { descriptionColor = res; return this; }
        public Builder setHintTextColor(int res) { hintColor = res; return this; }
        public Builder setCommentTextColor(int res) { commentColor = res; return this; }
        public Builder setCommentBackgroundColor(int res) { commentBackground = res; return this; }
        public Builder setWindowAnimation(int style) { windowAnimation = style; return this; }
        public Builder setCancelable(boolean value) { cancelable = value; return this; }
        public Builder setCanceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; return this; }
        public Builder setCommentInputEnabled(boolean value) { commentInputEnabled = value; return this; }

        /** The activity must implement RatingDialogListener: it gets the buttons' answers. */
        public AppRatingDialog create(FragmentActivity activity) {
            RatingDialogListener listener = (RatingDialogListener) activity;
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView descriptionView = text(activity, content, description, descriptionColor);
            RatingBar stars = new RatingBar(activity);
            stars.setNumStars(numberOfStars);
            stars.setMax(numberOfStars);
            stars.setStepSize(1f);
            stars.setRating(defaultRating);
            if (starColor != 0) stars.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, starColor)));
            if (starBorderColor != 0) stars.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, starBorderColor)));
            content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView note = text(activity, content, noteFor(defaultRating), noteColor);
            stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> note.setText(noteFor((int) rating)));
            EditText comment = new EditText(activity);
            comment.setHint(hint);
            if (hintColor != 0) comment.setHintTextColor(ContextCompat.getColor(activity, hintColor));
            if (commentColor != 0) comment.setTextColor(ContextCompat.getColor(activity, commentColor));
            if (commentBackground != 0) comment.setBackgroundColor(ContextCompat.getColor(activity, commentBackground));
            if (commentInputEnabled) content.addView(comment);

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            if (titleColor != 0) titleView.setTextColor(ContextCompat.getColor(activity, titleColor));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCustomTitle(titleView)
                    .setView(content)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, (d, w) ->
                            listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString()))
                    .setNegativeButton(negativeText, (d, w) -> listener.onNegativeButtonClicked());
            if (neutralText != 0) builder.setNeutralButton(neutralText, (d, w) -> listener.onNeutralButtonClicked());
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (windowAnimation != 0 && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(windowAnimation);
            descriptionView.setVisibility(description == null ? TextView.GONE : TextView.VISIBLE);
            return new AppRatingDialog(dialog, stars);
        }

        private String noteFor(int rating) {
            return rating >= 1 && rating <= notes.size() ? notes.get(rating - 1) : "";
        }

        private static TextView text(FragmentActivity activity, LinearLayout parent, String value, int color) {
            TextView view = new TextView(activity);
            view.setText(value);
            if (color != 0) view.setTextColor(ContextCompat.getColor(activity, color));
            parent.addView(view);
            return view;
        }
    }
}
