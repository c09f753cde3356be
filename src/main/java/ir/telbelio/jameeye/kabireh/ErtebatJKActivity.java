/*
 * Contact screen with custom fonts on the title and on the message box. The send button goes to
 * SendSmsClickListener, which reads messageInput directly. messageInput and sendButton are
 * package-visible and only valid after onCreate has called setContentView.
 */
package ir.telbelio.jameeye.kabireh;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ErtebatJKActivity extends Activity {

	EditText messageInput;
	ImageView sendButton;
	String promptText = "لطفا متن را وارد نمایید";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.ertebat);

		/** TextView For Letter */
		String fontPath = "font/" + "mitra.ttf";
		Typeface titleTypeface = Typeface.createFromAsset(getAssets(), fontPath);
		TextView textview = (TextView) this.findViewById(R.id.title_send);
		textview.setTypeface(titleTypeface);
		textview.setText(this.getString(R.string.ertebat));
		/** TextView For Letter */

		messageInput = (EditText) findViewById(R.id.message_txt);
		sendButton = (ImageView) findViewById(R.id.send_btn);
		String messageFontPath = "font/" + "BNazanin.ttf";
		Typeface messageTypeface = Typeface.createFromAsset(getAssets(), messageFontPath);
		messageInput.setTypeface(messageTypeface);
		// The hint joins two string resources with a newline, so they show on separate lines of
		// the empty box.
		messageInput.setHint(this.getString(R.string.ertebat_text_1) + "\n"
				+ this.getString(R.string.ertebat_text_2));
		sendButton.setOnClickListener(new SendSmsClickListener(this));
	}

}
