/*
 * Binds six views of a MessageTypeListAdapter.Holder from a row view: a row layout, a circular
 * icon, and text views for the type name, message content, time and unread marker. unbind clears
 * them all, and it may run only once.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageTypeListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value means the binding was already cleared.
   */
  private MessageTypeListAdapter.Holder target;

  @UiThread
  public MessageTypeListAdapter$Holder_ViewBinding(MessageTypeListAdapter.Holder target, View source) {
    this.target = target;

    // Each id must exist in source with a compatible view type; otherwise the lookup throws with
    // the quoted field name in its message.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.typeImg, "field 'typeImg'", CircleImageView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.msgContentTv, "field 'msgContentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.unReadTv = Utils.findRequiredViewAsType(source, R.id.unReadTv, "field 'unReadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeListAdapter.Holder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout1 = null;
    target.typeImg = null;
    target.typeNameTv = null;
    target.msgContentTv = null;
    target.timeTv = null;
    target.unReadTv = null;
  }
}
