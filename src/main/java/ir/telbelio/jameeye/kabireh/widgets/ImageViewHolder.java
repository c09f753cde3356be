/*
 * Keeps a gallery cell's ImageView, stored as the view's tag.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView image;

    public ImageViewHolder() {
    }
}
