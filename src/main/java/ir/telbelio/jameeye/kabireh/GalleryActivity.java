/*
 * Portrait image gallery: a strip of ten drawable thumbnails with one large image above them. When
 * a thumbnail is selected, GalleryItemSelectedListener stores the position, calls
 * highlightSelected to redraw the borders, then calls showImage to load the matching drawable. The
 * heading text comes from the "title" intent extra.
 */
package ir.telbelio.jameeye.kabireh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import ir.telbelio.jameeye.kabireh.widgets.GalleryImageAdapter;

public class GalleryActivity extends Activity {
	String title;
	/**
	 * Written by GalleryItemSelectedListener on each selection; starts at 0.
	 */
	int selectedPosition = 0;
	// gallery object
	private Gallery gallery;
	// imageAdpter object
	private GalleryImageAdapter adapter;
	// imageview object
	private ImageView selectedImage;

	// array of images id's
	private int[] imageIds = { R.drawable.tasavir_1, R.drawable.tasavir_2,
			R.drawable.tasavir_3, R.drawable.tasavir_4, R.drawable.tasavir_5,
			R.drawable.tasavir_6, R.drawable.tasavir_7, R.drawable.tasavir_8,
			R.drawable.tasavir_9, R.drawable.tasavir_10 };

	/**
	 * Must run after setContentView. The adapter gets the same imageIds array that showImage
	 * indexes, so positions line up with images.
	 */
	private void initViews() {
		// find views from the layout
		selectedImage = (ImageView) findViewById(R.id.selected_imageview);
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		adapter = new GalleryImageAdapter(this, imageIds);
		gallery.setAdapter(adapter);
	}

	// method to highlight selected image in gallery
	final void highlightSelected(int pos) {
		// Only views currently laid out are children. The loop puts the plain border back on every
		// visible thumbnail before the selected one gets the highlight border.
		for (int i = 0; i < gallery.getChildCount(); i++) {
			gallery.getChildAt(i).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.image_border));
			// The 3-pixel padding keeps the border background visible around the image.
			gallery.getChildAt(i).setPadding(3, 3, 3, 3);
		}
		gallery.getSelectedView().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.selected_image_border));
		gallery.getSelectedView().setPadding(3, 3, 3, 3);
	}

	// method set seleted image view from selected gallery item
	final void showImage(int pos) {
		// pos indexes imageIds directly, so it must be between 0 and 9. FIT_XY stretches the image
		// to the view's size without keeping its aspect ratio.
		selectedImage.setImageResource(imageIds[pos]);
		selectedImage.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.gallery);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		title = getIntent().getStringExtra("title");

		/** TextView For Letter */
		String fontPath = "font/" + "mitra.ttf";
		Typeface titleTypeface = Typeface.createFromAsset(getAssets(), fontPath);
		TextView textView = (TextView) findViewById(R.id.page_title_gallery);
		textView.setTypeface(titleTypeface);
		/** TextView For Letter */

		textView.setText(title);
		initViews();
	}

}
