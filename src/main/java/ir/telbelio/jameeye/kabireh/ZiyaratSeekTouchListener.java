/*
 * Forwards each touch on the player's progress bar to seekToProgress, and returns false so the bar
 * still follows the finger.
 */
package ir.telbelio.jameeye.kabireh;

import android.view.MotionEvent;
import android.view.View;

final class ZiyaratSeekTouchListener implements View.OnTouchListener {
	final ZiyaratNameActivity activity;

	ZiyaratSeekTouchListener(ZiyaratNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.seekToProgress(v);
		return false;
	}
}
