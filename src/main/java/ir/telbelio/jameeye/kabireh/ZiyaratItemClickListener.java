/*
 * A click on any list item, whatever its position, opens the ziyarat screen's audio player popup.
 */
package ir.telbelio.jameeye.kabireh;

import android.view.View;
import android.widget.AdapterView;

final class ZiyaratItemClickListener implements AdapterView.OnItemClickListener {
	final ZiyaratNameActivity activity;

	ZiyaratItemClickListener(ZiyaratNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		activity.showPopup();
	}
}
