/*
 * Opens ZiyaratNameActivity with R.raw.hekayat as the "resource" extra. That value sends the
 * screen down its text-only branch, with no player.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;
import android.view.View;

final class HekayatClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	HekayatClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ZiyaratNameActivity.class)
		.putExtra("resource", R.raw.hekayat);
		activity.startActivity(intent);
	}
}
