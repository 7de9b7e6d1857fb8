/*
 * The caller still has to call start, and every instance gets the same fixed name.
 */
package com.lorvaren;

/**
 * Background worker of the ad module; a daemon, so it never holds the process open.
 */
public class RunThread extends Thread {
	public RunThread(Runnable task)
	{
		super(task, "RunThread");
		setDaemon(true);
	}
}
