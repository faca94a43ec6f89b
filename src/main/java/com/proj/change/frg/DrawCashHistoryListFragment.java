/*
 * Shows a paged withdrawal history list with pull-to-refresh. initView picks the title from the
 * "fromType" argument, builds the adapter over a shared list and starts the first request. getData
 * sends pageNum, pageSize, sortBy and fromType to the loader. strToBean parses the reply, clears
 * the list on page 1, appends results and advances pageNum while pages remain. The adapter calls
 * nextPage for more rows, and the refresh listener resets pageNum to 1 before reloading.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.adapter.DrawCashHistoryListAdapter;
import com.proj.change.adapter.PagableAdapter;
import com.proj.change.loader.DrawCashHistoryListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.DrawCashHistoryListBean;
import com.proj.change.model.DrawCashHistoryListInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现列表
 */

public class DrawCashHistoryListFragment extends TitleFragment implements PagableAdapter.MoreLoader {

    private Unbinder unbinder;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String titleStr = "";

    private int sortBy = -1; //排序方式
    private int pageNum = 1;
    private int pageSize = 20;

    private ArrayList<DrawCashHistoryListBean> list;
    private DrawCashHistoryListAdapter adapter;

    private String fromType;

    @Override
    public String getTitleName() {
        return titleStr;
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound views; the request callbacks check for this, so a reply that
        // arrives after destruction leaves the UI alone.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_draw_cash_history_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // getArguments() must be non-null here. A missing "fromType" key defaults to "0", and any
        // value other than "0" selects the second title.
        fromType = getArguments().getString("fromType", "0");

        if (StringUtil.isEqual("0", fromType)) {
            titleStr = "购物返佣提现记录";
        } else {
            titleStr = "拉新奖励提现记录";
        }

        act.initTitle();

        list = new ArrayList<>();
        adapter = new DrawCashHistoryListAdapter(act, list);
        adapter.setMoreLoader(this);

        listView.setAdapter(adapter);
        // Load-more stays off until a reply shows that further pages exist, so page 2 cannot be
        // requested before page 1 arrives.
        adapter.setNoMore();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes strToBean clear the old rows when the reply arrives.
                pageNum = 1;
                getData();
            }
        });

        swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        new DrawCashHistoryListLoader().getDrawCashHistoryList(pageNum, pageSize, sortBy, fromType, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // This view is null once onDestroy has unbound it, so a late reply is dropped.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                strToBean(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void strToBean(String str) {
        if (!StringUtil.isEmpty(str)) {
            // Only the first element of the parsed array is used. An empty string, an empty array
            // or empty results leave the list and pageNum unchanged, so a refresh that returns no
            // rows keeps the old ones on screen.
            List<DrawCashHistoryListInBody> inBodyList = JSONObject.parseArray(str, DrawCashHistoryListInBody.class);
            if (!ListUtil.isEmpty(inBodyList)) {
                DrawCashHistoryListInBody inBody = inBodyList.get(0);
                if (!ListUtil.isEmpty(inBody.getResults())) {
                    if (1 == pageNum) {
                        list.clear();
                    }
                    // With totalPageNum 3, the replies for pages 1 and 2 enable more and move
                    // pageNum to 2 and then 3. The reply for page 3 disables more and leaves
                    // pageNum at 3.
                    if (pageNum < inBody.getTotalPageNum()) {
                        adapter.setMore();
                        pageNum++;
                    } else {
                        adapter.setNoMore();
                    }
                    list.addAll(inBody.getResults());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void nextPage() {
        // pageNum already points at the next page, because strToBean incremented it after the
        // previous reply.
        getData();
    }
}
