/*
 * A list adapter that renders marker-prefixed strings in item_show_text rows. Each row is centred,
 * uses the asset body font and accepts taps on links. getView checks the markers "bc", "cc", "em",
 * "tel", "web" and "pa" in that order. The first one found decides the styling, and the row shows
 * only the text after that marker. The "em", "tel" and "pa" rows attach a ContactLinkSpan, which
 * uses this adapter's context to launch mail, dial or SMS.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.telbelio.jameeye.kabireh.R;

public class TextAdapter extends BaseAdapter {
	Context context;
	String[] texts;
	Typeface typeface;
	SharedPreferences preferences;
	float fontSize;

	public TextAdapter(Context context, String[] texts) {
		this.context = context;
		this.texts = texts;

		this.typeface = Typeface.createFromAsset(this.context.getAssets(),
				"font/" + "BNazanin.ttf");
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		// This default sits one third of the way between the min and max dimensions, e.g. 12 and
		// 30 give 18. It is used when no "font_size" preference is stored.
		fontSize =
				this.context.getResources().getDimension(R.dimen.font_size_min)
						+ ((this.context.getResources().getDimension(R.dimen.font_size_max) - this.context
								.getResources().getDimension(R.dimen.font_size_min)) / 3);

	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return this.texts.length;
	}

	@Override
	public Object getItem(int position) {

		return this.texts[position];
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater =
					(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_show_text, null);
		}
		TextItemHolder holder = new TextItemHolder(this, convertView);
		holder.text.setTypeface(this.typeface);
		// Without LinkMovementMethod, taps on a ClickableSpan such as ContactLinkSpan would not
		// reach its onClick.
		holder.text.setMovementMethod(LinkMovementMethod.getInstance());

		String text = this.getItem(position).toString();
		SpannableString spannable = new SpannableString(text);
		holder.text.setGravity(Gravity.CENTER);

		// Enlarged header text
		if (text.indexOf("bc") > -1) {
			// The 1.5x span covers index 1 to the end. After subSequence it still covers the shown
			// text, so "bcTitle" shows "Title" enlarged. This branch never applies the preference
			// size.
			spannable.setSpan(new RelativeSizeSpan(1.5f), 1, text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.text.setTextColor(Color.BLACK);
			holder.text.setText(spannable.subSequence(text.indexOf("bc") + 2, spannable.length()));
		} else if (text.indexOf("cc") > -1) {
			holder.text.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(this.fontSize))));
			holder.text.setTextColor(Color.BLACK);
			holder.text.setText(spannable.subSequence(text.indexOf("cc") + 2, spannable.length()));
		} else if (text.indexOf("em") > -1) {
			// The contact is everything from index 2, so "emname@host" yields "name@host" and the
			// span covers the text after "em".
			spannable.setSpan(new ContactLinkSpan(this, text.substring(2, text.length())),
					text.indexOf("em") + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.text.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(this.fontSize))));
			holder.text.setText(spannable.subSequence(text.indexOf("em") + 2, spannable.length()));
		} else if (text.indexOf("tel") > -1) {
			// The contact still starts at index 2, so it includes the characters after "te".
			// ContactLinkSpan only searches for its numbers, so the extra prefix character does
			// not affect matching.
			spannable.setSpan(new ContactLinkSpan(this, text.substring(2, text.length())),
					text.indexOf("te") + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.text.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(this.fontSize))));
			holder.text.setText(spannable.subSequence(text.indexOf("tel") + 3, spannable.length()));
		} else if (text.indexOf("web") > -1) {
			holder.text.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(this.fontSize))));
			// The text after "web" is parsed as HTML, so anchor tags become URL spans that the
			// movement method makes tappable.
			holder.text.setText(Html.fromHtml(spannable.subSequence(text.indexOf("web") + 3,
					spannable.length()).toString()));
		} else if (text.indexOf("pa") > -1) {
			spannable.setSpan(new ContactLinkSpan(this, text.substring(2, text.length())),
					text.indexOf("pa") + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.text.setTextSize(Float.parseFloat(preferences.getString("font_size",
					String.valueOf(this.fontSize))));
			holder.text.setText(spannable.subSequence(text.indexOf("pa") + 2, spannable.length()));
		}
		// A row with none of the markers gets no new text, size or colour set here.
		return convertView;
	}

}
