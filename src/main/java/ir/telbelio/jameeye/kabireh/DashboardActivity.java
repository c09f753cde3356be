/*
 * Main menu screen, locked to portrait with no title bar. Each of the five image buttons gets its
 * own listener holding this activity, and each listener starts another screen. The ziyarat and
 * hekayat buttons both open ZiyaratNameActivity with different raw text resources. The others open
 * the gallery, the contact form and the about page.
 */
package ir.telbelio.jameeye.kabireh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class DashboardActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.dashboard);

		/** Define Menu Button */
		ImageView ziyarat_btn = (ImageView) findViewById(R.id.ziyarat_btn);
		ImageView hekayat_btn = (ImageView) findViewById(R.id.hekayat_btn);
		ImageView image_btn = (ImageView) findViewById(R.id.image_btn);
		ImageView ertebat_btn = (ImageView) findViewById(R.id.ertebat_btn);
		ImageView about_btn = (ImageView) findViewById(R.id.about_btn);
		/** Define Menu Button */

		/** Define Click Listener Of Main Menu Button */
		ziyarat_btn.setOnClickListener(new ZiyaratClickListener(this));
		hekayat_btn.setOnClickListener(new HekayatClickListener(this));
		image_btn.setOnClickListener(new GalleryClickListener(this));
		ertebat_btn.setOnClickListener(new ErtebatClickListener(this));
		about_btn.setOnClickListener(new AboutClickListener(this));
		/** Define Click Listener Of Main Menu Button */
		
	}

}
