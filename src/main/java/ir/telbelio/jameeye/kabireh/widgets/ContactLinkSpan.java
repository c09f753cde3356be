/*
 * A clickable text span that, when tapped, opens an app to reach the contact text it holds. Text
 * containing "@" opens a mail chooser. Text containing one of two fixed numbers opens the dialer,
 * and text containing a third fixed number opens an SMS screen. It launches everything through the
 * owning TextAdapter's context, and TextAdapter creates these spans for its "em", "tel" and "pa"
 * rows.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.jameeye.kabireh.R;

public class ContactLinkSpan extends ClickableSpan {
	public String contact;
	/**
	 * Supplies the context used for string resources and for starting activities.
	 */
	final TextAdapter owner;

	public ContactLinkSpan(TextAdapter textAdapter, String contact) {
		this.owner = textAdapter;
		this.contact = contact;

	}

	@Override
	public void onClick(View widget) {
		// The "@" test runs first, so text holding both an "@" and a number opens mail. Text that
		// matches no branch makes the tap do nothing.
		if (this.contact.indexOf("@") > -1) {
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {this.contact});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					this.owner.context.getString(R.string.mail_subject));
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					this.owner.context.getString(R.string.mail_text));
			emailIntent.setType("message/rfc822");
			this.owner.context.startActivity(Intent.createChooser(emailIntent,
					this.owner.context.getString(R.string.select_mail)));
		} else if ((this.contact.indexOf("02500000000") > -1)
				|| (this.contact.indexOf("09100000000") > -1)) {
			Intent dialIntent;
			// The dialed number is the fixed literal, not the contact text. If both numbers
			// appear, the first check wins.
			if (contact.indexOf("02500000000") > -1) {
				dialIntent =
						new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02500000000"));
			} else {
				dialIntent =
						new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09100000000"));
			}
			// The new-task flag lets startActivity work when the adapter's context is not an
			// Activity.
			dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.owner.context.startActivity(dialIntent);
		} else if (this.contact.indexOf("30000000000001") > -1) {
			// If no app can show the SMS screen, the exception is caught and a toast is shown
			// instead of crashing.
			try {
				final Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.putExtra("address", "30000000000001");
				smsIntent.putExtra("sms_body", "");
				smsIntent.setType("vnd.android-dir/mms-sms");
				this.owner.context.startActivity(smsIntent);
			} catch (final Exception e) {
				Toast.makeText(this.owner.context,
						this.owner.context.getString(R.string.error_send_sms), Toast.LENGTH_LONG)
						.show();
				e.printStackTrace();
			}
		}
	}

}
