/*
 * Handler for the button shown while sound is off: unmutes the shared SoundManager, then has the
 * menu show its main buttons again.
 */
package com.brarotra.explode.activities;

import android.view.View;

import com.brarotra.explode.sound.SoundManager;

class SoundOffButtonListener implements View.OnClickListener
{
	final MainMenuActivity activity;

	SoundOffButtonListener(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		SoundManager.getInstance().setMuted(false);
		activity.showMainButtons();
	}
}
