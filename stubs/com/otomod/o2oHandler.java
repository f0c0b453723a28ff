package com.otomod;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Stand-in for the ad SDK's handler: it logs each message it gets and shows no ad.
 */
public class o2oHandler extends Handler
{
	public static Activity mActivity;

	@Override
	public void handleMessage(Message msg)
	{
		Log.i("o2oHandler", "message " + msg.what + " for " + mActivity);
	}
}
