/*
 * Stand-in for com.stepstone.apprating:app-rating, which no registry here serves: what the rating
 * dialog reports to the activity that shows it.
 */
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
