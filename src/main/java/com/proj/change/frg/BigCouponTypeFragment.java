/*
 * Shows one platform's large-coupon goods in a two-column grid, paging in 10 items at a time.
 * curType, set by setCurType before display, picks the loader. getData sends nothing unless it is
 * "tb" or "jd". Pull-to-refresh resets pageNo to 1 and replaces the list. Load-more advances
 * pageNo while it is below the server's totalPageNum. Both loaders' replies go through the same
 * handling, and a failed load-more steps pageNo back.
 */
package com.proj.change.frg;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.loader.TypeDetailsListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class BigCouponTypeFragment extends BaseFragment {
    @BindView(R.id.listView)
    XRecyclerView listView;

    private GoodsListAdapter adapter;
    private ArrayList<GoodsListBean> goodsList;
    /**
     * Zero until the first reply with results, so load-more does nothing before then.
     */
    private long totalPageNum;//总页数
    private boolean isFirst = true;
    private String curType;//当前分类类型  tb:淘宝、jd:京东
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Returns this so the parent can create and configure the child in a single expression.
     */
    public BigCouponTypeFragment setCurType(String curType) {
        this.curType = curType;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after initView has already loaded. Later resumes reload
        // only when a type is set and the list is still empty.
        if (isFirst) {
            isFirst = false;
        } else {
            if (!StringUtil.isEmpty(curType) && ListUtil.isEmpty(goodsList)) {
                listView.refresh();
            }
        }

        // Each resume re-enables clicks and brings the adapter's logged-in flag in line with
        // getLoginType().
        if (adapter != null) {
            adapter.setCanClick(true);
            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
                adapter.setLogined(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_big_coupon_type;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        // An empty hint leaves the footer blank once no more pages remain.
        listView.getDefaultFootView().setNoMoreHint("");

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // With totalPageNum 3 and pageNo 3, no request is sent.
                if (pageNo < totalPageNum) {
                    pageNo++;
                    getData();
                }
            }
        });

        goodsList = new ArrayList<>();
        if (!getLoginType()) {
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }

        // Only the tb list turns on the adapter's get flag.
        if (StringUtil.isEqual("tb", curType)) {
            adapter.setGet(true);
        }

        listView.setAdapter(adapter);

        // Triggers the first page load through the loading listener above.
        listView.refresh();
    }

    private void getData() {
        if (StringUtil.isEqual("tb", curType)) {
            getDataForTaobao();
        } else if (StringUtil.isEqual("jd", curType)) {
            getDataForJD();
        }
    }

    //淘宝大额券
    private void getDataForTaobao() {
        new TypeDetailsListLoader().getBigCouponListForTb(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                } else {
                    // An empty preload on page 1 clears the list. On later pages it only ends the
                    // loading footer.
                    if (1 == pageNo) {
                        listView.refreshComplete();
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    // Stepping back means the next load-more asks for the same page again. For
                    // example, a failed page 3 returns pageNo to 2.
                    pageNo--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    //京东大额券
    private void getDataForJD() {
        new TypeDetailsListLoader().getBigCouponListForJd(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                }else {
                    if (1 == pageNo) {
                        listView.refreshComplete();
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void showData(String json) {
        // The preload is a JSON array, and only its first element carries the page.
        List<ProductBurstingInbody> list = JSONObject.parseArray(json, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(list)) {
            ProductBurstingInbody inbody = list.get(0);
            // Page 1 clears before appending, so a refresh replaces rather than extends the list.
            if (1 == pageNo) {
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }

            // An empty results list leaves totalPageNum and the no-more state unchanged.
            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());
                totalPageNum = inbody.getTotalPageNum();
                // For example, page 2 of 2 turns on the no-more footer, while page 1 of 2 keeps
                // load-more active.
                if (pageNo >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            if (1 == pageNo) {
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // adapter is null if initView never ran.
        if (adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }
}
