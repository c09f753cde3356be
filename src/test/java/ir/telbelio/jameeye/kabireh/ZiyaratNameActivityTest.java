/*
 * Robolectric tests for the reading screen, which shows either the ziyarat text or the hekayat
 * stories depending on the dashboard button that opened it. The @Before hook makes every media
 * source a 10 s track, makes refused calls put the player into its error state, and keeps the
 * latest player's shadow in media. The tests cover row colours, the font-size preference shared by
 * both sections, and the popup player that a row tap opens: its play/pause icon, its seek bar
 * following the clock, replay after the end, and release when the activity is destroyed.
 */
package ir.telbelio.jameeye.kabireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ZiyaratNameActivityTest {

	/**
	 * Shadow of the most recently created player, set by the create listener; it stays null until
	 * a player exists.
	 */
	ShadowMediaPlayer media;

	@Before
	public void mediaDecoder() {
		// The host's part: Robolectric's MediaPlayer plays any source as 10 s of media, and a call
		// in a state that a device refuses puts it in the error state, as on a device.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			media = shadow;
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		});
	}

	static ActivityController<ZiyaratNameActivity> open(int buttonId) {
		Intent intent = StartTest.dashboardIntent(buttonId);
		// setup() takes the activity through resume, and the controller is returned so tests can
		// drive pause, stop and destroy.
		return Robolectric.buildActivity(ZiyaratNameActivity.class, intent).setup();
	}

	static TextView row(ListView list, int position) {
		// A null convertView makes the adapter build a new row, so any position can be read
		// without being laid out.
		return (TextView) list.getAdapter().getView(position, null, list);
	}

	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN at (0,0) is sent; the seek bars react to it without a matching UP.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	@Test
	public void ziyaratShowsHeadingsBlackAndBodiesGrey() {
		ZiyaratNameActivity activity = open(R.id.ziyarat_btn).get();
		assertEquals(activity.getString(R.string.ziyarat),
				((TextView) activity.findViewById(R.id.title_show_text)).getText().toString());
		ListView list = activity.findViewById(R.id.list_show_text);
		assertEquals(6, list.getAdapter().getCount());
		assertTrue(row(list, 0).getText().toString().startsWith("اَلسَّلامُ"));
		assertEquals(Color.BLACK, row(list, 0).getCurrentTextColor());
		// Rows 0 and 1 check both colours: heading rows are black and body rows are grey
		// 0xFF959595.
		assertEquals(0xFF959595, row(list, 1).getCurrentTextColor());
	}

	@Test
	public void hekayatRowsAllBlackWithoutPlayer() {
		ZiyaratNameActivity activity = open(R.id.hekayat_btn).get();
		assertEquals(activity.getString(R.string.hekayat),
				((TextView) activity.findViewById(R.id.title_show_text)).getText().toString());
		ListView list = activity.findViewById(R.id.list_show_text);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("حکایت نخست", row(list, 0).getText().toString());
		assertEquals(Color.BLACK, row(list, 0).getCurrentTextColor());
		assertEquals(Color.BLACK, row(list, 1).getCurrentTextColor());
		// The hekayat section creates no player and sets no row click listener, so tapping a row
		// does nothing.
		assertNull(activity.player);
		assertNull(list.getOnItemClickListener());
	}

	@Test
	public void seekBarTouchStoresTextSize() {
		ZiyaratNameActivity activity = open(R.id.ziyarat_btn).get();
		int min = (int) activity.getResources().getDimension(R.dimen.font_size_min);
		int max = (int) activity.getResources().getDimension(R.dimen.font_size_max);
		SeekBar bar = activity.findViewById(R.id.change_size_seekbar);
		// The bar spans the pixel range between the two dimensions, and its default progress is a
		// third of that range. For example, with a minimum of 12 and a maximum of 42 the max is 30
		// and the default progress is 10.
		assertEquals(max - min, bar.getMax());
		assertEquals((max - min) / 3, bar.getProgress());

		bar.setProgress(5);
		touch(bar);
		// The size is saved as a string under "font_size", holding the minimum plus the progress.
		assertEquals(String.valueOf(5 + min), PreferenceManager
				.getDefaultSharedPreferences(activity).getString("font_size", null));
		assertEquals(5 + min, row((ListView) activity.findViewById(R.id.list_show_text), 1)
				.getTextSize(), 0.01f);

		// The preference is shared by both sections, so reopening on hekayat turns the stored
		// minimum + 5 back into progress 5.
		SeekBar reopened = open(R.id.hekayat_btn).get().findViewById(R.id.change_size_seekbar);
		assertEquals(5, reopened.getProgress());
	}

	@Test
	public void rowTapShowsPlayerThatPlaysPausesAndFollowsTheClock() {
		ActivityController<ZiyaratNameActivity> controller = open(R.id.ziyarat_btn);
		ZiyaratNameActivity activity = controller.get();
		ListView list = activity.findViewById(R.id.list_show_text);
		list.performItemClick(row(list, 2), 2, 0);

		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ImageView play = popup.getContentView().findViewById(R.id.btnPlay_jameeye_kabireh);
		SeekBar progress = popup.getContentView().findViewById(R.id.songProgressBar_jameeye_kabireh);
		// The progress bar's max equals the track duration in milliseconds.
		assertEquals(10000, progress.getMax());

		play.performClick();
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.btn_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		// After 2500 ms of simulated time the bar reads 2000, not 2500, so it shows the position
		// at its last refresh rather than tracking the clock continuously.
		assertEquals(2000, progress.getProgress());

		progress.setProgress(7000);
		// Touching the progress bar seeks the player to the bar's value; the looper is idled so
		// posted work runs before the position is checked.
		touch(progress);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(7000, activity.player.getPosition());

		play.performClick();
		assertFalse(activity.player.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());

		play.performClick();
		// Playing again and then pausing the activity must stop playback.
		controller.pause();
		assertFalse(activity.player.isPlaying());
	}

	static ImageView playButtonAfterRowTap(ZiyaratNameActivity activity) {
		ListView list = activity.findViewById(R.id.list_show_text);
		list.performItemClick(row(list, 0), 0, 0);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btnPlay_jameeye_kabireh);
	}

	@Test
	public void playStartsAgainAfterTheTrackEnds() {
		ZiyaratNameActivity activity = open(R.id.ziyarat_btn).get();
		ImageView play = playButtonAfterRowTap(activity);
		play.performClick();
		// 11000 ms runs past the 10 s track, so playback has ended.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11000));
		assertFalse(activity.player.isPlaying());

		// The first tap after the end only clears the playing flag; the second one plays.
		play.performClick();
		play.performClick();
		assertTrue(activity.player.isPlaying());
	}

	@Test
	public void leavingBeforePlayingKeepsThePlayerAndFinishingReleasesIt() {
		ActivityController<ZiyaratNameActivity> controller = open(R.id.ziyarat_btn);
		ZiyaratNameActivity activity = controller.get();
		// Pausing and resuming before anything has played must leave a player that can still
		// start.
		controller.pause().resume();
		ImageView play = playButtonAfterRowTap(activity);
		play.performClick();
		assertTrue(activity.player.isPlaying());

		controller.pause().stop().destroy();
		// END is the MediaPlayer state after release(); the test idles 2000 ms after destroy
		// before checking for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(ShadowMediaPlayer.State.END, media.getState());
	}
}
