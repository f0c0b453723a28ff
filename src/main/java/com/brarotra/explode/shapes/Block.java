/*
 * An abstract textured rectangle entity: the constructor gives a sprite its texture and size, and
 * changes to position, transform and alpha are copied onto that sprite, so render only draws it.
 * Bounds come from the centre position plus half the stored width or height, and the placement
 * helpers turn an edge coordinate into a centre.
 */
package com.brarotra.explode.shapes;

import com.brarotra.framework.entities.Entity;
import com.brarotra.framework.entities.animation.Animator;
import com.brarotra.framework.events.EventListener;
import com.brarotra.ndk.graphics.Sprite;

import javax.microedition.khronos.opengles.GL10;

public abstract class Block extends Entity
{
    /**
     * Shared, mutable ratios handed to Animator.animate by every block's animate call, so changing
     * one affects all blocks.
     */
    public static float lowRatio = .25f;
    public static float midRatio = .5f;
    public static float highRatio = .3f;
	private Sprite graphics = new Sprite();
	private float width;
	private float height;

	public Block(Integer resourceId, float width, float height)
	{
		graphics.setTexture(resourceId);
		graphics.setSize(width, height);
		this.width = width;
		this.height = height;
	}

	@Override
	public void update(float dt)
	{
		updateTransform();
	}
	
	@Override
	public void setEventListener(EventListener listener) {}

	@Override
	public void render(GL10 gl, float alpha)
	{
		graphics.draw(alpha);
	}

	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x, y);

		graphics.setPosition(position.x, position.y);
	}

	@Override
	public void updateTransform()
	{
		super.updateTransform();
		// Runs on every update, so the sprite follows the angle as well as the position.
		graphics.setTransform(position.x, position.y, angle);
	}

	@Override
	public void setAlpha(float alpha)
	{
		super.setAlpha(alpha);

		graphics.setAlpha(alpha);
	}
	
	protected void animate(float dt)
	{
    	// Animation state is reset before each step is applied.
    	resetAnimation();
		Animator.animate(getAnimationTarget(), dt, lowRatio, midRatio, highRatio);
    }
	    
	// Centers the block so that its bottom edge lies at y.
	public void placeOnTop(float x, float y)
	{
		// E.g. height 2 and y 10 puts the centre at 11.
		setPosition(x, y + 0.5f * height);
	}
	
	// Centers the block so that its top edge lies at y.
	public void placeOnBottom(float x, float y)
	{
		setPosition(x, y - 0.5f * height);
	}
	
	@Override
	public float getLeft()
	{
		return position.x - 0.5f * width;
	}

	@Override
	public float getRight()
	{
		return position.x + 0.5f * width;
	}

	@Override
	public float getBottom()
	{
		return position.y - 0.5f * height;
	}

	@Override
	public float getWidth()
	{
		return width;
	}

	@Override
	public float getHeight()
	{
		return height;
	}

	@Override
	public float getTop()
	{
		return position.y + 0.5f * height;
	}
}
