/*
 * Binds one CommentsListAdapter.Holder to its item view. Four required views are looked up by id
 * into the holder's fields. A long-click listener on the view with id layout forwards to
 * Holder.layout. unbind clears the fields and the listener, and it may run only once.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsListAdapter$Holder_ViewBinding implements Unbinder {
  private CommentsListAdapter.Holder target;

  /**
   * Held so unbind can detach the long-click listener from this exact view.
   */
  private View view2131165476;

  @UiThread
  public CommentsListAdapter$Holder_ViewBinding(final CommentsListAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'layout'");
    view2131165476 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's boolean result is passed straight through as the listener's result, so the
        // holder decides whether the long press counts as consumed.
        return target.layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListAdapter.Holder target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nickNameTv = null;
    target.timeTv = null;
    target.contentTv = null;

    view2131165476.setOnLongClickListener(null);
    view2131165476 = null;
  }
}
