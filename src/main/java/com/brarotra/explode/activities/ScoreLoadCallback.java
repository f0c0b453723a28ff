package com.brarotra.explode.activities;

import com.brarotra.explode.data.ranking.ScoreList;
import com.brarotra.explode.ranking.RankingRequest;

/**
 * Shows the scores; a failed load shows dialog 1 (no network) or 2 (out of service).
 */
class ScoreLoadCallback implements RankingRequest.Callback
{
	final ScoreActivity activity;

	ScoreLoadCallback(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoaded(Object scores)
	{
		try
		{
			// A result that is not a ScoreList, or any RuntimeException while showing, ends in
			// dialog 2 instead of a crash.
			activity.showScores((ScoreList) scores);
		}
		catch (RuntimeException e)
		{
			// An empty list: out of service.
			activity.showDialog(2);
		}
	}

	@Override
	public void onFailed(boolean noNetwork)
	{
		activity.showDialog(noNetwork ? 1 : 2);
	}
}
