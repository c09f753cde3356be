/*
 * Robolectric test of the image gallery, opened with the image button's intent. It selects the
 * fourth of ten thumbnails and checks that the activity records the position, shows the matching
 * large image, and gives only the selected thumbnail the highlighted border.
 */
package ir.telbelio.jameeye.kabireh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	@Test
	public void selectingAnImageHighlightsAndShowsIt() {
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
				StartTest.dashboardIntent(R.id.image_btn)).setup().get();
		assertEquals(activity.getString(R.string.tasavir),
				((TextView) activity.findViewById(R.id.page_title_gallery)).getText().toString());

		Gallery gallery = activity.findViewById(R.id.gallery);
		assertEquals(10, gallery.getAdapter().getCount());
		gallery.setSelection(3);
		// Idling the main looper lets work posted by the selection run before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(3, activity.selectedPosition);
		ImageView large = activity.findViewById(R.id.selected_imageview);
		// Positions count from 0 and drawables from 1, so position 3 shows tasavir_4.
		assertEquals(R.drawable.tasavir_4, shadowOf(large.getDrawable()).getCreatedFromResId());
		View selected = gallery.getSelectedView();
		assertEquals(R.drawable.selected_image_border,
				shadowOf(selected.getBackground()).getCreatedFromResId());
		// Any child other than the selected one must carry the plain border.
		View other = gallery.getChildAt(0) == selected ? gallery.getChildAt(1) : gallery.getChildAt(0);
		assertEquals(R.drawable.image_border, shadowOf(other.getBackground()).getCreatedFromResId());
	}
}
