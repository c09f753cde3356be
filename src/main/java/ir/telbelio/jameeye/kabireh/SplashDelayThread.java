/*
 * Starts the dashboard and finishes the splash. It is posted to a Handler, so run executes on the
 * main thread.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;

final class SplashDelayThread extends Thread{
	final SplashScreenPActivity activity;
	SplashDelayThread(SplashScreenPActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent toMain = new Intent(activity, DashboardActivity.class);
		activity.startActivity(toMain);
		activity.finish();
	}
}
