package com.brarotra.explode.activities;

import android.view.View;

class MoreGamesClickListener implements View.OnClickListener
{
	// The message to the ad SDK's handler that asks for its more-games offer.
	static final int MORE_GAMES = 1;

	final MainMenuActivity activity;

	MoreGamesClickListener(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Goes through the menu's static handler, so the ad SDK gets this message.
		MainMenuActivity.moHandler.sendEmptyMessage(MORE_GAMES);
	}
}
