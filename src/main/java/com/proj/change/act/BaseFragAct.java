package com.proj.change.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.proj.change.GlobalBeans;
import com.proj.change.biz.CurrentUser;

/**
 * Base of the app's activities: holds the global beans and the current user.
 */
public class BaseFragAct extends AppCompatActivity {
    protected GlobalBeans beans;
    protected CurrentUser curUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beans = GlobalBeans.getSelf();
        curUser = beans.getCurUser();
    }

    /**
     * Hands a result on to frg when the activity itself made the request: ActivitySwitcher
     * starts screens from the activity, so a fragment would not hear of their results. A request
     * the fragment made itself carries the fragment's index in the upper 16 bits of the code, and
     * FragmentActivity has delivered it already.
     */
    protected static void passResult(Fragment frg, int requestCode, int resultCode, Intent data) {
        if (frg != null && (requestCode & 0xffff0000) == 0) {
            frg.onActivityResult(requestCode, resultCode, data);
        }
    }
}
