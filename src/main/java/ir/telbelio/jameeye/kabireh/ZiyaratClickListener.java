/*
 * Opens ZiyaratNameActivity with R.raw.jamee_kabireh as the "resource" extra, which selects that
 * screen's text-and-audio branch.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;
import android.view.View;

final class ZiyaratClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	ZiyaratClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ZiyaratNameActivity.class)
				.putExtra("resource", R.raw.jamee_kabireh);
		activity.startActivity(intent);
	}
}
