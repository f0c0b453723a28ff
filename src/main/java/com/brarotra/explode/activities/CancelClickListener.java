/*
 * Handles the cancel button of the username dialog by reloading the score table through the
 * activity, then empties the name field so the dialog shows no leftover text if it opens again.
 */
package com.brarotra.explode.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import meimou.mobzak.game.abundancery.R;

class CancelClickListener implements DialogInterface.OnClickListener
{
    final ScoreActivity activity;
    private final View dialogView;

    CancelClickListener(ScoreActivity activity, View dialogView)
    {
        this.activity = activity;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.refreshScores();
        ((EditText) dialogView.findViewById(R.id.username_edit)).setText("");
    }
}
