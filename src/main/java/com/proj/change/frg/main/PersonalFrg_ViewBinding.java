/*
 * Connects a PersonalFrg to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each id under the source view. It stores fourteen of the views into the
 * fragment's fields, checking each against its expected type, and attaches debouncing click
 * listeners to thirteen views, each forwarding to a fragment method. Every view that gets a
 * listener is also kept in a private field here, so unbind can remove that listener even where the
 * fragment holds no reference of its own. unbind may run once after construction: it nulls the
 * fragment's fields, then detaches every listener.
 */
package com.proj.change.frg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFrg_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private PersonalFrg target;

  /**
   * These views are held only so unbind can detach their click listeners. For the layouts bound by
   * method alone (canCashLayout onward), this is the only reference kept to the view.
   */
  private View setImgView;
  private View avatarImgView;
  private View copyTvView;
  private View loginTvView;
  private View messageLayoutView;
  private View canCashLayoutView;
  private View fansListLayoutView;
  private View revenueCashLayoutView;
  private View aboutUsLayoutView;
  private View feelbackLayoutView;
  private View callUsLayoutView;
  private View collectionLayoutView;
  private View shareLayoutView;

  /**
   * Must run on the UI thread because it touches views; source is the root that every id is
   * searched under. A missing id makes the lookup throw with the quoted description, and castView
   * throws if the view is not of the declared type. So a mismatched layout fails here at bind time
   * rather than as a null field later.
   */
  @UiThread
  public PersonalFrg_ViewBinding(final PersonalFrg target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.setImg, "field 'setImg' and method 'set'");
    target.setImg = Utils.castView(view, R.id.setImg, "field 'setImg'", ImageView.class);
    setImgView = view;
    // Each listener is the debouncing variant, so rapid repeated taps collapse rather than firing
    // the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
    // The avatar routes to the same set() handler as setImg, so tapping either view runs the same
    // action.
    view = Utils.findRequiredView(source, R.id.avatarImg, "field 'avatarImg' and method 'set'");
    target.avatarImg = Utils.castView(view, R.id.avatarImg, "field 'avatarImg'", CircleImageView.class);
    avatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
    // Display-only views get a field but no listener, so nothing is kept for unbind.
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.inviteCodeTv, "field 'inviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyTv, "field 'copyTv' and method 'copy'");
    target.copyTv = Utils.castView(view, R.id.copyTv, "field 'copyTv'", TextView.class);
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    target.canCashTv = Utils.findRequiredViewAsType(source, R.id.canCashTv, "field 'canCashTv'", TextView.class);
    target.totalCashTv = Utils.findRequiredViewAsType(source, R.id.totalCashTv, "field 'totalCashTv'", TextView.class);
    target.monthCashTv = Utils.findRequiredViewAsType(source, R.id.monthCashTv, "field 'monthCashTv'", TextView.class);
    target.todayCashTv = Utils.findRequiredViewAsType(source, R.id.todayCashTv, "field 'todayCashTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'loginTv'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTv();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'gotoMessage'");
    target.messageLayout = Utils.castView(view, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage();
      }
    });
    target.redPointTv = Utils.findRequiredViewAsType(source, R.id.redPointTv, "field 'redPointTv'", TextView.class);
    // From here on, the layouts are click targets only: the fragment gets a handler but no field,
    // so the private field here is their only holder.
    view = Utils.findRequiredView(source, R.id.canCashLayout, "method 'drawCash'");
    canCashLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.fansListLayout, "method 'fansList'");
    fansListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fansList();
      }
    });
    view = Utils.findRequiredView(source, R.id.revenueCashLayout, "method 'totalRevenue'");
    revenueCashLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, totalRevenue receives the clicked view itself.
        target.totalRevenue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "method 'aboutUs'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.feelbackLayout, "method 'feelback'");
    feelbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feelback();
      }
    });
    view = Utils.findRequiredView(source, R.id.callUsLayout, "method 'callUs'");
    callUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionLayout, "method 'collection'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'share'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Marked CallSuper, so any override must still call this. Copying target locally and checking it
   * for null makes a repeat call fail with IllegalStateException before any listener is touched.
   * this.target is cleared first, so the binding counts as cleared from that point on.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen fields assigned in the constructor are cleared; the method-only layouts
    // were never stored on the fragment.
    target.setImg = null;
    target.avatarImg = null;
    target.nickNameTv = null;
    target.inviteCodeTv = null;
    target.copyTv = null;
    target.canCashTv = null;
    target.totalCashTv = null;
    target.monthCashTv = null;
    target.todayCashTv = null;
    target.loginTv = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.messageLayout = null;
    target.redPointTv = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from calling
    // into a fragment whose fields are now null. Only after that is the local reference dropped.
    setImgView.setOnClickListener(null);
    setImgView = null;
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    canCashLayoutView.setOnClickListener(null);
    canCashLayoutView = null;
    fansListLayoutView.setOnClickListener(null);
    fansListLayoutView = null;
    revenueCashLayoutView.setOnClickListener(null);
    revenueCashLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    feelbackLayoutView.setOnClickListener(null);
    feelbackLayoutView = null;
    callUsLayoutView.setOnClickListener(null);
    callUsLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
