/*
 * Exercises the static wxcs helper against a fresh Robolectric Activity. setUp resets the static
 * flags that earlier tests change. create calls onCreate, then polls the LastReadConfigFile1
 * preference, because the config reload runs on a thread and stamps that key when done. serve
 * starts a local HttpServer whose status and body can change between requests, and hits counts
 * each fetch. Timed behaviour is driven through the main ShadowLooper and by rewriting stored
 * times such as firststart, the stamp, nlastshow and mLastShow, not by waiting.
 */
package com.lorvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.download.GameSelector;
import com.sun.net.httpserver.HttpServer;
import com.ui.localAdView;

@RunWith(RobolectricTestRunner.class)
public class WxcsTest {
	private static final String STAMP = "LastReadConfigFile1";

	private Activity activity;
	private HttpServer server;
	private final AtomicInteger hits = new AtomicInteger();
	/**
	 * These fields are volatile because the server's handler thread reads what the test thread
	 * writes.
	 */
	private volatile int status = 200;
	private volatile String body = "";

	@Before
	public void setUp() {
		wxcs.sisexitquit = false; // onDestroy would end the JVM with System.exit
		wxcs.s_bIsDestroy = false;
		wxcs.sbIsShowKgAuto = true;
		wxcs.s_strServer = "";
		wxcs.nlastshow = 0;
		wxcs.mLastShow = 0;
		activity = newActivity();
	}

	@After
	public void tearDown() {
		if (server != null)
			server.stop(0);
	}

	private static Activity newActivity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private String serve() throws Exception {
		// Port 0 lets the system choose a free port, which is read back to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/config.xml", ex -> {
			hits.incrementAndGet();
			byte[] b = body.getBytes("UTF-8");
			// A length of -1 sends no body when the body is empty; otherwise the exact byte count
			// is sent.
			ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(b);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/config.xml";
	}

	private int pref(String key) {
		return utility.Instance().getIntPreferencesValue(activity, key, 0);
	}

	/** Runs wxcs.onCreate and waits for its reload thread to move the stamp off old. */
	private void create(Activity act, int old) throws InterruptedException {
		wxcs.onCreate(act);
		// Waits up to 400 times 10 ms, about 4 s; if the stamp never moves, the test carries on
		// and its asserts decide.
		for (int i = 0; i < 400 && pref(STAMP) == old; i++)
			Thread.sleep(10);
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void onCreateReadsManifestReloadsAndTicks() throws Exception {
		// Taken in seconds because the stamp is compared in seconds.
		int before = (int) (System.currentTimeMillis() / 1000);
		create(activity, 0);
		assertTrue(wxcs.sbIsNormal); // UMENG_CHANNEL "default"
		assertFalse(wxcs.sbIsHimarket);
		assertEquals(1, wxcs.sVersionCode);
		assertEquals("com.freegame.huoregedou", wxcs.sPakName);
		assertTrue(wxcs.m_bReadConfigTimeOut); // no address: the reload failed
		assertTrue(pref(STAMP) >= before); // and was stamped all the same

		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Advancing by sdelaytime runs the first tick, which must leave message 120 queued for the
		// next.
		looper.idleFor(Duration.ofMillis(wxcs.sdelaytime)); // first tick
		assertTrue(wxcs.mHandler2.hasMessages(120)); // it posted the next
		android.os.Handler first = wxcs.mHandler2;
		// A second onCreate replaces mHandler2 and leaves the old handler without any 120.
		wxcs.onCreate(newActivity());
		assertFalse(first.hasMessages(120)); // a new activity's loop replaces the old one
		// With sbIsShowKgAuto false, no 120 is queued once spopintertime has passed.
		wxcs.sbIsShowKgAuto = false;
		looper.idleFor(Duration.ofSeconds(wxcs.spopintertime));
		assertFalse(wxcs.mHandler2.hasMessages(120));
	}

	@Test
	public void reloadStoresServedValues() throws Exception {
		// Served values are stored as int prefs: the spaces around 60 are tolerated, and the
		// non-numeric name reads back as 0.
		body = "<?xml version=\"1.0\"?><config><reflashtime>3</reflashtime>"
				+ "<name>x</name><spopintertime> 60 </spopintertime></config>";
		wxcs.s_strServer = serve();
		create(activity, 0);
		assertFalse(wxcs.m_bReadConfigTimeOut);
		assertEquals(3, pref("reflashtime"));
		assertEquals(60, pref("spopintertime"));
		assertEquals(0, pref("name"));

		// The stamp is fresh, so onCreate loads the stored reflashtime into s_nReflashInterval
		// without fetching, and hits stays 1.
		wxcs.onCreate(newActivity()); // within four days: no fetch, served interval read
		assertEquals(3, wxcs.s_nReflashInterval);
		assertEquals(1, hits.get());
	}

	@Test
	public void failedReloadReturnsMinusOneAndWaitsFullInterval() throws Exception {
		utility config = utility.Instance();
		// readConfigXML returns -1 for an empty address, a 500 status and a malformed body.
		// Nothing from the malformed body is stored.
		assertEquals(-1, config.readConfigXML(activity)); // empty address
		wxcs.s_strServer = serve();
		status = 500;
		assertEquals(-1, config.readConfigXML(activity));
		status = 200;
		body = "<config><reflashtime>3</config";
		assertEquals(-1, config.readConfigXML(activity));
		assertEquals(0, pref("reflashtime"));

		hits.set(0);
		status = 500;
		create(activity, 0);
		assertTrue(wxcs.m_bReadConfigTimeOut);
		int stamp = pref(STAMP);
		wxcs.onCreate(newActivity());
		assertEquals(1, hits.get()); // failure waits the full interval too

		// Sets the stamp one second past four days old; for example, stamp 1000000 becomes 654399.
		// The next onCreate must then fetch again.
		int stale = stamp - 3600 * 24 * 4 - 1;
		config.SaveIntPreference(activity, STAMP, stale);
		create(newActivity(), stale);
		assertEquals(2, hits.get());

		server.stop(0);
		server = null;
		// Once the server is stopped, the refused connection also gives -1.
		assertEquals(-1, config.readConfigXML(activity)); // refused
	}

	@Test
	public void showMoreOnly200SecondsAfterFirstCall() {
		// The first call stores firststart and answers false. Moving firststart back 200 s makes
		// the next call answer true.
		assertFalse(wxcs.IsShowMore(activity));
		int first = pref("firststart");
		assertTrue(first > 0);
		utility.Instance().SaveIntPreference(activity, "firststart", first - 200);
		assertTrue(wxcs.IsShowMore(activity));

		wxcs.showMore(activity);
		assertEquals(GameSelector.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void quitWithoutConfirmTearsDownOnHandler() throws Exception {
		create(activity, 0);
		// quit(null) only posts the teardown, which runs once the main looper idles.
		wxcs.quit(null);
		assertFalse(wxcs.s_bIsDestroy);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wxcs.s_bIsDestroy);
		assertNull(wxcs.s_MainActivity);
	}

	@Test
	public void quitWithConfirmTearsDownOnlyOnYes() throws Exception {
		create(activity, 0);
		wxcs.sisexitquit = true;
		// With sisexitquit set, quit2 shows a dialog first: the positive button labelled 否 leaves
		// everything running, and the negative labelled 是 tears down.
		wxcs.quit2(activity);
		Button no = dialog().getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("否", no.getText().toString());
		no.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wxcs.s_bIsDestroy);

		wxcs.quit2(activity);
		wxcs.sisexitquit = false; // "是" would otherwise exit the JVM
		Button yes = dialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("是", yes.getText().toString());
		yes.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wxcs.s_bIsDestroy);
	}

	@Test
	public void adsAreThrottled() throws Exception {
		create(activity, 0);
		long now = System.currentTimeMillis();
		// nlastshow is kept in milliseconds and mLastShow in seconds. Setting either back to just
		// inside its window makes the next call skip without restamping.
		wxcs.showcocoaad(activity);
		assertTrue(wxcs.nlastshow >= now);
		wxcs.nlastshow = now - 19 * 1000;
		wxcs.showcocoaad(activity);
		assertEquals(now - 19 * 1000, wxcs.nlastshow); // inside 20 s: skipped

		long sec = now / 1000;
		assertFalse(wxcs.showkgMedia()); // tried, nothing to show
		assertTrue(wxcs.mLastShow >= sec);
		// sshowtime - 5 seconds ago is inside the window, so showkgMedia returns true and
		// showMedia false, and neither touches mLastShow.
		long last = sec - wxcs.sshowtime + 5;
		wxcs.mLastShow = last;
		assertTrue(wxcs.showkgMedia()); // inside sshowtime: true, not tried
		assertFalse(wxcs.showMedia(activity));
		assertEquals(last, wxcs.mLastShow);
	}

	@Test
	public void adHeightBySideAndBannerOnlyForNullView() throws Exception {
		create(activity, 0);
		// The heights depend on the configured screen: 320x470 gives 54, 800x480 gives 81, and
		// 240x320 gives 40.
		RuntimeEnvironment.setQualifiers("w320dp-h470dp");
		assertEquals(54, wxcs.getMaxAdHeight());
		RuntimeEnvironment.setQualifiers("w800dp-h480dp");
		assertEquals(81, wxcs.getMaxAdHeight());
		RuntimeEnvironment.setQualifiers("w240dp-h320dp");
		assertEquals(40, wxcs.getMaxAdHeight());

		ViewGroup content = activity.findViewById(android.R.id.content);
		int n = content.getChildCount();
		// Passing a view adds nothing to content; only null adds a localAdView, placed at the
		// bottom.
		wxcs.AddAdview(activity, new View(activity));
		assertEquals(n, content.getChildCount());
		wxcs.AddAdview(activity, null);
		assertEquals(n + 1, content.getChildCount());
		View banner = content.getChildAt(n);
		assertTrue(banner instanceof localAdView);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
	}

	@Test
	public void backAsksToQuitOtherKeysPass() {
		// Only back is consumed. Its dialog's positive button, labelled 是, finishes the activity.
		assertFalse(wxcs.myOnKeydown(activity, KeyEvent.KEYCODE_MENU, null));
		assertTrue(wxcs.myOnKeydown(activity, KeyEvent.KEYCODE_BACK, null));
		Button yes = dialog().getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("是", yes.getText().toString());
		yes.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesServicesAndDestroyEndsTick() throws Exception {
		create(activity, 0);
		// onDestroy drops the pending 120 and sets both destroy flags. sisexitquit, set false in
		// setUp, keeps it from exiting the JVM.
		wxcs.onResume();
		wxcs.onPause();
		wxcs.onDestroy();
		assertFalse(wxcs.mHandler2.hasMessages(120));
		assertTrue(wxcs.shasdestroy);
		assertTrue(wxcs.s_bIsDestroy);
		assertNull(wxcs.s_MainActivity);
	}
}
