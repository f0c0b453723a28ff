/*
 * Checks a 2 by 4 block's edges after placement, and that animating for the same time twice lands
 * on the same height.
 */
package com.brarotra.explode.shapes;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlockTest
{
	private final Block block = new Block(0, 2f, 4f) {};

	@Test
	public void placementPutsTheEdgesWhereAsked()
	{
		// x is the centre and y the bottom, so width 2 spans 0 to 2 and height 4 reaches 7.
		block.placeOnTop(1f, 3f);
		assertEquals(3f, block.getBottom(), 0f);
		assertEquals(7f, block.getTop(), 0f);
		assertEquals(0f, block.getLeft(), 0f);
		assertEquals(2f, block.getRight(), 0f);
		block.placeOnBottom(1f, 3f);
		assertEquals(3f, block.getTop(), 0f);
	}

	@Test
	public void animateGivesTheSameStateForTheSameTime()
	{
		block.placeOnTop(0f, 0f);
		block.animate(1.5f);
		block.update(0f);
		float animated = block.position.y;
		// Unanimated, the centre would be at half the height, 2.
		assertNotEquals(2f, animated, 1e-6f);
		block.animate(1.5f);
		block.update(0f);
		assertEquals(animated, block.position.y, 0f);
	}
}
