/*
 * Handles the submit button of the username dialog: a trimmed, non-blank name is stored in the
 * ranking manager and sign-in starts through loadScores, while a blank name only reloads the
 * scores.
 */
package com.brarotra.explode.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.brarotra.explode.ranking.RankingManager;

import meimou.mobzak.game.abundancery.R;

class SubmitClickListener implements DialogInterface.OnClickListener
{
    final ScoreActivity activity;
    private final View dialogView;

    SubmitClickListener(ScoreActivity activity, View dialogView)
    {
        this.activity = activity;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String username = ((EditText) dialogView.findViewById(R.id.username_edit)).getText().toString();
        username = username.trim();
        
        // Because of the trim, input made only of spaces counts as blank.
        if (!"".equals(username))
        {
            RankingManager.getInstance().setUsername(username);
            activity.loadScores();
        }
        else
        {
            activity.refreshScores();
        }
        
        ((EditText) dialogView.findViewById(R.id.username_edit)).setText("");
    }
}
