/*
 * Shows a details page's video in a JCVideoPlayerStandard kept in the static HcbApp.videoPlayer,
 * so other code reaches the player through that shared field. setVideoUrl() stores the URL and
 * thumbnail and, if a player already exists, sets it up at once. Otherwise initView() finds the
 * player in the layout and does the same setup. onPause() releases all videos and clears the
 * shared field, and later onResume() calls look the view up again. stopVideo() and startVideo()
 * switch playback through the player's state numbers and record the pause in isPause.
 */
package com.proj.change.frg;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonix.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.HcbApp;
import com.proj.change.R;
import com.proj.change.frg.main.BaseFragment;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class DetailsHeadFragment2 extends BaseFragment{
    private String videoUrl;
    private TextView tv;
    private String videoImg;
    /**
     * True until the first onResume(), which follows initView() and so needs no lookup.
     */
    private boolean isfrist=true;
    public DetailsHeadFragment2 setVideoUrl(String videoUrl, String videoImg){
        this.videoImg=videoImg;
        this.videoUrl=videoUrl;
        // Runs only when a player is already shared. The thumbnail is reset first so a previous
        // image isn't shown while the new one loads.
        if(!StringUtil.isEmpty(videoUrl) && HcbApp.videoPlayer!=null){
            HcbApp.videoPlayer.thumbImageView.setImageResource(R.color.main_bg);
            //如果是视频播放
            if(!StringUtil.isEmpty(videoImg)) {
                ImageLoader.getInstance().displayImage(videoImg, HcbApp.videoPlayer.thumbImageView);
            }
            if(!StringUtil.isEmpty(videoUrl)) {
                //视频播放
                HcbApp.videoPlayer.setUp(
                        videoUrl, 2,
                        "");
                // The casts need both buttons to sit in a LinearLayout; setting width 0 collapses
                // them.
                LinearLayout.LayoutParams rLp= (LinearLayout.LayoutParams) HcbApp.videoPlayer.backButton.getLayoutParams();
                rLp.width=0;
                HcbApp.videoPlayer.backButton.setLayoutParams(rLp);
                LinearLayout.LayoutParams rLp1= (LinearLayout.LayoutParams) HcbApp.videoPlayer.fullscreenButton.getLayoutParams();
                rLp1.width=0;
                HcbApp.videoPlayer.fullscreenButton.setLayoutParams(rLp1);

            }
        }
       return this;
    }
    private boolean isPause=false;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_details_head2;
    }

    @Override
    protected void initView() {
        if(!StringUtil.isEmpty(videoUrl)){
            // Publishes this fragment's player through the static field, replacing any player
            // shared before.
            HcbApp.videoPlayer = (JCVideoPlayerStandard) rootView.findViewById(R.id.videoPlayer);
            //如果是视频播放
            if(!StringUtil.isEmpty(videoImg)) {
                ImageLoader.getInstance().displayImage(videoImg, HcbApp.videoPlayer.thumbImageView);
            }
            if(!StringUtil.isEmpty(videoUrl)) {
                //视频播放
                HcbApp.videoPlayer.setUp(
                        videoUrl, 2,
                        "");
                LinearLayout.LayoutParams rLp= (LinearLayout.LayoutParams) HcbApp.videoPlayer.backButton.getLayoutParams();
                rLp.width=0;
                HcbApp.videoPlayer.backButton.setLayoutParams(rLp);
                LinearLayout.LayoutParams rLp1= (LinearLayout.LayoutParams) HcbApp.videoPlayer.fullscreenButton.getLayoutParams();
                rLp1.width=0;
                HcbApp.videoPlayer.fullscreenButton.setLayoutParams(rLp1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isfrist){
            isfrist=false;
        }else {
            // onPause() nulled the shared field, so the player is found again here; the earlier
            // setUp() is not repeated.
            if(!StringUtil.isEmpty(videoUrl) && HcbApp.videoPlayer==null){
                HcbApp.videoPlayer = (JCVideoPlayerStandard) rootView.findViewById(R.id.videoPlayer);
            }
        }
       }

    public void stopVideo() {
        // Acts only in state 2; in any other state the call does nothing and isPause keeps its
        // value.
        if (HcbApp.videoPlayer != null && HcbApp.videoPlayer.currentState == 2) {
            isPause=true;
            HcbApp.videoPlayer.onEvent(3);
            JCMediaManager.instance().mediaPlayer.pause();
            HcbApp.videoPlayer.setUiWitStateAndScreen(5);
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void startVideo() {
        // The inverse of stopVideo(): it acts only in state 5, restarts the shared media player
        // and sets the UI state back to 2.
        if (HcbApp.videoPlayer != null && HcbApp.videoPlayer.currentState == 5) {
            isPause=false;
            HcbApp.videoPlayer.onEvent(4);
            JCMediaManager.instance().mediaPlayer.start();
            HcbApp.videoPlayer.setUiWitStateAndScreen(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(HcbApp.videoPlayer!=null) {
            // Both release calls run, then the field is nulled so other code sees no player until
            // onResume() finds it again.
            JCVideoPlayerStandard.releaseAllVideos();
            JCVideoPlayer.releaseAllVideos();
            HcbApp.videoPlayer=null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void clearData() {
        // Unlike onPause(), this keeps HcbApp.videoPlayer set and only releases playback and
        // restores the plain thumbnail background.
        if(HcbApp.videoPlayer!=null) {
            JCVideoPlayerStandard.releaseAllVideos();
            JCVideoPlayer.releaseAllVideos();
            HcbApp.videoPlayer.thumbImageView.setImageResource(R.color.main_bg);
        }

        System.gc();
    }
}
