package com.brarotra.explode.activities;

import com.brarotra.explode.ranking.RankingRequest;

/**
 * Signed in, loads the scores; a failed sign-in shows dialog 1 or 2.
 */
class UserRegisterCallback implements RankingRequest.Callback
{
	final ScoreActivity activity;

	UserRegisterCallback(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoaded(Object userId)
	{
		// RankingRequest stores the user id before calling this, so the reload can use it.
		activity.refreshScores();
	}

	@Override
	public void onFailed(boolean noNetwork)
	{
		activity.showDialog(noNetwork ? 1 : 2);
	}
}
