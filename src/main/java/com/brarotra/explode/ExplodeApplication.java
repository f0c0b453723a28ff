package com.brarotra.explode;

import android.app.Application;
import android.preference.PreferenceManager;

import com.brarotra.explode.ranking.RankingManager;
import com.brarotra.framework.graphics.textures.BitmapUtils;

import meimou.mobzak.game.abundancery.R;

/**
 * Hands the app's resources and preferences to the classes that use them statically.
 */
public class ExplodeApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		BitmapUtils.resources = getResources();
		// Must run before any RankingManager getter, whose preferences are null until then;
		// Application.onCreate precedes every activity.
		RankingManager.initialize(PreferenceManager.getDefaultSharedPreferences(this), getString(R.string.ranking_url));
	}
}
