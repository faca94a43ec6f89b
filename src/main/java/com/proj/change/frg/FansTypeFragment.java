/*
 * Loads one category of fans, chosen by selectType, into a paged ListView with pull-to-refresh.
 * Refresh resets pageNum to 1, and nextPage, the MoreLoader callback handed to the adapter,
 * advances a page; both go through getData. Each reply replaces the list on page 1 or appends
 * otherwise, reports the total to the parent FansListFragment through showNum, and sets whether
 * more remain by comparing that total with the loaded count.
 */
package com.proj.change.frg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.adapter.FansListAdapter;
import com.proj.change.adapter.PagableAdapter;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.loader.FansListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.FansBean;
import com.proj.change.model.FansListInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class FansTypeFragment extends BaseFragment implements PagableAdapter.MoreLoader {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.main_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private FansListAdapter adapter;
    private ArrayList<FansBean> fansList;
    private String userId;
    private int sortBy = 1;
    private int selectType = 0;//0 全部 1 直接 2间接
    /**
     * Parent fragment used to report totals; while it is null, totals are not shown.
     */
    private FansListFragment fragment;

    private int pageNum = 1;
    private int pageSize = 20;

    public FansTypeFragment setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    public FansTypeFragment setFragment(FansListFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_fans_type;
    }

    @Override
    protected void initView() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            userId = curUser.getUserId();
        }
        fansList = new ArrayList<>();
        adapter = new FansListAdapter(getActivity(), fansList);
        adapter.setMoreLoader(this);
        // Load-more stays off until the first reply says more fans exist.
        adapter.setNoMore();
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });
        // Shows the spinner and loads page 1 at once, since no refresh gesture starts this first
        // load.
        swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void nextPage() {
        pageNum++;
        getData();
    }

    private void getData() {
        // requestPage guards against late replies: if pageNum moves on before this reply arrives,
        // the reply is ignored.
        final int requestPage = pageNum;
        new FansListLoader().getTypeDetailsList(pageNum, pageSize, sortBy, selectType, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (requestPage != pageNum) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (!StringUtil.isEmpty(body.getPreload())) {
                    List<FansListInBody> inbodyList = JSONObject.parseArray(body.getPreload(), FansListInBody.class);
                    if (!ListUtil.isEmpty(inbodyList)) {
                        FansListInBody inbody = inbodyList.get(0);
                        if (inbody != null && !ListUtil.isEmpty(inbody.getResults())) {
                            // Page 1 replaces the list and later pages append; a page with no
                            // results leaves the list as it was.
                            if (1 == pageNum) {
                                fansList.clear();
                            }
                            fansList.addAll(inbody.getResults());
                        }
                        if (fragment != null) {
                            fragment.showNum(selectType, inbody.getTotalNum());
                        }
                        adapter.onDataChange();
                        // More pages remain while the total exceeds what is loaded, e.g. a total
                        // of 45 with 40 loaded enables load-more, and 45 of 45 disables it.
                        if (inbody.getTotalNum() > fansList.size()) {
                            adapter.setMore();
                        } else {
                            adapter.setNoMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String e, String msg) {
                if (requestPage != pageNum) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // A failed later page rolls pageNum back so the next attempt asks for the same
                // page; page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.show(msg);
            }
        });
    }

}
