/*
 * Click handler for the dashboard's about button. It starts AboutActivity with a type tag, the raw
 * about resource id and a title as intent extras.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	AboutClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AboutActivity.class)
		.putExtra("typeShow", "about")
		.putExtra("textFile", R.raw.about)
		.putExtra("title", "درباره");
		activity.startActivity(intent);
	}
}
