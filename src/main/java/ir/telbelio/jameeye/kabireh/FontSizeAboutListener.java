/*
 * Saves the font size on each touch of the about screen's seek bar. The value is progress plus
 * font_size_min, stored as a string under "font_size", and the TextAdapter is then refreshed to
 * redraw. Returning false leaves the event to the SeekBar.
 */
package ir.telbelio.jameeye.kabireh;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import ir.telbelio.jameeye.kabireh.widgets.TextAdapter;

final class FontSizeAboutListener implements View.OnTouchListener {
	final AboutActivity activity;
	final TextAdapter adapter;

	FontSizeAboutListener(AboutActivity activity, TextAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		SeekBar sb = (SeekBar) v;
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor
				.putString(
						"font_size",
						String.valueOf(sb.getProgress()
								+ (int) activity.getResources().getDimension(
										R.dimen.font_size_min)));
		activity.prefsEditor.commit();
		adapter.refresh();
		return false;
	}
}
