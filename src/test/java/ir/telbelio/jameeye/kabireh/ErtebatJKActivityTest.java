/*
 * Robolectric tests for the contact screen, opened with the intent that the dashboard's ertebat
 * button starts. Each test types or leaves the message empty, clicks send, and checks the SMS
 * intent that was started or the toast that was shown instead.
 */
package ir.telbelio.jameeye.kabireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErtebatJKActivityTest {

	static ErtebatJKActivity open() {
		return Robolectric.buildActivity(ErtebatJKActivity.class,
				StartTest.dashboardIntent(R.id.ertebat_btn)).setup().get();
	}

	@Test
	public void sendHandsTypedTextToSmsApp() {
		ErtebatJKActivity activity = open();
		EditText message = activity.findViewById(R.id.message_txt);
		// The field's hint is two string resources joined by a newline.
		assertEquals(activity.getString(R.string.ertebat_text_1) + "\n"
				+ activity.getString(R.string.ertebat_text_2), message.getHint().toString());
		message.setText("سلام و درود");
		activity.findViewById(R.id.send_btn).performClick();

		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The fixed number travels as "address" and the typed text as "sms_body".
		assertEquals("30001234567890", sms.getStringExtra("address"));
		assertEquals("سلام و درود", sms.getStringExtra("sms_body"));
	}

	@Test
	public void emptyMessageOnlyShowsToast() {
		ErtebatJKActivity activity = open();
		activity.findViewById(R.id.send_btn).performClick();
		assertEquals(activity.getString(R.string.send_message_toast), ShadowToast.getTextOfLatestToast());
		// An empty message produces only the toast; no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void failedStartShowsErrorToast() {
		ErtebatJKActivity activity = open();
		// checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
		// that no activity resolves, which forces the send to fail and shows the error toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		((EditText) activity.findViewById(R.id.message_txt)).setText("سلام");
		activity.findViewById(R.id.send_btn).performClick();
		assertEquals(activity.getString(R.string.error_send_sms), ShadowToast.getTextOfLatestToast());
	}
}
