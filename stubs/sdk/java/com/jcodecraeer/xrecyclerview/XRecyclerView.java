/*
 * Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview, not served by any
 * registry): a RecyclerView with pull-to-refresh and load-more. A downward drag of PULL_DP or more
 * while the list is at its top calls onRefresh (refresh() calls it directly); reaching the last
 * item calls onLoadMore once until loadMoreComplete, and never while setNoMore(true) holds
 * (setNoMore(false) and refreshComplete lift it). Header views sit above the adapter's items and
 * the loading footer below them; both span the full width of a GridLayoutManager. Adapter
 * positions seen by the RecyclerView (scrollToPosition...) count the headers; the wrapped adapter
 * sees its own positions. The progress styles are accepted; the indicator is a plain ProgressBar.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pull and load-more bookkeeping of XRecyclerView but draws no refresh header. The
 * library puts an arrow refresh header above the header views and stretches it as the user drags.
 * Here a pull only adds up distance in dispatchTouchEvent and calls onRefresh on release, so
 * nothing on screen shows the pull or a refresh in progress.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    private static final int PULL_DP = 100;

    private final List<View> headerViews = new ArrayList<>();
    private final LoadingMoreFooter footView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float lastY = -1;
    private float pulled;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footView = new LoadingMoreFooter(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        footView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        fullSpanHeaders();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullSpanHeaders();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getY();
                }
                // Only the distance dragged down while the list stays at its top counts.
                pulled = canScrollVertically(-1) ? 0 : Math.max(0, pulled + ev.getY() - lastY);
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                boolean pull = pulled >= PULL_DP * getResources().getDisplayMetrics().density;
                lastY = -1;
                pulled = 0;
                if (pull && pullRefreshEnabled && !refreshing && loadingListener != null
                        && !canScrollVertically(-1)) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                pulled = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only a LinearLayoutManager, including its subclass GridLayoutManager, can start onLoadMore
     * here. The library also checks a StaggeredGridLayoutManager through its last visible
     * positions, which this stub never does, so a staggered list never loads more.
     */
    private void checkLoadMore() {
        LayoutManager lm = getLayoutManager();
        if (loadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore || refreshing
                || wrapAdapter == null || !(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int lastItem = headerViews.size() + wrapAdapter.adapter.getItemCount() - 1;
        if (lm.getChildCount() > 0 && last >= lastItem && lm.getItemCount() > lm.getChildCount()) {
            isLoadingData = true;
            footView.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    private void fullSpanHeaders() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            if (!(grid.getSpanSizeLookup() instanceof HeaderSpanLookup)) {
                grid.setSpanSizeLookup(new HeaderSpanLookup(grid));
            }
        }
    }

    /** Headers and the footer take a whole row; the adapter's items keep the lookup set before. */
    private class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        HeaderSpanLookup(GridLayoutManager grid) {
            this.grid = grid;
            this.inner = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            int pos = position - headerViews.size();
            if (wrapAdapter == null || pos < 0 || pos >= wrapAdapter.adapter.getItemCount()) {
                return grid.getSpanCount();
            }
            return inner.getSpanSize(pos);
        }
    }

    /** Passes the wrapped adapter's change notices on, shifted past the headers. */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
        }
    };

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Header views first, then the wrapped adapter's items, then the footer when loading more is on. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int pos = position - headerViews.size();
            if (pos < 0) {
                return TYPE_HEADER_BASE + position;
            }
            return pos < adapter.getItemCount() ? adapter.getItemViewType(pos) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footView);
            }
            int header = viewType - TYPE_HEADER_BASE;
            if (header >= 0 && header < headerViews.size()) {
                return new SimpleViewHolder(headerViews.get(header));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<Object>());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int pos = position - headerViews.size();
            if (!(holder instanceof SimpleViewHolder) && pos >= 0 && pos < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, pos, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }
}
