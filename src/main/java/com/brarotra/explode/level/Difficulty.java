/*
 * Three difficulty levels; Easy has ordinal 0, Medium 1, Hard 2.
 */
package com.brarotra.explode.level;

public enum Difficulty
{
	Easy, Medium, Hard
}
