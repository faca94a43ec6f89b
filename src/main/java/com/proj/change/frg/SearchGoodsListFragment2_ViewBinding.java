/*
 * Binds a SearchGoodsListFragment2's view fields and click handlers to the views under a given
 * root view, and undoes that binding in unbind. The constructor looks up each view by resource id
 * and stores it on the target's fields. It then attaches debouncing click listeners that forward
 * to the target's handler methods, and keeps each clicked view in a private field here. unbind may
 * be called only once, after the constructor has finished. It nulls the target's 20 view fields
 * and removes all 9 listeners.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonix.widget.LableLayout;
import com.proj.change.R;

public class SearchGoodsListFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchGoodsListFragment2 target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it; views
   * bound only for a method, such as the back buttons, get no field on the target, so these are
   * the only references kept to them.
   */
  private View searchTvView;
  private View deleteImgView;
  private View showAllTvView;
  private View naviLeftView;
  private View naviLeft2View;
  private View deleteHistoryTvView;
  private View taobaoLayoutView;
  private View jdLayoutView;
  private View pddLayoutView;

  /**
   * Must run on the main thread with source holding the fragment's inflated layout; a required id
   * missing from source, or a view of another type, makes the lookup throw IllegalStateException
   * with the quoted description in its message, so layout ids and these lookups must stay in step.
   */
  @UiThread
  public SearchGoodsListFragment2_ViewBinding(final SearchGoodsListFragment2 target,
      View source) {
    this.target = target;

    View view;
    target.searchLayout =
        Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'",
            LinearLayout.class);
    target.searchEt =
        Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // searchTv is both a field and a click target, so the view is fetched untyped, then cast for
    // the field, and the untyped reference is kept for unbind.
    view =
        Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'search'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // fragment until unbind removes it; the debouncing base class drops a click that arrives
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.deleteImg, "field 'deleteImg' and method 'delete'");
    target.deleteImg = Utils.castView(view, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.titleLayout =
        Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'",
            LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    target.scrollView =
        Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.historyTv =
        Utils.findRequiredViewAsType(source, R.id.historyTv, "field 'historyTv'", LinearLayout.class);
    target.lableLayout =
        Utils.findRequiredViewAsType(source, R.id.lableLayout, "field 'lableLayout'",
            LableLayout.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hotTv, "field 'hotTv'", TextView.class);
    target.hotLableLayout =
        Utils.findRequiredViewAsType(source, R.id.hotLableLayout, "field 'hotLableLayout'",
            LableLayout.class);
    view =
        Utils.findRequiredView(source, R.id.showAllTv, "field 'showAllTv' and method 'showAll'");
    target.showAllTv = Utils.castView(view, R.id.showAllTv, "field 'showAllTv'", TextView.class);
    showAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll();
      }
    });
    // The field mViewPager is bound to the id viewPage; field name and id differ, so renaming
    // either means changing this lookup.
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'mViewPager'", ViewPager.class);
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    target.pddTv = Utils.findRequiredViewAsType(source, R.id.pddTv, "field 'pddTv'", TextView.class);
    target.taobaoLine =
        Utils.findRequiredViewAsType(source, R.id.taobaoLine, "field 'taobaoLine'", TextView.class);
    target.jdLine = Utils.findRequiredViewAsType(source, R.id.jdLine, "field 'jdLine'", TextView.class);
    target.pddLine = Utils.findRequiredViewAsType(source, R.id.pddLine, "field 'pddLine'", TextView.class);
    // navi_left and navi_left2 both route to back(), so either of the two views triggers the same
    // handler.
    view = Utils.findRequiredView(source, R.id.navi_left, "method 'back'");
    naviLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_left2, "method 'back'");
    naviLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteHistoryTv, "method 'deleteHistory'");
    deleteHistoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHistory();
      }
    });
    // Each of the three tab layouts calls its own handler; the matching text and line views above
    // are bound only as fields and have no listeners.
    view = Utils.findRequiredView(source, R.id.taobaoLayout, "method 'taobao'");
    taobaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobao();
      }
    });
    view = Utils.findRequiredView(source, R.id.jdLayout, "method 'jd'");
    jdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jd();
      }
    });
    view = Utils.findRequiredView(source, R.id.pddLayout, "method 'pdd'");
    pddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsListFragment2 target = this.target;
    // Clearing this.target first makes a second call fail here instead of running the clearing
    // steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind; later access in the
    // fragment then sees null rather than a stale view.
    target.searchLayout = null;
    target.searchEt = null;
    target.searchTv = null;
    target.deleteImg = null;
    target.titleLayout = null;
    target.titleTv = null;
    target.lineTv = null;
    target.scrollView = null;
    target.historyTv = null;
    target.lableLayout = null;
    target.hotTv = null;
    target.hotLableLayout = null;
    target.showAllTv = null;
    target.mViewPager = null;
    target.taobaoTv = null;
    target.jdTv = null;
    target.pddTv = null;
    target.taobaoLine = null;
    target.jdLine = null;
    target.pddLine = null;

    // Each listener captured the target, so it is removed here; none of these view fields can be
    // null, since the constructor either assigned every one or threw.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    showAllTvView.setOnClickListener(null);
    showAllTvView = null;
    naviLeftView.setOnClickListener(null);
    naviLeftView = null;
    naviLeft2View.setOnClickListener(null);
    naviLeft2View = null;
    deleteHistoryTvView.setOnClickListener(null);
    deleteHistoryTvView = null;
    taobaoLayoutView.setOnClickListener(null);
    taobaoLayoutView = null;
    jdLayoutView.setOnClickListener(null);
    jdLayoutView = null;
    pddLayoutView.setOnClickListener(null);
    pddLayoutView = null;
  }
}
