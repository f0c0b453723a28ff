/*
 * Keeps the player's name, user id and per-difficulty level and score in shared preferences behind
 * one instance; initialize has to run first, since every accessor reads through the preferences it
 * stores.
 */
package com.brarotra.explode.ranking;

import android.content.SharedPreferences;

/**
 * The player's ranking data, in the app's preferences.
 */
public class RankingManager
{
	private static final RankingManager instance = new RankingManager();
	private SharedPreferences preferences;
	String serverUrl;

	public static void initialize(SharedPreferences preferences, String serverUrl)
	{
		instance.preferences = preferences;
		instance.serverUrl = serverUrl;
	}

	public static RankingManager getInstance()
	{
		return instance;
	}

	public String getUsername()
	{
		return preferences.getString("username", null);
	}

	public void setUsername(String username)
	{
		preferences.edit().putString("username", username).commit();
	}

	public int getUserId()
	{
		return preferences.getInt("userId", 0);
	}

	public int getLevel(int difficulty)
	{
		// Keys join the name and the difficulty number, so difficulty 2 reads "level2"; unset keys
		// give 0.
		return preferences.getInt("level" + difficulty, 0);
	}

	public int getScore(int difficulty)
	{
		return preferences.getInt("score" + difficulty, 0);
	}

	void setUserId(int userId)
	{
		preferences.edit().putInt("userId", userId).commit();
	}

	// Registers the username; the request keeps the user id that comes back.
	public RankingRequest signIn(RankingRequest.Callback callback)
	{
		// The returned request lets the caller cancel the sign-in before it answers.
		RankingRequest request = new RankingRequest(callback);
		request.register(getUsername());
		return request;
	}
}
