/*
 * Connects a CommunityListAdapter.Holder to the child views of one list row. The constructor finds
 * each required child by id, casts it, stores it in the holder's fields, and attaches click
 * listeners that call the holder's handler methods. Each view that gets a listener is also kept in
 * a field of this object so that unbind can detach it later. unbind may run only once: it clears
 * the holder's view fields and every listener set here, then drops its own references.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were already cleared, so a second
   * unbind throws.
   */
  private CommunityListAdapter.Holder target;

  /**
   * Each view field here keeps one clicked view only so that unbind can remove its listener; views
   * bound purely as holder fields are not stored.
   */
  private View view2131165451;

  private View view2131165452;

  private View view2131165453;

  private View view2131165476;

  private View view2131165669;

  private View view2131165730;

  private View view2131165590;

  private View view2131165311;

  private View view2131165662;

  @UiThread
  public CommunityListAdapter$Holder_ViewBinding(final CommunityListAdapter.Holder target,
      View source) {
    this.target = target;

    // Scratch local, reused for each view that both fills a field and gets a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the member in that error message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
    // img1 is fetched untyped and then cast, because the same instance also needs a listener; the
    // description names both the field and the method so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'img_0'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view2131165451 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has re-enabled it, so a rapid double tap reaches img_0 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_0();
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'img_1'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131165452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'img_2'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view2131165453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_2();
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goodsListView, "field 'goodsListView'", HorizontalScrollView.class);
    target.goodsListLayout = Utils.findRequiredViewAsType(source, R.id.goodsListLayout, "field 'goodsListLayout'", LinearLayout.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praiseImg, "field 'praiseImg'", ImageView.class);
    target.praiseNumTv = Utils.findRequiredViewAsType(source, R.id.praiseNumTv, "field 'praiseNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNumTv, "field 'commentNumTv'", TextView.class);
    // These ids bind only a method, so the holder gets no field; the view is stored here only so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.layout, "method 'gotoDetails'");
    view2131165476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCatLayout, "method 'shopCat'");
    view2131165669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopCat();
      }
    });
    view = Utils.findRequiredView(source, R.id.threePointImg, "method 'threePoint'");
    view2131165730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threePoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.praiseLayout, "method 'praise'");
    view2131165590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praise();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'comment'");
    view2131165311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'share'");
    view2131165662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListAdapter.Holder target = this.target;
    // Guards against a second unbind, after which every field here is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so holder code that touches them after unbind
    // throws NullPointerException.
    target.headImg = null;
    target.nickNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.imageLayout = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsListView = null;
    target.goodsListLayout = null;
    target.praiseImg = null;
    target.praiseNumTv = null;
    target.commentNumTv = null;

    // Removing each listener drops the view's link to the anonymous listener, which holds the
    // holder, before the view reference itself is cleared.
    view2131165451.setOnClickListener(null);
    view2131165451 = null;
    view2131165452.setOnClickListener(null);
    view2131165452 = null;
    view2131165453.setOnClickListener(null);
    view2131165453 = null;
    view2131165476.setOnClickListener(null);
    view2131165476 = null;
    view2131165669.setOnClickListener(null);
    view2131165669 = null;
    view2131165730.setOnClickListener(null);
    view2131165730 = null;
    view2131165590.setOnClickListener(null);
    view2131165590 = null;
    view2131165311.setOnClickListener(null);
    view2131165311 = null;
    view2131165662.setOnClickListener(null);
    view2131165662 = null;
  }
}
