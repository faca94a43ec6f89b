/*
 * Shows one category of messages, chosen by the "messageType" argument, as a paged XRecyclerView
 * list. Pull-to-refresh resets pageNo to 1 and load-more advances it, and both call getData(),
 * which asks MessageLoader for pageSize items of that page. showData parses the preload JSON,
 * clears the list on page 1, appends the first body's results and records totalPageNum, which then
 * gates further load-more calls. Success and failure paths alike stop whichever indicator matches
 * the current page.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.adapter.MessageListAdapter;
import com.proj.change.loader.MessageLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.MessageListInBean;
import com.proj.change.model.MessageListInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MessageListFrg extends TitleFragment {
    @BindView(R.id.listView)
    XRecyclerView listView;

    Unbinder unbinder;
    private MessageListAdapter adapter;
    private ArrayList<MessageListInBean> messageList;
    private int messageType;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Starts at 1 and is taken from each reply that has results, so load-more stays idle until a
     * reply reports more pages.
     */
    private int totalPageNum = 1;

    @Override
    public String getTitleName() {
        return "消息";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_message_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Arguments must be set before the view is created; a missing "messageType" key reads as
        // 0.
        messageType = getArguments().getInt("messageType");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        listView.getDefaultFootView().setNoMoreHint("");
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPageNum 3, load-more requests pages 2 and 3 and then stops
                // asking.
                if (pageNo < totalPageNum) {
                    pageNo++;
                    getData();
                }
            }
        });
        messageList = new ArrayList<>();
        adapter = new MessageListAdapter(getActivity(), messageList);
        listView.setAdapter(adapter);
        listView.refresh();
    }

    private void getData() {
        MessageLoader loader = new MessageLoader();
        loader.getMessageList(pageNo, pageSize, messageType, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody arg) {
                if (!StringUtil.isEmpty(arg.getPreload())) {
                    showData(arg.getPreload());
                } else {
                    // An empty preload still has to stop the spinner that this request started.
                    if (1 == pageNo) {
                        listView.refreshComplete();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String message) {
                // On page 1 the old items stay shown; on a later page pageNo is stepped back so
                // the next load-more asks for the same page again, e.g. a failed page 3 resets
                // pageNo to 2 and the retry requests 3.
                if (1 == pageNo) {
                    listView.refreshComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(message);
            }
        });
    }

    private void showData(String preload) {
        List<MessageListInBody> bodyList = JSONObject.parseArray(preload, MessageListInBody.class);
        if (!ListUtil.isEmpty(bodyList)) {
            MessageListInBody messageListInBody = bodyList.get(0);
            if (1 == pageNo) {
                listView.refreshComplete();
                messageList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
            // A page with no results changes neither the list nor totalPageNum, though a page-1
            // reply has already emptied the list above.
            if (!ListUtil.isEmpty(messageListInBody.getResults())) {
                messageList.addAll(messageListInBody.getResults());
                totalPageNum = messageListInBody.getTotalPageNum();
                // Example: on page 2 of 2 the footer switches to no-more; on page 1 of 2 it stays
                // open for load-more.
                if(pageNo >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (1 == pageNo) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
