/*
 * Binds one FansListAdapter.Holder to its item view. One avatar image and three TextViews are
 * looked up by id into the holder's fields, and unbind sets them back to null. No listeners are
 * attached.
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

public class FansListAdapter$Holder_ViewBinding implements Unbinder {
  private FansListAdapter.Holder target;

  @UiThread
  public FansListAdapter$Holder_ViewBinding(FansListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view found there is not of the
    // given class.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListAdapter.Holder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.timeTv = null;
  }
}
