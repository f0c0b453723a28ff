package com.brarotra.ndk.graphics;

/**
 * Stand-in for the native sprite renderer: it keeps what it is given and draws nothing.
 */
public class Sprite
{
	Integer texture;
	float width, height, x, y, angle, alpha;

	public void setTexture(Integer texture)
	{
		this.texture = texture;
	}

	public void setSize(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTransform(float x, float y, float angle)
	{
		setPosition(x, y);
		this.angle = angle;
	}

	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}

	public void draw(float alpha)
	{
	}
}
