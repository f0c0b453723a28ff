package com.brarotra.framework.entities.animation;

import android.graphics.PointF;

public class Animator
{
	/**
	 * A hop: time seconds after its start the target offset is lifted by low, rising to mid after one
	 * second and settling at high after two.
	 */
	public static void animate(PointF target, float time, float low, float mid, float high)
	{
		float t = Math.max(0f, Math.min(time, 2f));
		// Adds to y: with low 0, mid 2 and high 1, t 1.5 adds 1.5.
		target.y += t < 1f ? low + (mid - low) * t : mid + (high - mid) * (t - 1f);
	}
}
