/*
 * Stand-in for the JieCao video player library (fm.jiecao:jiecaovideoplayer, not served by any
 * registry): holds the one android.media.MediaPlayer that every player view shares. prepare()
 * loads a URL asynchronously and tells the player through its listeners.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;
import android.view.Surface;

public class JCMediaManager {
    private static JCMediaManager instance;

    public MediaPlayer mediaPlayer = new MediaPlayer();
    Surface surface;

    public static JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    /** Starts loading url into a new MediaPlayer; returns false if the player refused the source. */
    boolean prepare(String url, JCVideoPlayer player) {
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(player);
        mediaPlayer.setOnCompletionListener(player);
        mediaPlayer.setOnErrorListener(player);
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    void setSurface(Surface newSurface) {
        surface = newSurface;
        try {
            mediaPlayer.setSurface(newSurface);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    void releaseMediaPlayer() {
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
    }
}
