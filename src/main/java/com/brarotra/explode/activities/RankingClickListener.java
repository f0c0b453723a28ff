/*
 * Ranking button handler: opens the score screen from the menu without finishing the menu.
 */
package com.brarotra.explode.activities;

import android.content.Intent;
import android.view.View;

class RankingClickListener implements View.OnClickListener
{
	final MainMenuActivity activity;

	RankingClickListener(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, ScoreActivity.class));
	}
}
