/*
 * Holds the level number and its blocks in one shared instance that also renders the game screen;
 * the level selector sets the level and calls initialize, and each frame updates then draws every
 * block.
 */
package com.brarotra.explode.manager;

import android.opengl.GLSurfaceView;

import com.brarotra.explode.shapes.Block;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import meimou.mobzak.game.abundancery.R;

/**
 * The level to play and its blocks; the game screen's renderer.
 */
public class GameManager implements GLSurfaceView.Renderer
{
	private static final GameManager instance = new GameManager();
	/**
	 * Returned as is by getBlocks, so blocks a caller adds are updated and drawn from the next
	 * frame on.
	 */
	private final List<Block> blocks = new ArrayList<Block>();
	private int level = 1;
	private long lastFrame = System.nanoTime();

	public static GameManager getInstance()
	{
		return instance;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public List<Block> getBlocks()
	{
		return blocks;
	}

	// Builds the current level: level n is n blocks stacked from the ground.
	public void initialize()
	{
		blocks.clear();
		for (int i = 0; i < level; i++)
		{
			Block block = new Block(R.drawable.block, 1f, 1f) {};
			// Each block's bottom sits on the previous block's top; with 1 by 1 blocks, level 3
			// gives bottoms 0, 1 and 2.
			block.placeOnTop(0, i == 0 ? 0 : blocks.get(i - 1).getTop());
			blocks.add(block);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		lastFrame = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		long now = System.nanoTime();
		for (Block block : blocks)
		{
			// dt is the time since the previous frame in seconds, the same for every block of one
			// frame: a 16,000,000 ns gap gives 0.016.
			block.update((now - lastFrame) / 1e9f);
			block.render(gl, 1f);
		}
		lastFrame = now;
	}
}
