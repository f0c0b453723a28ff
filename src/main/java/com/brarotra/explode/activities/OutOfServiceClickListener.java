/*
 * Button handler for the ranking screen's out-of-service dialog: pressing any button finishes the
 * screen, whichever it is.
 */
package com.brarotra.explode.activities;

import android.content.DialogInterface;

class OutOfServiceClickListener implements DialogInterface.OnClickListener
{
	final ScoreActivity activity;

	OutOfServiceClickListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
