/*
 * Builds the full-screen main menu. onCreate sets the layout, sizes and places each menu button
 * relative to the screen size, gives each one a listener that receives this activity, and
 * initialises the game manager. showMainButtons and showLevelSelector swap between the button
 * panel and the level selector, which returns through a back callback holding this activity. The
 * sound toggle is two overlapping buttons, and only the one matching the sound manager's muted
 * state is shown. At the end a static handler is created, given this activity and sent a message.
 */
package com.brarotra.explode.activities;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarotra.explode.manager.GameManager;
import com.brarotra.explode.sound.SoundManager;
import com.brarotra.explode.ui.LevelSelectorView;
import com.brarotra.explode.ui.MenuLayout;
import com.brarotra.framework.graphics.textures.BitmapUtils;
import com.brarotra.framework.ui.UIUtils;
import com.otomod.o2oHandler;

import meimou.mobzak.game.abundancery.R;

public class MainMenuActivity extends Activity
{
	private View mainMenuButtons;
	private LevelSelectorView levelSelector;
	/**
	 * Read when the activity object is constructed, before onCreate runs; buttons are 14% of the
	 * screen size, e.g. 1000 gives 140.
	 */
	private int buttonSize = (int)(0.14f * UIUtils.getScreenSize());
	View soundOnButton;
	View soundOffButton;

	/**
	 * Static, and replaced with a new handler on every onCreate.
	 */
	public static o2oHandler moHandler;
	
	// /////////////////////////////////////////////////////////////////////
	// Main menu buttons
	// /////////////////////////////////////////////////////////////////////
	private void initButtons()
	{
		View startGameButton = findViewById(R.id.play_button);
		UIUtils.setSize(startGameButton, buttonSize);
		// The four buttons are centred horizontally and stacked at 25%, 42%, 59% and 76% of the
		// height, each 17% below the last.
		UIUtils.setRelativePosition(startGameButton, .5f, 0.25f);
		startGameButton.setOnClickListener(new PlayClickListener(this));

		View levelSelectButton = findViewById(R.id.levelselect_button);
		UIUtils.setSize(levelSelectButton, buttonSize);
		UIUtils.setRelativePosition(levelSelectButton, .5f, 0.42f);
		levelSelectButton.setOnClickListener(new LevelSelectClickListener(this));

		View rankingButton = findViewById(R.id.ranking_button);
		UIUtils.setSize(rankingButton, buttonSize);
		UIUtils.setRelativePosition(rankingButton, .5f, 0.59f);
		rankingButton.setOnClickListener(new RankingClickListener(this));

		View moreGamesButton = findViewById(R.id.moregames_button);
		UIUtils.setSize(moreGamesButton, buttonSize);
		UIUtils.setRelativePosition(moreGamesButton, .5f, 0.76f);
		moreGamesButton.setOnClickListener(new MoreGamesClickListener(this));
		
		// The sound button is 80% of a bottom margin that is 12% of the screen size, e.g. screen
		// 1000 gives margin 120, button 96, and offsets of 24 and 144.
		int bottomMargin = (int)(0.12f * UIUtils.getScreenSize());
		int soundButtonSize = (int)(.8f * bottomMargin);
		soundOnButton = findViewById(R.id.soundon);
		// On and off images are same-size 63 by 46 regions of one atlas lying side by side (367 +
		// 63 = 430), and both buttons share one position, so only one may be visible at a time.
		soundOnButton.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.crop(R.drawable.altas4, 367, 209, 63, 46)));
		UIUtils.setSize(soundOnButton, soundButtonSize);
		UIUtils.setPosition(soundOnButton, soundButtonSize / 4, soundButtonSize / 4 + bottomMargin);
		soundOnButton.setOnClickListener(new SoundOnButtonListener(this));
		
		soundOffButton = findViewById(R.id.soundoff);
		soundOffButton.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.crop(R.drawable.altas4, 430, 209, 63, 46)));
		UIUtils.setSize(soundOffButton, soundButtonSize);
		UIUtils.setPosition(soundOffButton, soundButtonSize / 4, soundButtonSize / 4 + bottomMargin);
		soundOffButton.setOnClickListener(new SoundOffButtonListener(this));
	}
	
	final void showMainButtons()
	{
		mainMenuButtons.setVisibility(View.VISIBLE);
		levelSelector.setVisibility(View.GONE);
		if (SoundManager.getInstance().isMuted())
		{
			soundOnButton.setVisibility(View.GONE);
			soundOffButton.setVisibility(View.VISIBLE);
		}
		else
		{
			soundOnButton.setVisibility(View.VISIBLE);
			soundOffButton.setVisibility(View.GONE);
		}
	}
	
	final void showLevelSelector()
	{
		mainMenuButtons.setVisibility(View.GONE);
		levelSelector.setVisibility(View.VISIBLE);
		
		// Both sound buttons are hidden while the level selector is open; showMainButtons brings
		// back the one that matches the muted state.
		soundOnButton.setVisibility(View.GONE);
		soundOffButton.setVisibility(View.GONE);
	}

	// /////////////////////////////////////////////////////////////////////
	// Level selector
	// /////////////////////////////////////////////////////////////////////
	private void initLevelSelector()
	{
		mainMenuButtons = findViewById(R.id.mainmenu_buttons);
		levelSelector = findViewById(R.id.levelselector_view);
		levelSelector.setBackCallback(new LevelSelectorBackCallback(this));
	}

	// /////////////////////////////////////////////////////////////////////
	// Create
	// /////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// turn off screen auto-sleeping
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Must come before any findViewById call, which finds nothing until the layout is set.
		setContentView(R.layout.mainmenu_view);
		MenuLayout.arrange(findViewById(R.id.mainmenu_view), findViewById(R.id.mainmenu_top),
				findViewById(R.id.mainmenu_bottom), findViewById(R.id.mainmenu_logo),
				findViewById(R.id.mainmenu_star));

		initButtons();
		// Must run before showMainButtons, which dereferences mainMenuButtons and levelSelector
		// set here.
		initLevelSelector();

		// Hardware volume keys then adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		GameManager.getInstance().initialize();
		
		this.showMainButtons();
		
		moHandler = new o2oHandler();
		// The activity is stored in a static field of the handler class before the message is
		// sent.
		o2oHandler.mActivity = this;

		Message msg = new Message();
		msg.what = 0;  
		moHandler.sendMessage(msg);
	}
}
