/*
 * Shows a long text from a raw resource as a list with an adjustable font size, and for the
 * ziyarat text also plays audio. The "resource" intent extra picks the branch. R.raw.jamee_kabireh
 * loads that text, builds the player popup, and prepares audio from the first media file in the
 * asset root; any other value loads the hekayat text with no player. A list click opens the popup,
 * whose button and bar drive the MusicPlayer, while updateProgress keeps the bar in step once per
 * second.
 */
package ir.telbelio.jameeye.kabireh;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.telbelio.jameeye.kabireh.widgets.MusicPlayer;
import ir.telbelio.jameeye.kabireh.widgets.SermonAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class ZiyaratNameActivity extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Set by loadText and handed to the SermonAdapter; stays null if loading fails.
	 */
	String[] lines;
	/**
	 * Parallel lists filled by addMediaFiles: file names used for opening, and the same names
	 * without their four-character extension for display.
	 */
	List<String> fileNames;
	List<String> displayNames;
	private final static String[] mediaExtensions = { ".mp3", ".mid", ".wav", ".ogg", ".mp4", ".amr" };
	AssetManager assets;
	int resourceId;


	/** Player Properties*/
	private SeekBar progressBar;
	MusicPlayer player;
	ImageView playButton;
	/**
	 * 0 reads media from the app's assets; 1 reads from the public music folder on external
	 * storage.
	 */
	int sourceType;
	File musicDir;
	File pictureDir;
	LayoutInflater inflater;
	View popupView;
	int currentIndex;
	boolean prepared;
	/**
	 * True while playback has been requested. PlayPauseClickListener sets and clears it, and
	 * onPause clears it.
	 */
	boolean playing;
	Random random = null;
	/**
	 * Created on the main thread, so progress updates posted here can touch the views.
	 */
	private final Handler handler = new Handler();
	/** Player Properties*/
	

	public void loadText(int idResource) {
		Vector<String> tempReturn = new Vector<String>();
		try {

			InputStream rawResource = getResources().openRawResource(idResource);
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

	/**
	 * Shows popupView in a focusable popup at the bottom centre and attaches the seek and
	 * play/pause listeners each time it opens.
	 */
	public void showPopup() {
		PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		View parentView = inflater.inflate(R.layout.show_text, null);
		PopupWindow popup = new PopupWindow(this);
		popup.setContentView(popupView);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, popup.getHeight());
		progressBar.setOnTouchListener(new ZiyaratSeekTouchListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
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
		/** TextView For Letter */
		resourceId = getIntent().getIntExtra("resource", R.raw.jamee_kabireh);

		/** Define TextAdapter and set it as adapter for ListView */
		
		ListView listview = (ListView) findViewById(R.id.list_show_text);
		SermonAdapter adapter;
		// Only this branch creates the player, the popup views and the item click listener; the
		// other branch leaves them null.
		if (resourceId == R.raw.jamee_kabireh) {
			this.loadText(R.raw.jamee_kabireh);
			show_text_holder.setText(this.getString(R.string.ziyarat));
			adapter = new SermonAdapter(this, lines, true);
			inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.play_jameeye_kabireh, null);
			playButton = (ImageView) popupView
					.findViewById(R.id.btnPlay_jameeye_kabireh);
			progressBar = (SeekBar) popupView.findViewById(R.id.songProgressBar_jameeye_kabireh);
			// Source 0 means assets. After this call, player holds the first media asset, or stays
			// null when none is found.
			this.setupSource(0);
			// The bar's units follow the player's duration, so getPosition values and seeks from
			// getProgress share one scale.
			progressBar.setMax(player.getDuration());
			listview.setOnItemClickListener(new ZiyaratItemClickListener(this));
		} else {
			this.loadText(R.raw.hekayat);
			show_text_holder.setText(this.getString(R.string.hekayat));
			adapter = new SermonAdapter(this, lines, false);
		}
		listview.setAdapter(adapter);
		/** Define TextAdapter and set it as adapter for ListView */

		/** SeekBar For Change Size*/
		SeekBar changeSize = (SeekBar) findViewById(R.id.change_size_seekbar);
		// Range and default mirror AboutActivity. For example, min 14 and max 32 give a maximum
		// progress of 18 and a default size of 20, which is progress 6.
		int maxSeekBar = (int) (this.getResources().getDimension(
				R.dimen.font_size_max) - this.getResources().getDimension(
				R.dimen.font_size_min));
		changeSize.setMax(maxSeekBar);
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
		changeSize
				.setOnTouchListener(new ZiyaratFontSizeTouchListener(this, adapter));
		/** EndSeekBar For Change Size*/
	}

	

	@Override
	public void onPause() {
		super.onPause();
		// player and playButton exist only for the ziyarat resource, so the hekayat screen skips
		// this block.
		if(resourceId == R.raw.jamee_kabireh){
			player.pause();
			playing = false;
			playButton.setImageResource(R.drawable.btn_play);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Same condition as onPause. The pending progress update would read the released player.
		if(resourceId == R.raw.jamee_kabireh){
			handler.removeCallbacksAndMessages(null);
			player.release();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	
	
	// ********* Method For Post Media *****************
	void seekToProgress(View v){
		if (player.isPlaying()) {	
			SeekBar sb = (SeekBar) v;
	         player.seek(sb.getProgress());
		}	
	}

	/**
	 * Accepts a null list, which listMediaSources returns when nothing can be listed. For example,
	 * "track.mp3" adds "track.mp3" to fileNames and "track" to displayNames.
	 */
	private void addMediaFiles(String[] list) {
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				if (isMediaFile(list[i])) {
					fileNames.add(list[i]);
					displayNames.add(list[i].substring(0, list[i].length() - 4));
				}
			}
		}
	}

	/**
	 * Matches when an extension appears anywhere in the name, not only at its end.
	 */
	private boolean isMediaFile(String filename) {
		boolean isMediaFile = false;
		for (int j = 0; j < mediaExtensions.length; j++) {
			if (filename.contains(mediaExtensions[j])) {
				isMediaFile = true;
				break;
			}
		}
		return isMediaFile;
	}

	/**
	 * Resets the lists, the index and the flags, lists the chosen source, then builds the player
	 * from the first match. listMediaSources must run before createPlayer, because source 1 sets
	 * musicDir there.
	 */
	private void setupSource(int sourceType) {
		this.fileNames = new ArrayList<String>();
		this.displayNames = new ArrayList<String>();

		assets = getAssets();
		currentIndex = 0;
		prepared = false;
		playing = false;
		random = new Random();
		this.sourceType = sourceType;
		addMediaFiles(listMediaSources());
		resetPlayer();
	}

	/**
	 * Opens fileNames[currentIndex] from assets (source 0) or from musicDir (source 1). Returns
	 * null on an I/O error or for any other source type.
	 */
	private MusicPlayer createPlayer(int sourceType) {
		MusicPlayer player = null;
		switch (sourceType) {
		case 0:
			AssetFileDescriptor afd = null;
			try {
				afd = assets.openFd(fileNames.get(currentIndex));
				player = new MusicPlayer(afd);
				// The player keeps its own copy of the descriptor.
				afd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {

				File f = new File(musicDir, fileNames.get(currentIndex));
				FileInputStream fis = new FileInputStream(f);
				FileDescriptor fd = fis.getFD();
				player = new MusicPlayer(fd);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		}
		return player;
	}

	/**
	 * Does nothing unless playing is set and a player exists. After play it starts the
	 * once-per-second progress loop, and it pauses if the player rejects play in its current
	 * state.
	 */
	final void startPlayback() {
		if (playing && player != null) {
			try {
				player.play();
				updateProgress();
			} catch (IllegalStateException e) {
				player.pause();
			}
		}
	}

	

	/**
	 * Releases any earlier player first. A new one is built only when at least one media file was
	 * found.
	 */
	private void resetPlayer() {
		if (player != null) {
			player.release();
		}
		if (fileNames.size() > 0) {
			player = createPlayer(sourceType);
		}
	}

	/**
	 * Source 0 lists the asset root. Source 1 lists the music folder only when external storage is
	 * mounted read-write or read-only, and also sets musicDir and pictureDir. Otherwise, or on an
	 * asset I/O error, returns null.
	 */
	private String[] listMediaSources() {
		
		if (sourceType == 0) {
			try {
				return getAssets().list("");
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (sourceType == 1
				&& (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED) || Environment
						.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED_READ_ONLY))) {
			musicDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
			pictureDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			return musicDir.list();
		} else {
			return null;
		}
		
		return null;
	}

	

	// ********* Method For Post Media *****************
	// Updates the progress bar every second while playing
		public void updateProgress(){
			// While the player reports playing, reschedules through UpdateProgressRunnable every
			// 1000 ms. Once playback stops, the bar gets a final position and the button shows
			// play again.
			progressBar.setProgress(player.getPosition());
			if (player.isPlaying()) {
			handler.postDelayed(new UpdateProgressRunnable(this), 1000);
			} else {
				player.pause();
				playButton.setImageResource(R.drawable.btn_play);
				progressBar.setProgress(player.getPosition());
			}
		}

}
