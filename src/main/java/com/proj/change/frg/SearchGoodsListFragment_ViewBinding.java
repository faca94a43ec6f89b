/*
 * Binds a SearchGoodsListFragment's view fields and click handlers to the views under a given root
 * view, and reverses that in unbind. The constructor finds each view by resource id, stores it on
 * the target, and attaches debouncing listeners that forward clicks to the target's handlers.
 * These cover search, delete, show all, back, history deletion, the fast-to-top image and the type
 * and sort layouts. Each clicked view is also kept in a private field here. unbind may run only
 * once after construction, nulling 22 target fields and removing 11 listeners.
 */
package com.proj.change.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;

public class SearchGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind so that a repeated unbind throws instead of clearing
   * again.
   */
  private SearchGoodsListFragment target;

  /**
   * Views that received click listeners, held so unbind can detach them; several, such as the back
   * buttons and the sort layouts, are not fields on the target, so these are the only references
   * kept.
   */
  private View searchTvView;
  private View deleteImgView;
  private View showAllTvView;
  private View fastToTopImgView;
  private View naviLeftView;
  private View naviLeft2View;
  private View deleteHistoryTvView;
  private View typeLayoutView;
  private View zongheLayoutView;
  private View xiaoLiangLayoutView;
  private View priceLayoutView;

  /**
   * Must run on the main thread with source containing every id used below; a missing id or a view
   * of the wrong class throws IllegalStateException naming the field or method from the
   * description string.
   */
  @UiThread
  public SearchGoodsListFragment_ViewBinding(final SearchGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // listView is typed as XRecyclerView, so the layout must declare that class for this id or the
    // type check throws.
    target.listView =
        Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.searchLayout =
        Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'",
            LinearLayout.class);
    target.searchEt =
        Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // A view that is both a field and a click target is fetched untyped, cast for the field, and
    // its untyped reference kept for unbind.
    view =
        Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'search'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // The listener holds the final target parameter rather than this.target, so nulling
    // this.target alone would not stop clicks; the debouncing base class ignores a click arriving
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
    target.topLayout =
        Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
    target.zongheTv = Utils.findRequiredViewAsType(source, R.id.zongheTv, "field 'zongheTv'", TextView.class);
    target.xiaoLiangTv =
        Utils.findRequiredViewAsType(source, R.id.xiaoLiangTv, "field 'xiaoLiangTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    // priceImg is bound as a field only; clicks for price go through priceLayout further down,
    // which calls price().
    target.priceImg =
        Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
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
    // fastToTopImg is bound both as a field, letting the fragment show or hide it, and as the
    // click target for fastToTop().
    view =
        Utils.findRequiredView(source, R.id.fastToTopImg, "field 'fastToTopImg' and method 'fastToTop'");
    target.fastToTopImg =
        Utils.castView(view, R.id.fastToTopImg, "field 'fastToTopImg'", ImageView.class);
    fastToTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastToTop();
      }
    });
    // Only taobaoTv and jdTv are bound here, with no layouts or listeners, so they are plain
    // fields on the target.
    target.taobaoTv = Utils.findRequiredViewAsType(source, R.id.taobaoTv, "field 'taobaoTv'", TextView.class);
    target.jdTv = Utils.findRequiredViewAsType(source, R.id.jdTv, "field 'jdTv'", TextView.class);
    // navi_left and navi_left2 both call back(), so the two views share one handler.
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
    // typeLayout and the three sort layouts below each forward to their own handler; the text and
    // image views bound earlier are fields only.
    view = Utils.findRequiredView(source, R.id.typeLayout, "method 'changeType'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    view = Utils.findRequiredView(source, R.id.zongheLayout, "method 'zonghe'");
    zongheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoLiangLayout, "method 'xiaoliang'");
    xiaoLiangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaoliang();
      }
    });
    view = Utils.findRequiredView(source, R.id.priceLayout, "method 'price'");
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsListFragment target = this.target;
    // this.target is cleared before any field, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 22 view fields keeps the fragment from holding views after unbind; later access
    // in the fragment sees null instead of a detached view.
    target.listView = null;
    target.searchLayout = null;
    target.searchEt = null;
    target.searchTv = null;
    target.deleteImg = null;
    target.titleLayout = null;
    target.titleTv = null;
    target.topLayout = null;
    target.lineTv = null;
    target.zongheTv = null;
    target.xiaoLiangTv = null;
    target.priceTv = null;
    target.priceImg = null;
    target.scrollView = null;
    target.historyTv = null;
    target.lableLayout = null;
    target.hotTv = null;
    target.hotLableLayout = null;
    target.showAllTv = null;
    target.fastToTopImg = null;
    target.taobaoTv = null;
    target.jdTv = null;

    // Each listener kept a reference to the target, so all 11 are removed here; no field is null
    // at this point, since the constructor either set every one or threw.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    showAllTvView.setOnClickListener(null);
    showAllTvView = null;
    fastToTopImgView.setOnClickListener(null);
    fastToTopImgView = null;
    naviLeftView.setOnClickListener(null);
    naviLeftView = null;
    naviLeft2View.setOnClickListener(null);
    naviLeft2View = null;
    deleteHistoryTvView.setOnClickListener(null);
    deleteHistoryTvView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    zongheLayoutView.setOnClickListener(null);
    zongheLayoutView = null;
    xiaoLiangLayoutView.setOnClickListener(null);
    xiaoLiangLayoutView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
  }
}
