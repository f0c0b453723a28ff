package com.brarotra.framework.graphics.textures;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils
{
	// Set by the application at its start.
	public static Resources resources;

	/**
	 * The w x h part at (x, y) of a drawable, in its own pixels.
	 */
	public static Bitmap crop(int resId, int x, int y, int w, int h)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Without this, decodeResource scales to the screen's density, and x, y, w and h would
		// miss the drawable's pixels.
		options.inScaled = false;
		return Bitmap.createBitmap(BitmapFactory.decodeResource(resources, resId, options), x, y, w, h);
	}
}
