/*
 * Base for drawable game objects: subclasses supply the edges, size, update and render, while this
 * class keeps the centre as origin plus an animation offset scaled by the size.
 */
package com.brarotra.framework.entities;

import android.graphics.PointF;

import com.brarotra.framework.events.EventListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * A thing of the game. position is its centre: where setPosition put it, moved by the animation's
 * offset, in fractions of its size.
 */
public abstract class Entity
{
	public final PointF position = new PointF();
	public float angle;
	protected float alpha = 1f;
	private final PointF origin = new PointF();
	private final PointF animationOffset = new PointF();

	public abstract void update(float dt);

	public abstract void render(GL10 gl, float alpha);

	public abstract void setEventListener(EventListener listener);

	public abstract float getLeft();

	public abstract float getRight();

	public abstract float getBottom();

	public abstract float getTop();

	public abstract float getWidth();

	public abstract float getHeight();

	public void setPosition(float x, float y)
	{
		origin.set(x, y);
		updateTransform();
	}

	public void updateTransform()
	{
		// With origin (2, 3), height 4 and a y offset of 0.5, position.y is 5.
		position.set(origin.x + animationOffset.x * getWidth(), origin.y + animationOffset.y * getHeight());
	}

	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}

	public void resetAnimation()
	{
		// Only the offset is cleared; position keeps the old offset until the next
		// updateTransform.
		animationOffset.set(0, 0);
	}

	public PointF getAnimationTarget()
	{
		// The offset itself is returned, so changes made to it show in position after
		// updateTransform.
		return animationOffset;
	}
}
