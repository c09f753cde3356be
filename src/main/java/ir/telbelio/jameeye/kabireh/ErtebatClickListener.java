/*
 * Opens ErtebatJKActivity from the dashboard. It reads the ertebat string resource at click time
 * and passes it as the "title" extra.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;
import android.view.View;

final class ErtebatClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	ErtebatClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = activity.getString(R.string.ertebat);
		Intent intent = new Intent(activity, ErtebatJKActivity.class).putExtra(
				"title", title);
		activity.startActivity(intent);
	}
}
