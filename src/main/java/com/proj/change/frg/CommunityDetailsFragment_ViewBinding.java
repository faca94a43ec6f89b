/*
 * Wires a CommunityDetailsFragment to its layout. The constructor looks up five views by id and
 * stores them in the fragment's fields. It then attaches debounced click listeners to four more
 * views, which call the fragment's praise, commentLayout, releaseComments and shareGoods methods.
 * The clickable views are kept in this class so unbind() can detach their listeners. unbind()
 * nulls the target first, so it may run only once; a second call throws IllegalStateException.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class CommunityDetailsFragment_ViewBinding implements Unbinder {
  private CommunityDetailsFragment target;

  /**
   * References to the clickable views, held only so unbind() can remove their listeners; the
   * fragment gets no field for them.
   */
  private View praiseLayoutView;
  private View commentLayoutView;
  private View sendTvView;
  private View shareLayoutView;

  @UiThread
  public CommunityDetailsFragment_ViewBinding(final CommunityDetailsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praiseImg, "field 'praiseImg'", ImageView.class);
    target.praiseNumTv = Utils.findRequiredViewAsType(source, R.id.praiseNumTv, "field 'praiseNumTv'", TextView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    // Utils.findRequiredView throws if an id is absent from source, so a layout missing any of
    // these ids fails when binding, not on the first click.
    View view;
    view = Utils.findRequiredView(source, R.id.praiseLayout, "method 'praise'");
    praiseLayoutView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap calls
    // praise() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praise();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'commentLayout'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTv, "method 'releaseComments'");
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'shareGoods'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareGoods();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.praiseImg = null;
    target.praiseNumTv = null;
    target.commentsLayout = null;
    target.contentEt = null;

    // Each anonymous listener captures the target, so detaching them stops the views from keeping
    // the fragment reachable.
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
