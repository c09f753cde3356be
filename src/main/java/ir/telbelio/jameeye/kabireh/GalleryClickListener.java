/*
 * Opens GalleryActivity from the dashboard, passing the tasavir string as the "title" extra that
 * the gallery shows as its heading.
 */
package ir.telbelio.jameeye.kabireh;

import android.content.Intent;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
	final DashboardActivity activity;

	GalleryClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = activity.getString(R.string.tasavir);
		Intent intent = new Intent(activity, GalleryActivity.class).putExtra(
				"title", title);
		activity.startActivity(intent);
	}
}
