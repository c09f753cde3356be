/*
 * Robolectric tests of how the app starts. One test launches whatever activity the manifest
 * declares as the launcher and checks its timed hand-off to the dashboard. The other clicks each
 * dashboard button and checks the target and extras of the intent it starts. The other test
 * classes build their activities from dashboardIntent, so a change to a button's intent shows up
 * in their tests as well.
 */
package ir.telbelio.jameeye.kabireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Clicks a dashboard button and returns the intent it starts. */
	static Intent dashboardIntent(int buttonId) {
		// setupActivity takes the dashboard through create, start and resume, so its click
		// listeners are in place.
		DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
		dashboard.findViewById(buttonId).performClick();
		return shadowOf(dashboard).getNextStartedActivity();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void launcherShowsSplashThenOpensDashboard() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher is looked up from the package manager rather than named here, so the test
		// follows the manifest.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		// Nothing has started after 1000 ms, and the dashboard has started after 1500 ms in total,
		// so the splash delay must be over 1000 ms and at most 1500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself once it has opened the dashboard.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void dashboardButtonsOpenTheirSections() {
		Context context = RuntimeEnvironment.getApplication();
		Intent ziyarat = dashboardIntent(R.id.ziyarat_btn);
		assertEquals(ZiyaratNameActivity.class.getName(), ziyarat.getComponent().getClassName());
		// The ziyarat and hekayat buttons both open ZiyaratNameActivity and differ only in the raw
		// resource passed in the "resource" extra; a default of 0 would mean the extra is missing.
		assertEquals(R.raw.jamee_kabireh, ziyarat.getIntExtra("resource", 0));

		Intent hekayat = dashboardIntent(R.id.hekayat_btn);
		assertEquals(ZiyaratNameActivity.class.getName(), hekayat.getComponent().getClassName());
		assertEquals(R.raw.hekayat, hekayat.getIntExtra("resource", 0));

		Intent gallery = dashboardIntent(R.id.image_btn);
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(context.getString(R.string.tasavir), gallery.getStringExtra("title"));

		Intent ertebat = dashboardIntent(R.id.ertebat_btn);
		assertEquals(ErtebatJKActivity.class.getName(), ertebat.getComponent().getClassName());
		assertEquals(context.getString(R.string.ertebat), ertebat.getStringExtra("title"));

		Intent about = dashboardIntent(R.id.about_btn);
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
	}
}
