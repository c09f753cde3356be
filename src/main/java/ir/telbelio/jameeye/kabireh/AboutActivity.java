/*
 * Shows the about text as a list with an adjustable font size. loadText reads the raw about
 * resource into lines, and those lines go to a TextAdapter, so loadText must run before the
 * adapter is built. The size is kept in default shared preferences under "font_size" as a whole
 * number stored as a string. FontSizeAboutListener writes it back and refreshes the adapter.
 */
package ir.telbelio.jameeye.kabireh;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.telbelio.jameeye.kabireh.widgets.TextAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

public class AboutActivity extends Activity {

	/**
	 * Shared with FontSizeAboutListener, which opens an editor through prefsEditor and commits on
	 * every touch of the size bar.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String[] lines;

	/**
	 * Fills lines from R.raw.about with one entry per line and no line terminators. On any
	 * exception the stack trace is printed and lines keeps its previous value, which is null on
	 * first use.
	 */
	public void loadText() {
		Vector<String> tempReturn = new Vector<String>();
		try {

			InputStream rawResource = getResources().openRawResource(
					R.raw.about);
			BufferedReader br = new BufferedReader(new InputStreamReader(
					rawResource));
			String line;
			while ((line = br.readLine()) != null) {
				tempReturn.add(line);
			}

			rawResource.close();
			br.close();
			// Move from Vector to Array
			lines = new String[tempReturn.size()];
			int i = 0;
			for (Enumeration<String> tempIt = tempReturn.elements(); tempIt
					.hasMoreElements();) {
				lines[i] = tempIt.nextElement();
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.show_text);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		/** TextView For Letter */
		Typeface fontName = Typeface.createFromAsset(getAssets(), "font/"
				+ "BZarBd.ttf");
		TextView show_text_holder = (TextView) findViewById(R.id.title_show_text);
		show_text_holder.setTypeface(fontName);
		show_text_holder.setText(getString(R.string.about));
		/** TextView For Letter */

		/** Define TextAdapter and set it as adapter for ListView */
		loadText();
		ListView listview = (ListView) findViewById(R.id.list_show_text);
		TextAdapter adapter = new TextAdapter(this, lines);
		listview.setAdapter(adapter);
		/** Define TextAdapter and set it as adapter for ListView */

		/** SeekBar For Change Size*/
		SeekBar changeSize = (SeekBar) findViewById(R.id.change_size_seekbar);
		// The bar's range spans the two dimension resources in pixels, so progress 0 maps to
		// font_size_min.
		int maxSeekBar = (int) (this.getResources().getDimension(
				R.dimen.font_size_max) - this.getResources().getDimension(
				R.dimen.font_size_min));
		changeSize.setMax(maxSeekBar);
		// With nothing stored, the default size sits a third of the way up the range. For example,
		// min 14 and max 32 give (32 - 14) / 3 + 14 = 20, which becomes progress 6 below.
		int storedFontSize = Integer.parseInt(prefs.getString("font_size",
				String.valueOf((int) ((this.getResources()
						.getDimension(R.dimen.font_size_max) - this
						.getResources().getDimension(R.dimen.font_size_min)) / 3.0F
						+ this.getResources().getDimension(
								R.dimen.font_size_min)))));
		int fontSizeProgress = storedFontSize
				- (int) this.getResources().getDimension(
						R.dimen.font_size_min);
		changeSize.setProgress(fontSizeProgress);
		// This is a touch listener, not a change listener. It returns false so the SeekBar still
		// moves.
		changeSize
				.setOnTouchListener(new FontSizeAboutListener(this, adapter));
		/** EndSeekBar For Change Size*/

	}

}
