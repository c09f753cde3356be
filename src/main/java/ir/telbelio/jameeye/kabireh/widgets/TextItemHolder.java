/*
 * Looks up a text row's item_text view so TextAdapter can style it.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.view.View;
import android.widget.TextView;

import ir.telbelio.jameeye.kabireh.R;

public class TextItemHolder {
	TextView text;
	final TextAdapter owner;

	public TextItemHolder(TextAdapter adapter, View row) {
		this.owner = adapter;

		this.text = (TextView) row.findViewById(R.id.item_text);
	}

}
