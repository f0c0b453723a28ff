package com.brarotra.ndk.graphics;

/**
 * Stand-in for the native sprite renderer: it draws nothing.
 */
public class Sprite
{
	public void setTexture(Integer texture)
	{
	}

	public void setSize(float width, float height)
	{
	}

	public void setPosition(float x, float y)
	{
	}

	public void setTransform(float x, float y, float angle)
	{
	}

	public void setAlpha(float alpha)
	{
	}

	public void draw(float alpha)
	{
	}
}
