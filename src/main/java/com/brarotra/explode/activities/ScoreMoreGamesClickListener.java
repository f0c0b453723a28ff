/*
 * More-games button on the ranking screen: sends the same MORE_GAMES message as the menu's button,
 * through MainMenuActivity's static handler.
 */
package com.brarotra.explode.activities;

import android.view.View;

class ScoreMoreGamesClickListener implements View.OnClickListener
{
	final ScoreActivity activity;

	ScoreMoreGamesClickListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainMenuActivity.moHandler.sendEmptyMessage(MoreGamesClickListener.MORE_GAMES);
	}
}
