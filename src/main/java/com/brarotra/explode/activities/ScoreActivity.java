/*
 * Shows a ranking table for one difficulty. On creation it opens a username dialog if no name is
 * stored, otherwise signs in through the ranking manager. refreshScores clears the table, shows
 * the progress indicator and starts a RankingRequest whose callback receives this activity, and
 * showScores builds the rows from a ScoreList. At most one request is held: a new refresh cancels
 * the old one, and onPause cancels it while noting whether it was still running so onResume can
 * start loading again. Dialog ids 1, 2 and 3 give the no-network, out-of-service and username
 * dialogs.
 */
package com.brarotra.explode.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.explode.data.ranking.ScoreEntry;
import com.brarotra.explode.data.ranking.ScoreList;
import com.brarotra.explode.ranking.RankingManager;
import com.brarotra.explode.ranking.RankingRequest;
import com.brarotra.framework.ui.UIUtils;

import java.text.SimpleDateFormat;
import java.util.LinkedList;

import meimou.mobzak.game.abundancery.R;

public class ScoreActivity extends Activity
{
	/**
	 * Dates are shown as day/month/two-digit year.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
	/**
	 * Holds exactly the rows added through addRow, so clearRows removes those and leaves any other
	 * children of the container in place.
	 */
	private LinkedList<View> rowViews = new LinkedList<View>();
	private int buttonSize = (int)(0.15f * UIUtils.getScreenSize());
	/**
	 * Difficulty ordinal written by DifficultyListener; it stays 0 until a button is checked.
	 */
	int difficulty;
	private Resources resources;
	private RankingRequest scoreRequest;
	/**
	 * Set in onPause when a request was still running, so onResume knows to restart loading.
	 */
	private boolean reload;

	private void clearRows(TableLayout scoreContainer)
	{
		for (View v : rowViews)
			scoreContainer.removeView(v);
		rowViews.clear();
	}
	
	private void addRow(TableLayout scoreContainer, View row)
	{
		scoreContainer.addView(row);
		rowViews.add(row);
	}

	private void addCell(TableRow scoreRow, String str, float textSize)
	{
		TextView scoreCell = new TextView(this);
		scoreCell.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		// Scales the Medium appearance size in pixels, e.g. factor 1.2 turns 20 px into 24 px.
		scoreCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreCell.getTextSize() * textSize);
		scoreCell.setText(str);
		scoreCell.setPadding(0, 0, 10, 0);
		scoreRow.addView(scoreCell);
	}

	void showScores(ScoreList result)
	{
		// A missing or empty list is treated as an error instead of drawing an empty table.
		if (result.entries == null || result.entries.length == 0)
			throw new RuntimeException();

		TableLayout scoreContainer = findViewById(R.id.scoreContainer);
		for (int i = 0; i < result.entries.length; i++)
		{
			ScoreEntry score = result.entries[i];
			TableRow scoreRow = new TableRow(this);
			// The player's own row is tinted red at 20% opacity (alpha 51 of 255); other rows at
			// even indices, shown as ranks 1, 3, 5, get grey striping.
			if (i == result.playerIndex)
				scoreRow.setBackgroundColor(Color.argb(51, 255, 0, 0));
			else if (i % 2 == 0)
				scoreRow.setBackgroundColor(Color.argb(51, 153, 153, 153));
			// Rank label is 1-based and slightly larger, e.g. index 0 shows "1.".
			addCell(scoreRow, "" + (i + 1) + ".", 1.2f);
			
			addScoreCells(score, scoreRow);

			addRow(scoreContainer, scoreRow);
		}

		// A last row always shows the local player's stored level and score for the current
		// difficulty, with an empty rank cell.
		TableRow scoreRow = new TableRow(this);
		scoreRow.setBackgroundColor(Color.argb(51, 255, 0, 0));
		addCell(scoreRow, "", 1.0f);
		ScoreEntry score = new ScoreEntry();
		score.name = "YOU!";
		score.level = RankingManager.getInstance().getLevel(difficulty);
		score.score = RankingManager.getInstance().getScore(difficulty);
		addScoreCells(score, scoreRow);
		addRow(scoreContainer, scoreRow);

		findViewById(android.R.id.progress).setVisibility(View.GONE);
		findViewById(R.id.scoreTable).setVisibility(View.VISIBLE);
	}

	private void addScoreCells(ScoreEntry score, TableRow scoreRow)
	{
		addCell(scoreRow, score.name, 1.0f);
		addCell(scoreRow, "" + score.level, 1.0f);
		addCell(scoreRow, "" + score.score, 1.0f);
		// Entries without a date get one cell fewer.
		if (score.date != null)
			addCell(scoreRow, dateFormat.format(score.date), 1.0f);
	}
	
	private void releaseScoreRequest()
	{
		// Does nothing when no request is held.
		if (scoreRequest != null)
		{
			scoreRequest.cancel();
			scoreRequest = null;
		}
	}

	final void loadScores()
	{
		// The sign-in request is stored too, so a pause or a later refresh can cancel it.
		scoreRequest = RankingManager.getInstance().signIn(new UserRegisterCallback(this));
	}
	
	private Dialog createUsernameDialog()
	{
		LayoutInflater factory = LayoutInflater.from(this);
		View dialogView = factory.inflate(R.layout.inputusername, null);
		return new AlertDialog.Builder(this).setIcon(android.R.drawable.btn_star_big_off).setView(dialogView).setPositiveButton(
				resources.getString(R.string.ranking_submit), new SubmitClickListener(this, dialogView))
				.setNegativeButton(resources.getString(android.R.string.cancel), new CancelClickListener(this, dialogView)).create();
	}

	public void refreshScores()
	{
		// The old rows go before progress shows, and the previous request is cancelled before the
		// new one starts, so only one load is pending.
		findViewById(R.id.scoreTable).setVisibility(View.GONE);
		clearRows(findViewById(R.id.scoreContainer));
		findViewById(android.R.id.progress).setVisibility(View.VISIBLE);
		
		releaseScoreRequest();
		scoreRequest = new RankingRequest(new ScoreLoadCallback(this));
		scoreRequest.load(RankingManager.getInstance().getUserId(), difficulty);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.scorelist);
		
		RadioButton easyButton = findViewById(R.id.easy);
		RadioButton mediumButton = findViewById(R.id.medium);
		RadioButton hardButton = findViewById(R.id.hard);
		RadioGroup difficulties = findViewById(R.id.difficulties);
		difficulties.setOnCheckedChangeListener(new DifficultyListener(this, easyButton, mediumButton, hardButton));
		
		View moreGamesButton = findViewById(R.id.moregames_button);
		UIUtils.setSize(moreGamesButton, buttonSize);
		moreGamesButton.setOnClickListener(new ScoreMoreGamesClickListener(this));
		
		resources = getResources();
		// With no stored username, dialog 3 opens, and its buttons then call loadScores or
		// refreshScores.
		if (RankingManager.getInstance().getUsername() == null)
			showDialog(3);
		else
			loadScores();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Any id other than 1, 2 or 3 yields null.
		return  id == 3 ? createUsernameDialog()
					: id == 1 ? UIUtils.createAlertDialog(this, R.string.no_network, new NoNetworkClickListener(this))
							: id == 2 ? UIUtils.createAlertDialog(this, R.string.out_of_service, new OutOfServiceClickListener(this)) : null;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// Read before releaseScoreRequest clears the field; a request that had already finished is
		// not restarted.
		reload = scoreRequest != null && scoreRequest.getStatus() == AsyncTask.Status.RUNNING;
		releaseScoreRequest();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Without a stored username only the table is reloaded; otherwise sign-in is repeated.
		if (reload)
			if (RankingManager.getInstance().getUsername() == null)
				refreshScores();
			else
				loadScores();
	}
}
