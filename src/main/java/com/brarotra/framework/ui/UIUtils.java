package com.brarotra.framework.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views and places their top left corner, in pixels or in fractions of the screen.
 */
public class UIUtils
{
	private static final DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();

	public static int getScreenSize()
	{
		// The shorter side, so sizes fit in either orientation.
		return Math.min(screen.widthPixels, screen.heightPixels);
	}

	public static void setSize(View view, int size)
	{
		// Changes the params in place without requesting a layout.
		view.getLayoutParams().width = size;
		view.getLayoutParams().height = size;
	}

	// Centres the view at fx of the screen's width and fy of its height.
	public static void setRelativePosition(View view, float fx, float fy)
	{
		// E.g. fx .5 on a 480-wide screen with a 96 px view gives a left margin of 240 - 48 = 192.
		setPosition(view, (int) (fx * screen.widthPixels) - view.getLayoutParams().width / 2,
				(int) (fy * screen.heightPixels) - view.getLayoutParams().height / 2);
	}

	/**
	 * The view's params must be MarginLayoutParams, or the cast throws.
	 */
	public static void setPosition(View view, int x, int y)
	{
		((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(x, y, 0, 0);
	}

	public static AlertDialog createAlertDialog(Activity activity, int messageId, DialogInterface.OnClickListener listener)
	{
		return new AlertDialog.Builder(activity).setMessage(messageId).setPositiveButton(android.R.string.ok, listener).create();
	}
}
