/*
 * Builds its buttons in code: children 0 to 4 are levels 1 to 5 and child 5 is the back button,
 * which does nothing until setBackCallback gives it a listener.
 */
package com.brarotra.explode.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brarotra.explode.activities.GameActivity;
import com.brarotra.explode.manager.GameManager;

import meimou.mobzak.game.abundancery.R;

/**
 * Five level buttons and a back control; a level's button starts the game on that level.
 */
public class LevelSelectorView extends LinearLayout implements View.OnClickListener
{
	private final Button backButton;

	public LevelSelectorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		for (int level = 1; level <= 5; level++)
		{
			Button levelButton = new Button(context);
			levelButton.setText(String.valueOf(level));
			// The tag carries the level as an Integer, read back in onClick.
			levelButton.setTag(level);
			levelButton.setOnClickListener(this);
			addView(levelButton);
		}
		backButton = new Button(context);
		backButton.setText(R.string.back);
		addView(backButton);
	}

	public void setBackCallback(View.OnClickListener callback)
	{
		backButton.setOnClickListener(callback);
	}

	@Override
	public void onClick(View levelButton)
	{
		// The level has to be set before initialize, which builds that many blocks, and both
		// before the game screen starts.
		GameManager.getInstance().setLevel((Integer) levelButton.getTag());
		GameManager.getInstance().initialize();
		getContext().startActivity(new Intent(getContext(), GameActivity.class));
	}
}
