/*
 * Wires FeedbackFragment: its ListView and its content EditText, with taps on the submit view
 * calling feelBack. unbind clears both fields and the listener, and only once.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View fbTvSubmitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    // The submit view has no field in the fragment. fbTvSubmitView keeps it only for unbind.
    // feelBack takes no argument, so the tapped view is dropped.
    view = Utils.findRequiredView(source, R.id.fb_tv_submit, "method 'feelBack'");
    fbTvSubmitView = view;
    // The debouncing listener passes one tap and drops taps that come before the main thread runs
    // again. So a quick double tap calls feelBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feelBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.contentEt = null;

    fbTvSubmitView.setOnClickListener(null);
    fbTvSubmitView = null;
  }
}
