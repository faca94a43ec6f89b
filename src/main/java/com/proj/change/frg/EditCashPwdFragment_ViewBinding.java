/*
 * Connects an EditCashPwdFragment to its view. It stores the three password inputs on the fragment
 * and routes debounced clicks on the confirm view to sure(). unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class EditCashPwdFragment_ViewBinding implements Unbinder {
  private EditCashPwdFragment target;

  private View sureTvView;

  @UiThread
  public EditCashPwdFragment_ViewBinding(final EditCashPwdFragment target, View source) {
    this.target = target;

    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.oldPwdEt, "field 'oldPwdEt'", EditText.class);
    target.newPwdEt1 = Utils.findRequiredViewAsType(source, R.id.newPwdEt1, "field 'newPwdEt1'", EditText.class);
    target.newPwdEt2 = Utils.findRequiredViewAsType(source, R.id.newPwdEt2, "field 'newPwdEt2'", EditText.class);
    View view;
    // A layout without this id fails here, when binding, instead of later on a tap.
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'sure'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCashPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEt = null;
    target.newPwdEt1 = null;
    target.newPwdEt2 = null;

    // Detaching the listener drops the reference to the fragment that the anonymous listener keeps
    // inside the view.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
