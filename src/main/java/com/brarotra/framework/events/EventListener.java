/*
 * An empty marker type; entities take one through setEventListener.
 */
package com.brarotra.framework.events;

public interface EventListener
{
}
