/*
 * Sends one query to the ranking server on a background thread, parses the JSON answer into either
 * a user id or a ScoreList, and hands it to the callback on the main thread. A sign-in's id is
 * saved to the RankingManager before the callback runs, so the callback can load scores with it.
 */
package com.brarotra.explode.ranking;

import android.net.Uri;
import android.os.AsyncTask;

import com.brarotra.explode.data.ranking.ScoreEntry;
import com.brarotra.explode.data.ranking.ScoreList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Scanner;

/**
 * One call to the ranking server, off the main thread; once cancelled, it never calls back.
 */
public class RankingRequest extends AsyncTask<String, Void, Object>
{
	public interface Callback
	{
		void onLoaded(Object result);

		void onFailed(boolean noNetwork);
	}

	private final Callback callback;
	private boolean noNetwork;

	public RankingRequest(Callback callback)
	{
		this.callback = callback;
	}

	public void load(int userId, int difficulty)
	{
		// For user 42 on difficulty 1 the query is "scores?user=42&difficulty=1", appended to the
		// server URL.
		execute("scores?user=" + userId + "&difficulty=" + difficulty);
	}

	/**
	 * An AsyncTask runs only once, so each instance can serve a single load or register.
	 */
	void register(String username)
	{
		execute("register?name=" + Uri.encode(username));
	}

	public void cancel()
	{
		cancel(true);
	}

	@Override
	protected Object doInBackground(String... query)
	{
		try
		{
			// The stored URL is used as a prefix with no separator added, so it has to end where
			// the query begins.
			HttpURLConnection connection = (HttpURLConnection) new URL(RankingManager.getInstance().serverUrl + query[0]).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
			if (answer.has("userId"))
				return answer.getInt("userId");
			ScoreList scores = new ScoreList();
			scores.playerIndex = answer.getInt("playerIndex");
			JSONArray rows = answer.getJSONArray("entries");
			scores.entries = new ScoreEntry[rows.length()];
			for (int i = 0; i < rows.length(); i++)
			{
				JSONObject row = rows.getJSONObject(i);
				ScoreEntry entry = scores.entries[i] = new ScoreEntry();
				entry.name = row.getString("name");
				entry.level = row.getInt("level");
				entry.score = row.getInt("score");
				entry.date = row.has("date") ? new Date(row.getLong("date")) : null;
			}
			return scores;
		}
		catch (IOException | JSONException e)
		{
			// Connection and read errors mean no network; a malformed answer or a missing key
			// means out of service, as does a non-OK status above.
			noNetwork = e instanceof IOException;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result)
	{
		if (result == null)
			callback.onFailed(noNetwork);
		else
		{
			// A sign-in's answer is the user id.
			if (result instanceof Integer)
				RankingManager.getInstance().setUserId((Integer) result);
			callback.onLoaded(result);
		}
	}
}
