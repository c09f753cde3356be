package ir.telbelio.jameeye.kabireh;

/**
 * Each run forwards to the activity's updateProgress; this object keeps no state except that
 * activity.
 */
final class ZiyaratNameRunnable implements Runnable {

	final ZiyaratNameActivity activity;

	ZiyaratNameRunnable(ZiyaratNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.updateProgress();
	}
}
