/*
 * Back control of the level selector: has the menu activity bring its main buttons back.
 */
package com.brarotra.explode.activities;

import android.view.View;

class LevelSelectorBackCallback implements View.OnClickListener
{
	final MainMenuActivity activity;

	LevelSelectorBackCallback(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showMainButtons();
	}
}
