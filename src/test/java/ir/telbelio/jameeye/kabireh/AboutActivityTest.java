/*
 * Robolectric tests for the about screen, opened exactly as a user opens it: open() builds the
 * activity from the intent that the dashboard's about button starts, so every test here also
 * depends on that button. Rows are read through row(), which asks the list adapter for a fresh
 * view. clickLink fires the first ClickableSpan in a row and returns the activity intent that the
 * click started. The tests check the header size span, the visible row texts, the mail, phone and
 * SMS intents behind the links, and that the size seek bar sets the body text size.
 */
package ir.telbelio.jameeye.kabireh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	static AboutActivity open() {
		return Robolectric.buildActivity(AboutActivity.class,
				StartTest.dashboardIntent(R.id.about_btn)).setup().get();
	}

	static TextView row(AboutActivity activity, int position) {
		return ZiyaratNameActivityTest.row((ListView) activity.findViewById(R.id.list_show_text), position);
	}

	/** Clicks the link span of a row and returns the intent it starts. */
	static Intent clickLink(AboutActivity activity, int position) {
		TextView text = row(activity, position);
		Spanned spanned = (Spanned) text.getText();
		// Only the first ClickableSpan is clicked, so a row with no link throws
		// ArrayIndexOutOfBoundsException here.
		spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
		// getNextStartedActivity removes the intent from the shadow's queue, so successive clicks
		// each return their own intent, or null when nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rowsShowTextAfterTheirMarkers() {
		AboutActivity activity = open();
		assertEquals(activity.getString(R.string.about),
				((TextView) activity.findViewById(R.id.title_show_text)).getText().toString());
		TextView header = row(activity, 0);
		assertEquals("زیارت جامعه کبیره", header.getText().toString());
		Spanned spanned = (Spanned) header.getText();
		// The header row carries a RelativeSizeSpan that must be exactly 1.5, compared with a
		// delta of 0.
		assertEquals(1.5f, spanned.getSpans(0, spanned.length(), RelativeSizeSpan.class)[0]
				.getSizeChange(), 0f);
		assertEquals("info@example.org", row(activity, 3).getText().toString());
		assertEquals("تلفن: 02500000000", row(activity, 4).getText().toString());
		assertEquals("وبگاه ما", row(activity, 6).getText().toString());
		assertEquals("پیامک: 30000000000001", row(activity, 7).getText().toString());
	}

	@Test
	public void linksOpenMailDialerAndSms() {
		AboutActivity activity = open();
		Intent chooser = clickLink(activity, 3);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail link starts a chooser rather than the send intent itself, so the ACTION_SEND
		// intent and its address are read from the chooser's EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"info@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		Intent dial = clickLink(activity, 4);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02500000000", dial.getDataString());
		// Row 5 is a second phone link that dials a different number.
		assertEquals("tel:09100000000", clickLink(activity, 5).getDataString());

		Intent sms = clickLink(activity, 7);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		// SMS goes through ACTION_VIEW with the mms-sms MIME type, and the number is passed in the
		// "address" extra rather than in the data URI.
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("30000000000001", sms.getStringExtra("address"));
	}

	@Test
	public void seekBarTouchSetsBodySize() {
		AboutActivity activity = open();
		// getDimension returns pixels as a float, and the cast truncates it to match the size
		// arithmetic.
		int min = (int) activity.getResources().getDimension(R.dimen.font_size_min);
		SeekBar bar = activity.findViewById(R.id.change_size_seekbar);
		bar.setProgress(10);
		// Setting the progress alone is not enough: the size follows the bar once a touch reaches
		// it. The expected body size is the minimum plus the progress, so progress 10 gives
		// font_size_min + 10 pixels.
		ZiyaratNameActivityTest.touch(bar);
		assertEquals(10 + min, row(activity, 1).getTextSize(), 0.01f);
	}
}
