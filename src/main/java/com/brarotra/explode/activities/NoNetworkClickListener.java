/*
 * Button handler for the ranking screen's no-network dialog: any button finishes the screen,
 * whichever was pressed.
 */
package com.brarotra.explode.activities;

import android.content.DialogInterface;

class NoNetworkClickListener implements DialogInterface.OnClickListener
{
	final ScoreActivity activity;

	NoNetworkClickListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
