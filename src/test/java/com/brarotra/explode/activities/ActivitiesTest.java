/*
 * Runs the menu and ranking screens under Robolectric against a ranking server started as a Python
 * process for each test. Menu tests click by view id and read back which menu parts are visible,
 * which activity was started and what the ad handler logged; ranking tests set a name, open
 * ScoreActivity, poll until it settles, then answer its dialogs and read the score table row by
 * row.
 */
package com.brarotra.explode.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.explode.manager.GameManager;
import com.brarotra.explode.ranking.RankingManager;
import com.brarotra.explode.shapes.Block;
import com.brarotra.explode.sound.SoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.ProcessBuilder.Redirect;
import java.net.ServerSocket;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import meimou.mobzak.game.abundancery.R;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest
{
	/**
	 * Endings of a row line in rows(): a space, the row's background colour as a decimal int, and
	 * a newline; colours are compared as plain numbers.
	 */
	private static final String RED = " " + 0x33ff0000 + "\n", GREY = " " + 0x33999999 + "\n";
	private Activity menu;
	private Process server;
	private ScoreActivity activity;

	// The ranking server, and the manifest's launcher activity as the README's start command starts it.
	@Before
	public void start() throws Exception
	{
		startServer("stubs/scores.txt");
		// SoundManager is a static singleton that outlives each test, so it is reset to unmuted to
		// make the menu open with the soundon button.
		SoundManager.getInstance().setMuted(false);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// The first activity that answers the launcher intent in the manifest is the one tested.
		String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
		menu = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
	}

	private String shown()
	{
		String shown = "";
		// Ids are checked in this fixed order, so the result is a space-ended list such as
		// "mainmenu_buttons soundon ".
		for (int id : new int[] { R.id.mainmenu_buttons, R.id.soundon, R.id.soundoff, R.id.levelselector_view })
			if (menu.findViewById(id).getVisibility() == View.VISIBLE)
				shown += menu.getResources().getResourceEntryName(id) + " ";
		return shown;
	}

	private void click(int id)
	{
		menu.findViewById(id).performClick();
	}

	private String started()
	{
		// Pops the next intent the menu started; with none it fails on null.
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	private String lastAdMessage()
	{
		// Running the main looper first delivers messages posted to the ad handler, so their log
		// lines exist before the last one is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("o2oHandler");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void menuOpensFullScreen()
	{
		assertNotEquals(0, menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals("mainmenu_buttons soundon ", shown());
		assertEquals(46, ((BitmapDrawable) menu.findViewById(R.id.soundon).getBackground()).getBitmap().getHeight());
		assertEquals("message 0 for " + menu, lastAdMessage());
	}

	@Test
	public void soundButtonsToggleTheMute()
	{
		click(R.id.soundon);
		assertTrue(SoundManager.getInstance().isMuted());
		assertEquals("mainmenu_buttons soundoff ", shown());
		click(R.id.soundoff);
		assertFalse(SoundManager.getInstance().isMuted());
		assertEquals("mainmenu_buttons soundon ", shown());
	}

	@Test
	public void levelSelectorStartsTheChosenLevelAndBackClosesIt()
	{
		click(R.id.levelselect_button);
		assertEquals("levelselector_view ", shown());
		ViewGroup selector = menu.findViewById(R.id.levelselector_view);
		// Child 2 is the level 3 button, so three blocks are expected, each resting on the one
		// below.
		selector.getChildAt(2).performClick();
		assertEquals(GameActivity.class.getName(), started());
		List<Block> blocks = GameManager.getInstance().getBlocks();
		assertEquals(3, blocks.size());
		for (int i = 1; i < 3; i++)
			assertEquals(blocks.get(i - 1).getTop(), blocks.get(i).getBottom(), 1e-6f);
		// Child 5 is the back button.
		selector.getChildAt(5).performClick();
		assertEquals("mainmenu_buttons soundon ", shown());
	}

	@Test
	public void playStartsTheGameScreenWhoseFramesUpdateAndRenderEachBlock()
	{
		click(R.id.play_button);
		assertEquals(GameActivity.class.getName(), started());
		// dt starts at -1, so the check below only passes if update really ran.
		final float[] seen = { -1f, 0f };
		GameManager.getInstance().getBlocks().add(new Block(R.drawable.block, 1f, 1f)
		{
			@Override
			public void update(float dt)
			{
				seen[0] = dt;
			}

			@Override
			public void render(GL10 gl, float alpha)
			{
				seen[1] = alpha;
			}
		});
		// Called directly, with no GL context; the added block's overrides never use it.
		GameManager.getInstance().onDrawFrame(null);
		assertTrue(seen[0] >= 0f);
		assertEquals(1f, seen[1], 0f);
	}

	@Test
	public void rankingOpensItsScreenAndMoreGamesOnBothAsksTheAdSdk()
	{
		click(R.id.moregames_button);
		assertEquals("message 1 for " + menu, lastAdMessage());
		click(R.id.ranking_button);
		Intent ranking = shadowOf(menu).getNextStartedActivity();
		assertEquals(ScoreActivity.class.getName(), ranking.getComponent().getClassName());
		// With the log cleared, a ranking screen button that sent nothing would leave no log line
		// rather than the menu's earlier one.
		ShadowLog.clear();
		Robolectric.buildActivity(ScoreActivity.class, ranking).setup().get().findViewById(R.id.moregames_button).performClick();
		assertEquals("message 1 for " + menu, lastAdMessage());
	}

	private void startServer(String dataFile) throws Exception
	{
		// The server listens on port 8642 and serves the given data file; its errors go to the
		// test's own stderr.
		server = new ProcessBuilder("python3", "stubs/ranking_server.py", "8642", dataFile).redirectError(Redirect.INHERIT).start();
		// It writes a line once it listens.
		server.getInputStream().read();
	}

	@After
	public void stopServer() throws Exception
	{
		server.destroy();
		// Waiting for exit frees the port before a later startServer binds it.
		server.waitFor();
	}

	private void open(String username) throws Exception
	{
		// A null name removes the stored one, so the screen opens asking for a name.
		RankingManager.getInstance().setUsername(username);
		activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		waitForAnswer();
	}

	// Until the scores or a dialog other than the name's show, 2 s at most.
	private void waitForAnswer() throws Exception
	{
		// A name dialog does not end the wait, so open(null) runs the full 100 rounds before
		// answerDialog fills it in.
		for (int i = 0; i < 100 && activity.findViewById(R.id.scoreTable).getVisibility() != View.VISIBLE
				&& (dialog() == null || dialog().findViewById(R.id.username_edit) != null); i++)
		{
			Thread.sleep(20);
			// Idling runs the request results posted to the main thread.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private AlertDialog dialog()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog counts as none.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void answerDialog(String name, int button) throws Exception
	{
		EditText field = dialog().findViewById(R.id.username_edit);
		// Message dialogs have no name field, and callers pass null for them.
		if (field != null)
			field.setText(name);
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A name dialog is expected to clear its field once a button is pressed.
		assertTrue(field == null || field.getText().length() == 0);
		waitForAnswer();
	}

	private TableRow row(int index)
	{
		return (TableRow) ((TableLayout) activity.findViewById(R.id.scoreContainer)).getChildAt(index);
	}

	// A line a row: its cells, then its colour.
	private String rows()
	{
		String rows = "";
		// getChildAt gives null past the last row, which ends the loop.
		for (int i = 0; row(i) != null; i++)
		{
			for (int j = 0; j < row(i).getChildCount(); j++)
				rows += ((TextView) row(i).getChildAt(j)).getText() + " ";
			// A row with no background counts as colour 0.
			rows += (row(i).getBackground() == null ? 0 : ((ColorDrawable) row(i).getBackground()).getColor()) + "\n";
		}
		return rows;
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void submittedNameSignsInAndShowsTheRanking() throws Exception
	{
		open(null);
		// The padded name is expected to be stored trimmed, with a user id saved from the sign-in.
		answerDialog("  Bob ", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Bob", RankingManager.getInstance().getUsername());
		assertNotEquals(0, RankingManager.getInstance().getUserId());
		assertEquals(View.GONE, activity.findViewById(android.R.id.progress).getVisibility());
		assertEquals("1. Alice 7 5400 02/11/26" + GREY + "2. Carol 6 4200 15/10/26 0\n3. Bob 5 3100 20/11/26" + RED
				+ " YOU! 0 0" + RED, rows());
		// 1.2 times the medium text's 18 sp, at 2 pixels a sp.
		assertEquals(43.2f, ((TextView) row(0).getChildAt(0)).getTextSize(), .01f);
	}

	@Test
	public void blankNameOrCancelLoadsWithoutAUsername() throws Exception
	{
		open(null);
		// A blank name and a cancelled dialog both still load the table, but the matching row is
		// GREY rather than RED.
		answerDialog("   ", AlertDialog.BUTTON_POSITIVE);
		assertTrue(rows().contains("3. Bob 5 3100 20/11/26" + GREY));
		open(null);
		answerDialog("Bob", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(rows().contains("3. Bob 5 3100 20/11/26" + GREY));
		assertNull(RankingManager.getInstance().getUsername());
	}

	@Test
	public void difficultySwitchShowsOnlyThatDifficulty() throws Exception
	{
		open("Erin");
		// Medium and then hard are clicked at once; the extra 300 ms lets any late medium answer
		// arrive, and the table must still hold the hard list alone.
		activity.findViewById(R.id.medium).performClick();
		activity.findViewById(R.id.hard).performClick();
		waitForAnswer();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1. Erin 3 1900 03/12/26" + RED + " YOU! 0 0" + RED, rows());
	}

	@Test
	public void unreachableServerOrEmptyListShowTheirDialogsWhoseOkCloses() throws Exception
	{
		// With no server the request cannot connect, giving the no-network dialog; an empty data
		// file later gives the out-of-service one.
		stopServer();
		open("Bob");
		assertEquals(activity.getString(R.string.no_network), shadowOf(dialog()).getMessage().toString());
		answerDialog(null, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		startServer("/dev/null");
		open("Bob");
		assertEquals(activity.getString(R.string.out_of_service), shadowOf(dialog()).getMessage().toString());
		answerDialog(null, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingTheScreenCancelsThePendingRequestAndReturningLoadsIt() throws Exception
	{
		stopServer();
		RankingManager.getInstance().setUsername("Bob");
		ActivityController<ScoreActivity> screen;
		// A server that never answers, then goes: dialog 1 unless the sign-in was cancelled.
		try (ServerSocket silent = new ServerSocket(8642))
		{
			// Pausing inside the block means the sign-in is still waiting on the silent socket
			// when the screen leaves.
			screen = Robolectric.buildActivity(ScoreActivity.class).setup().pause();
		}
		activity = screen.get();
		waitForAnswer();
		assertNull(dialog());
		startServer("stubs/scores.txt");
		// Resuming with the real server running is expected to load the table again.
		screen.resume();
		waitForAnswer();
		assertTrue(rows().contains("Bob 5 3100 20/11/26" + RED));
	}
}
