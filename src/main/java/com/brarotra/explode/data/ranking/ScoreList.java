/*
 * The ranking rows plus the playerIndex number the server sent.
 */
package com.brarotra.explode.data.ranking;

public class ScoreList
{
	public ScoreEntry[] entries;
	public int playerIndex;
}
