package com.proj.change.frg;

import android.content.Intent;

/**
 * A TitleFragment for NaviTransparentBarActivity, whose content runs up under the status bar.
 * When that activity is started again while it is on top, it hands the new intent to onNewIntent
 * instead of opening another screen.
 */
public abstract class TitleTransparentBarFragment extends TitleFragment {

    /**
     * The intent's extras hold the new arguments.
     */
    public void onNewIntent(Intent intent) {
    }
}
