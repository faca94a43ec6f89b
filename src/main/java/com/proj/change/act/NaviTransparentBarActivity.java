package com.proj.change.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.proj.change.frg.TitleTransparentBarFragment;

/**
 * NaviActivity for the goods details screen: the status bar is translucent, so the content runs
 * up under it (the fragment pads its own back button by the status bar height and hides the title
 * bar). Started again while on top, it hands the new intent to the fragment.
 */
public class NaviTransparentBarActivity extends NaviActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (fragment instanceof TitleTransparentBarFragment) {
            ((TitleTransparentBarFragment) fragment).onNewIntent(intent);
        }
    }
}
