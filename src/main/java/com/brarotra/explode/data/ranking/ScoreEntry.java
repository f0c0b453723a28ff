/*
 * One ranking row; date is null when the server sends none.
 */
package com.brarotra.explode.data.ranking;

import java.util.Date;

public class ScoreEntry
{
	public String name;
	public int level;
	public int score;
	public Date date;
}
