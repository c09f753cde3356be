/*
 * Saves the font size for ZiyaratNameActivity the same way the about screen does. Progress plus
 * font_size_min goes under "font_size" in default preferences, so both screens share one size, and
 * the SermonAdapter is then refreshed. Returning false lets the SeekBar handle the touch too.
 */
package ir.telbelio.jameeye.kabireh;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import ir.telbelio.jameeye.kabireh.widgets.SermonAdapter;

final class ZiyaratFontSizeTouchListener implements View.OnTouchListener {
	final ZiyaratNameActivity activity;
	final SermonAdapter adapter;

	ZiyaratFontSizeTouchListener(ZiyaratNameActivity activity, SermonAdapter adapter) {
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
