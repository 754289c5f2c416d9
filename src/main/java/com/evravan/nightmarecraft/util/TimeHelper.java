/*
 * Millisecond stopwatch: reset stores the current time, and hasPassed(500) is true once more than
 * 500 ms have gone by.
 */
package com.evravan.nightmarecraft.util;

public class TimeHelper
{
	private long lastMS = -1;
	
	public boolean hasPassed(long ms)
	{
		return System.currentTimeMillis() - ms > lastMS;
	}
	
	public void reset()
	{
		lastMS = System.currentTimeMillis();
	}
}
