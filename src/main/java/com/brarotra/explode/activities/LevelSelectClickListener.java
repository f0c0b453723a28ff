/*
 * Menu button handler that has the menu activity swap its main buttons for the level selector.
 */
package com.brarotra.explode.activities;

import android.view.View;

class LevelSelectClickListener implements View.OnClickListener
{
	final MainMenuActivity activity;

	LevelSelectClickListener(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showLevelSelector();
	}
}
