/*
 * Play button handler: starts the game screen without setting a level, so GameManager keeps
 * whatever level and blocks it last had.
 */
package com.brarotra.explode.activities;

import android.content.Intent;
import android.view.View;

class PlayClickListener implements View.OnClickListener
{
	final MainMenuActivity activity;

	PlayClickListener(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, GameActivity.class));
	}
}
