/*
 * Scales the menu art to the screen's shorter side: at 480 pixels the top and bottom art are 57,
 * the logo 96 and the star 48.
 */
package com.brarotra.explode.ui;

import android.view.View;
import android.widget.ImageView;

import com.brarotra.framework.ui.UIUtils;

/**
 * Sizes the menu's art, and places the logo and the star.
 */
public class MenuLayout
{
	public static void arrange(View root, ImageView top, ImageView bottom, ImageView logo, ImageView star)
	{
		int size = UIUtils.getScreenSize();
		UIUtils.setSize(top, (int) (.12f * size));
		UIUtils.setSize(bottom, (int) (.12f * size));
		UIUtils.setSize(logo, (int) (.2f * size));
		// Sizes come first because positioning centres each view using its width and height.
		UIUtils.setRelativePosition(logo, .5f, .1f);
		UIUtils.setSize(star, (int) (.1f * size));
		UIUtils.setRelativePosition(star, .8f, .1f);
	}
}
