/*
 * Plays the video whose address arrives in the intent extras under videoUrl. The player view is
 * kept in the static HcbApp.videoPlayer field, which other code can also reach. onCreate finds the
 * player, sets it up and shrinks its back and fullscreen buttons to zero width. onResume starts
 * playback, finding the view again if the field was cleared. onPause, the back image and the back
 * key release all videos and clear the field.
 */
package com.proj.change.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvonix.util.StringUtil;
import com.proj.change.HcbApp;
import com.proj.change.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayActivity extends AppCompatActivity {
    private String videoUrl;
    @BindView(R.id.backImg)
    ImageView backImg;
    JCVideoPlayerStandard videoPlayer;

    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // Must follow setContentView, since binding looks views up in the layout just set.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        HcbApp.videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.videoPlayer);
        HcbApp.videoPlayer.thumbImageView.setImageResource(R.drawable.hd);

        // With no extras, videoUrl stays null and the player is not set up.
        if (getIntent() != null && getIntent().getExtras() != null) {
            videoUrl = getIntent().getExtras().getString("videoUrl");
        }

        if (!StringUtil.isEmpty(videoUrl)) {
            HcbApp.videoPlayer.setUp(videoUrl,
                    2, "");
            {
                //去掉全屏等按钮
                LinearLayout.LayoutParams rLp = (LinearLayout.LayoutParams) HcbApp.videoPlayer.backButton.getLayoutParams();
                // Zero width keeps the button in its LinearLayout parent but takes no space; the
                // cast throws ClassCastException if the parent uses other layout params.
                rLp.width = 0;
                HcbApp.videoPlayer.backButton.setLayoutParams(rLp);
                LinearLayout.LayoutParams rbLp = (LinearLayout.LayoutParams) HcbApp.videoPlayer.fullscreenButton.getLayoutParams();
                rbLp.width = 0;
                HcbApp.videoPlayer.fullscreenButton.setLayoutParams(rbLp);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is null once onPause or backImg has released the player, so the view is looked up
        // again before starting.
        if (HcbApp.videoPlayer == null) {
            HcbApp.videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.videoPlayer);
        }
        if (HcbApp.videoPlayer != null) {
            HcbApp.videoPlayer.startVideo();
        }
    }

    @OnClick(R.id.backImg)
    void backImg() {
        if (HcbApp.videoPlayer != null) {
            // Releasing and then nulling makes a later onResume look the view up again.
            HcbApp.videoPlayer.releaseAllVideos();
            HcbApp.videoPlayer = null;
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (HcbApp.videoPlayer != null) {
            HcbApp.videoPlayer.releaseAllVideos();
            HcbApp.videoPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the back image: release the player, then finish.
        backImg();
    }
}
