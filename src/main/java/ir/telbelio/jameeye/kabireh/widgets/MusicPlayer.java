package ir.telbelio.jameeye.kabireh.widgets;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Wraps one MediaPlayer. prepared says whether start can run without preparing again; stop and
 * playback completion clear it.
 */
public class MusicPlayer implements MediaPlayer.OnCompletionListener {
	MediaPlayer player;
	boolean prepared = false;

	/**
	 * Create a music from an {@link AssetFileDescriptor}.
	 * 
	 * @param assetFileDescriptor
	 *            the {@link AssetFileDescriptor}
	 */
	public MusicPlayer(final AssetFileDescriptor assetFileDescriptor) {
		this.player = new MediaPlayer();

		try {
			this.player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			// prepare is synchronous, so the constructor blocks until the source is loaded.
			player.prepare();
			prepared = true;
			this.player.setOnCompletionListener(this);
		} catch (final Exception e) {
			// Any failure while loading becomes an unchecked exception, so no MusicPlayer is
			// returned for a source that cannot be played.
			throw new RuntimeException("Couldn't load music, uh oh!");
		}
	}

	/**
	 * Creates a new Music instance from an {@link FileDescriptor}.
	 * 
	 * @param file
	 *            the {@link FileDescriptor}
	 */
	public MusicPlayer(final FileDescriptor file) {
		this.player = new MediaPlayer();

		try {
			this.player.setDataSource(file);
			player.prepare();
			prepared = true;
			this.player.setOnCompletionListener(this);
		} catch (final Exception e) {
			throw new RuntimeException("Couldn't load music, uh oh!");
		}
	}

	/**
	 * Starts playback of this Music instance. If the Music was stopped before calling play() the
	 * player is prepared again first. If the music is already playing calling play() has no
	 * effect.
	 */
	public void play() {
		if (this.player.isPlaying()) {
			return;
		}

		try {
			synchronized (this) {
				// stop clears prepared, so the player is prepared again before starting. After a
				// pause, prepared stays true and playback resumes from where it stopped.
				if (!this.prepared)
					this.player.prepare();
				this.player.start();
			}
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public void seek(int posMS) {
		this.player.seekTo(posMS);
	}

	/**
	 * Stops playback of the Music. Future playback will start from the beginning.
	 */
	public void stop() {
		this.player.stop();

		synchronized (this) {
			this.prepared = false;
		}
	}

	/**
	 * Pauses playback of the Music, if it is playing. Use {@link #play()} to resume playback or
	 * {@link #stop()} to stop it.
	 */
	public void pause() {
		// A player that is not playing may be only prepared or stopped, where pause would put it
		// in the error state.
		if (this.player.isPlaying())
			this.player.pause();
	}

	/**
	 * @return true if the Music is playing.
	 */
	public boolean isPlaying() {
		return this.player.isPlaying();
	}

	public int getDuration() {
		return this.player.getDuration();
	}

	public int getPosition() {
		return this.player.getCurrentPosition();
	}

	/**
	 * Frees resources associated with this Music instance. A Music should not be used after it
	 * was released.
	 */
	public void release() {

		// Only a playing player is stopped first; release runs either way, and the instance must
		// not be used afterwards.
		if (this.player.isPlaying()) {
			this.stop();
		}

		this.player.release();
	}

	/**
	 * Stopping here clears prepared and makes the next play call prepare again, which is only
	 * legal once the player is stopped.
	 */
	@Override
	public void onCompletion(final MediaPlayer mediaPlayer) {
		this.stop();
	}
}
