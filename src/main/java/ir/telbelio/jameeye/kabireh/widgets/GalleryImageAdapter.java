/*
 * A list adapter that shows an array of image resource ids as fixed-size gallery cells. getView
 * builds an ImageView with an ImageViewHolder tag the first time and reuses that tag for recycled
 * views, then binds the resource id.
 */
package ir.telbelio.jameeye.kabireh.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter {
	private ImageView imageView;
    int[] imageIds;
    private Activity activity;
    /**
     * Holds whichever holder getView used last, shared across calls.
     */
    private ImageViewHolder holder;

    public GalleryImageAdapter(Activity activity, int[] imageIds) {
       this.activity = activity;
       this.imageIds = imageIds;
    }

    @Override
	public int getCount() {
    	return imageIds.length;
    }

    @Override
	public Object getItem(int position) {
        return imageIds[position];
    }
    
    @Override
	public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
       if (convertView == null) {
    	   holder = new ImageViewHolder();
    	   imageView = new ImageView(activity);
           imageView.setPadding(3, 3, 3, 3);
    	   convertView = imageView;
    	   holder.image = imageView;
    	   convertView.setTag(holder);
       } else {
    	   holder = (ImageViewHolder) convertView.getTag();
       }
       // getItem boxes the int id, so the cast back to Integer always succeeds.
       holder.image.setImageResource((Integer)getItem(position));
       holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
       // Every cell gets a 100 by 150 pixel size, whatever the image's own size.
       holder.image.setLayoutParams(new Gallery.LayoutParams(100, 150));
       return convertView;
    }
}
