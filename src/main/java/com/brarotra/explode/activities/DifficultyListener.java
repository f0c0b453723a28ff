/*
 * Turns the checked radio button of the difficulty group into a Difficulty ordinal stored on the
 * score activity, then reloads the table for that difficulty.
 */
package com.brarotra.explode.activities;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarotra.explode.level.Difficulty;

class DifficultyListener implements RadioGroup.OnCheckedChangeListener
{
    final ScoreActivity activity;
    private final RadioButton easyButton;
    private final RadioButton mediumButton;
    private final RadioButton hardButton;

    DifficultyListener(ScoreActivity activity, RadioButton easyButton, RadioButton mediumButton, RadioButton hardButton)
    {
        this.activity = activity;
        this.easyButton = easyButton;
        this.mediumButton = mediumButton;
        this.hardButton = hardButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Ids are compared in order; an id matching none of the three buttons leaves the previous
        // difficulty as it was, but the table is still refreshed below.
        if (checkedId == easyButton.getId())
            activity.difficulty = Difficulty.Easy.ordinal();
        else if (checkedId == mediumButton.getId())
            activity.difficulty = Difficulty.Medium.ordinal();
        else if (checkedId == hardButton.getId())
            activity.difficulty = Difficulty.Hard.ordinal();
        activity.refreshScores();
    }
}
