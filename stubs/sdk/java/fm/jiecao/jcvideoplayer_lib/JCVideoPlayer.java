/*
 * Stand-in for the JieCao video player library (fm.jiecao:jiecaovideoplayer, not served by any
 * registry): a player view on android.media.MediaPlayer, its views made in code. setUp gives it a
 * URL; startVideo (or the start button) prepares the shared JCMediaManager player asynchronously
 * and starts it once prepared; the start button then pauses and resumes. One player plays at a
 * time: releaseAllVideos stops it and puts its view back to the normal (thumbnail) state.
 * States: 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

/**
 * Drives the shared MediaPlayer with only a start button, a TextureView and two empty bars. Unlike
 * the library's player, it has no progress bar, no time labels and no buffering state, so nothing
 * on screen shows how far playback has got and the user cannot seek.
 */
public abstract class JCVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, TextureView.SurfaceTextureListener,
        View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The player the shared MediaPlayer currently plays for. */
    private static WeakReference<JCVideoPlayer> playing;

    public int currentState = CURRENT_STATE_NORMAL;
    public String url = "";
    public ImageView startButton;
    public ImageView fullscreenButton;
    protected LinearLayout topContainer;
    protected LinearLayout bottomContainer;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int bar = dp(48);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        topContainer = new LinearLayout(context);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));
        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.BOTTOM));
        // The full-screen button gets no click listener, so tapping it does nothing, whereas the
        // library's button moves the player into a full-screen window.
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottomContainer.addView(fullscreenButton, new LinearLayout.LayoutParams(bar, bar));
        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    protected int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /** screen and objects (the title) only change how the real library decorates the view. */
    public void setUp(String url, int screen, Object... objects) {
        if (playing != null && playing.get() == this) {
            releaseAllVideos();
        }
        this.url = url;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    public void startVideo() {
        JCVideoPlayer previous = playing == null ? null : playing.get();
        if (previous != null && previous != this) {
            previous.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
        playing = new WeakReference<>(this);
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        if (TextUtils.isEmpty(url) || !JCMediaManager.instance().prepare(url, this)) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    public static void releaseAllVideos() {
        JCVideoPlayer previous = playing == null ? null : playing.get();
        playing = null;
        if (previous != null) {
            previous.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
        JCMediaManager.instance().releaseMediaPlayer();
    }

    /** Reports a user action to the library's listener; the app registers none. */
    public void onEvent(int type) {
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        startButton.setVisibility(state == CURRENT_STATE_PREPARING ? INVISIBLE : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private boolean isPlayingHere(MediaPlayer mp) {
        return playing != null && playing.get() == this && mp == JCMediaManager.instance().mediaPlayer;
    }

    @Override
    public void onClick(View v) {
        MediaPlayer mp = JCMediaManager.instance().mediaPlayer;
        if (currentState == CURRENT_STATE_PLAYING) {
            onEvent(3);
            mp.pause();
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onEvent(4);
            mp.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        } else if (currentState != CURRENT_STATE_PREPARING) {
            onEvent(0);
            startVideo();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (isPlayingHere(mp)) {
            mp.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isPlayingHere(mp)) {
            setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (isPlayingHere(mp)) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        JCMediaManager.instance().setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
