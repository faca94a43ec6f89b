/*
 * Looks up the three text views of a message row in the row view and stores them in the holder's
 * fields. unbind clears those fields again and can run only once per binding.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

/**
 * Fills the three row views of item_message_list by id.
 */
public class MessageListAdapter$Holder_ViewBinding implements Unbinder {
  private MessageListAdapter.Holder target;

  @UiThread
  public MessageListAdapter$Holder_ViewBinding(MessageListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change shows up here at bind time rather than as a null later.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.msgContentTv, "field 'msgContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
    target.msgContentTv = null;
  }
}
