/*
 * A list adapter that renders an array of verses in an item_khotbeh row, alternating styling by
 * row parity. The constructor loads two asset fonts and computes a default text size. getView
 * inflates a row when none is recycled, wraps it in a SermonItemHolder and sets the typeface,
 * colour, size from preferences and text.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.telbelio.jameeye.kabireh.R;

public class SermonAdapter extends BaseAdapter {

	Context context;
	String[] verses;
	Typeface titleTypeface;
	Typeface bodyTypeface;
	/**
	 * When true, odd rows are grey and even rows use the title font.
	 */
	boolean dimmed;
	String bodyFontFile = "BNazanin.ttf";
	String titleFontFile = "BZarBd.ttf";
	SharedPreferences preferences;
	/**
	 * This default text size sits one third of the way from the minimum to the maximum dimension.
	 * For example, a min of 12 and a max of 30 gives 12 + 18/3 = 18.
	 */
	float fontSize;

	public SermonAdapter(Context context, String[] verses, boolean dimmed) {

		this.context = context;
		this.verses = verses;
		this.dimmed = dimmed;

		this.bodyTypeface = Typeface.createFromAsset(context.getAssets(), "font/" + this.bodyFontFile);
		this.titleTypeface =
				Typeface.createFromAsset(context.getAssets(), "font/" + this.titleFontFile);
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		this.fontSize =
				this.context.getResources().getDimension(R.dimen.font_size_min)
						+ ((this.context.getResources().getDimension(R.dimen.font_size_max) - this.context
								.getResources().getDimension(R.dimen.font_size_min)) / 3);
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return this.verses.length;
	}

	@Override
	public Object getItem(int position) {

		return this.verses[position];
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
			convertView = inflater.inflate(R.layout.item_khotbeh, null);
		}

		// A new holder runs findViewById on every call, because nothing is cached in the view tag.
		SermonItemHolder holder = new SermonItemHolder(this, convertView);

		// Dimmed: even rows get the title font in black and odd rows the body font in grey. Not
		// dimmed: every row gets the body font in black.
		if (position % 2 == 0) {
			if (this.dimmed) {
				holder.text.setTypeface(this.titleTypeface);
				holder.text.setTextColor(Color.BLACK);
			} else {
				holder.text.setTypeface(this.bodyTypeface);
				holder.text.setTextColor(Color.BLACK);
			}
		} else {
			holder.text.setTypeface(this.bodyTypeface);
			if (this.dimmed) {
				holder.text.setTextColor(Color.parseColor("#FF959595"));
			} else {
				holder.text.setTextColor(Color.BLACK);
			}
		}
		// The stored "font_size" string is parsed as a float. With no stored value, the default
		// above is used. A non-numeric stored value throws NumberFormatException.
		holder.text.setTextSize(Float.parseFloat(preferences.getString("font_size",
				String.valueOf(this.fontSize))));
		holder.text.setText(this.getItem(position).toString());

		return convertView;
	}

}
