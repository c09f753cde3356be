/*
 * Full-screen portrait splash. It posts SplashDelayThread with a delay, so after 1500 ms the
 * dashboard opens and the splash closes.
 */
package ir.telbelio.jameeye.kabireh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**  Represents an Application Loading Splash Screen Portrait   */

public class SplashScreenPActivity extends Activity {
	private int delayTime = 1500;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.splash);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A Handler created here binds to the main thread's looper, so the delayed run happens on
		// the UI thread.
		new Handler().postDelayed(new SplashDelayThread(this), delayTime);
	}

	
}
