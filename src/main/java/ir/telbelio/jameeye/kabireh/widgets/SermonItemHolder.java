/*
 * Looks up a sermon row's khotbeh_text view so SermonAdapter can style it.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.view.View;
import android.widget.TextView;

import ir.telbelio.jameeye.kabireh.R;

public class SermonItemHolder {
	final SermonAdapter owner;
	TextView text;

	public SermonItemHolder(SermonAdapter adapter, View row) {
		this.owner = adapter;

		this.text = (TextView) row.findViewById(R.id.khotbeh_text);
	}

}
