package com.proj.change.act;

import android.os.Bundle;
import android.os.Handler;

import com.zalvonix.util.StringUtil;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.MessageInfoFrg;

/**
 * The launcher: shows the splash briefly, then opens MainActivity. Started by the push receiver
 * with "messageExtra" (a notification tapped while the app was not running), it opens the message
 * centre over MainActivity as well.
 */
public class WelcomeActivity extends BaseFragAct {
    private static final long SPLASH_TIME = 1500;
    private final Handler handler = new Handler();
    private final Runnable enter = new Runnable() {
        @Override
        public void run() {
            ActivitySwitcher.start(WelcomeActivity.this, MainActivity.class);
            if (!StringUtil.isEmpty(getIntent().getStringExtra("messageExtra"))) {
                ActivitySwitcher.startFragment(WelcomeActivity.this, MessageInfoFrg.class);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome);
        handler.postDelayed(enter, SPLASH_TIME);
    }

    /**
     * Leaving during the splash (back key) opens nothing.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(enter);
        super.onDestroy();
    }
}
