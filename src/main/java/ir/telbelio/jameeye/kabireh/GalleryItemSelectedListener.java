/*
 * On a Gallery selection, stores the position in the activity, redraws the borders, then shows the
 * full image. Clearing the selection changes nothing.
 */
package ir.telbelio.jameeye.kabireh;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final GalleryActivity activity;

	GalleryItemSelectedListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		activity.selectedPosition = pos;
		activity.highlightSelected(activity.selectedPosition);
		activity.showImage(activity.selectedPosition);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}
}
