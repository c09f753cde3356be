/*
 * Wraps ZiyaratNameActivity.updateProgress as a Runnable so it can be handed to code that runs
 * Runnables, holding only that activity.
 */
package ir.telbelio.jameeye.kabireh;

/**
 * Each run forwards to the activity's updateProgress; this object keeps no state except that
 * activity.
 */
final class UpdateProgressRunnable implements Runnable {

	final ZiyaratNameActivity activity;

	UpdateProgressRunnable(ZiyaratNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.updateProgress();
	}
}
