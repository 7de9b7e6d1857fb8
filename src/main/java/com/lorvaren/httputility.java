/*
 * Fetches a whole HTTP response as text through one shared instance. Instance creates it under a
 * lock on first use, and initPara puts the timeout back to 20 s. getString applies the timeout to
 * both connecting and reading, buffers the body and decodes it as UTF-8. Failures are logged
 * through utility.Log and returned as null, so callers only ever check for null.
 */
package com.lorvaren;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the ad module, with a time limit on connecting and on reading.
 */
public class httputility {
	/** 20 seconds, as wxcs.LOADTIMEOUT. */
	static final int TIMEOUT = 20 * 1000;

	private static httputility sInstance = null;

	/**
	 * Read on every getString call, so a change applies from the next request.
	 */
	int mTimeout = TIMEOUT;

	public static synchronized httputility Instance()
	{
		if (sInstance == null)
		{
			sInstance = new httputility();
		}
		return sInstance;
	}

	/** Resets the request parameters. */
	public void initPara()
	{
		mTimeout = TIMEOUT;
	}

	/**
	 * Returns the body of strUrl as UTF-8 text, or null when the address is empty, the server
	 * does not answer 200 in time, or the connection fails.
	 */
	public String getString(String strUrl)
	{
		if (strUrl == null || strUrl.length() == 0)
		{
			return null;
		}
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) new URL(strUrl).openConnection();
			conn.setConnectTimeout(mTimeout);
			conn.setReadTimeout(mTimeout);
			// Any status other than 200, other 2xx codes included, returns null without reading
			// the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies 4 KB at a time until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) > 0;)
			{
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		}
		catch (Exception e)
		{
			utility.Log("httputility", "request failed: " + e);
			return null;
		}
		finally
		{
			// Runs on every path, so the early null returns disconnect too.
			if (conn != null)
			{
				conn.disconnect();
			}
		}
	}
}
