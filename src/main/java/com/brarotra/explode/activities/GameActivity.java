/*
 * Full-screen game screen whose only view is a GLSurfaceView drawn by the shared GameManager; the
 * view's rendering pauses and resumes with the activity.
 */
package com.brarotra.explode.activities;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brarotra.explode.manager.GameManager;

/**
 * The game screen: full screen, drawn by the GameManager.
 */
public class GameActivity extends Activity
{
	private GLSurfaceView view;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView, which comes last here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		view = new GLSurfaceView(this);
		view.setRenderer(GameManager.getInstance());
		setContentView(view);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		view.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		view.onResume();
	}
}
