/*
 * Hands the contact text to the device's messaging app. With text present, it starts a view intent
 * of the SMS type carrying a fixed recipient and the message as its body. Empty input shows a
 * reminder toast instead.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SendSmsClickListener implements View.OnClickListener {
	final ErtebatJKActivity activity;

	SendSmsClickListener(ErtebatJKActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (activity.messageInput.getText().length() > 0) {
				Intent msg = new Intent(Intent.ACTION_VIEW);
				msg.putExtra("address", "30001234567890");
				msg.putExtra("sms_body", activity.messageInput.getText()
						.toString());
				msg.setType("vnd.android-dir/mms-sms");
				activity.startActivity(msg);
			} else {
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.send_message_toast),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any exception here, such as no app being able to handle the intent, shows the error
			// toast.
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.error_send_sms),
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
}
