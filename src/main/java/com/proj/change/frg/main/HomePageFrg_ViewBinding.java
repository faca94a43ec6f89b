/*
 * Finds HomePageFrg's views: a LinearLayout, a HorizontalScrollView, the ViewPager, the
 * SwipeRefreshLayout, a GifImageView and the loadlayout. No clicks are bound here. unbind clears
 * all six fields and fails if run twice.
 */
package com.proj.change.frg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

import pl.droidsonroids.gif.GifImageView;

public class HomePageFrg_ViewBinding implements Unbinder {
  private HomePageFrg target;

  @UiThread
  public HomePageFrg_ViewBinding(HomePageFrg target, View source) {
    this.target = target;

    // Field names differ from the ids: radioGroup goes to mRadioGroup, horizontalScrollView to
    // mHorizontalScrollView and pager to mViewPager. mRadioGroup is typed and cast as a
    // LinearLayout.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", LinearLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gifImg, "field 'gifImg'", GifImageView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared lets the check above stop any second call.
    this.target = null;

    target.mRadioGroup = null;
    target.mHorizontalScrollView = null;
    target.mViewPager = null;
    target.swipeRefreshLayout = null;
    target.gifImg = null;
    target.loadlayout = null;
  }
}
