/*
 * Toggles playback from the popup's play button. It flips the activity's playing flag, swaps the
 * button icon, and either pauses or starts the player.
 */
package ir.telbelio.jameeye.kabireh;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
	final ZiyaratNameActivity activity;

	PlayPauseClickListener(ZiyaratNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// check for already playing
		synchronized (this) {
			if (activity.playing) {
				activity.playing = false;
				activity.playButton.setImageResource(R.drawable.btn_play);
				// Pause song
				activity.player.pause();
			} else {
				// The flag is set before startPlayback, because startPlayback only plays while
				// playing is true.
				activity.playing = true;
				activity.playButton.setImageResource(R.drawable.btn_pause);
				// Play song
				activity.startPlayback();
			}
		}
	}
}
