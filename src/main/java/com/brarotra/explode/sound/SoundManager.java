/*
 * One process-wide mute flag, unmuted at start, that the menu's sound buttons flip.
 */
package com.brarotra.explode.sound;

public class SoundManager
{
	private static final SoundManager instance = new SoundManager();
	private boolean muted;

	public static SoundManager getInstance()
	{
		return instance;
	}

	public boolean isMuted()
	{
		return muted;
	}

	public void setMuted(boolean muted)
	{
		this.muted = muted;
	}
}
