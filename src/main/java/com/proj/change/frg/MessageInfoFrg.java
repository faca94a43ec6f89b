/*
 * Shows the message-type list in an XRecyclerView whose pull-to-refresh and load-more callbacks
 * both end in getData(). getData() asks MessageLoader for the type list, and strToList parses the
 * preload JSON and appends the first body's results to messageList. The adapter was built on that
 * same list, so notifyDataSetChanged is enough to redraw it. pageNo decides whether a reply
 * replaces or extends the list, and onResume re-enables adapter clicks and starts a refresh each
 * time the fragment returns.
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
import com.proj.change.adapter.MessageTypeListAdapter;
import com.proj.change.loader.MessageLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.MessageTypeInBean;
import com.proj.change.model.MessageTypeInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MessageInfoFrg extends TitleFragment {
    @BindView(R.id.listView)
    XRecyclerView listView;

    Unbinder unbinder;
    private MessageTypeListAdapter adapter;
    private ArrayList<MessageTypeInBean> messageList;
    /**
     * onLoadMore fetches only while pageNo is below totalPageNum, which nothing in this class
     * raises above 1.
     */
    private int pageNo = 1;
    private int totalPageNum = 1;

    @Override
    public String getTitleName() {
        return "消息";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_message_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // A one-column grid lays the items out as a plain vertical list.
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
                if (pageNo < totalPageNum) {
                    pageNo++;
                    getData();
                }
            }
        });
        messageList = new ArrayList<>();
        adapter = new MessageTypeListAdapter(getActivity(), messageList);
        listView.setAdapter(adapter);
        listView.refresh();
    }

    private void getData() {
        MessageLoader loader = new MessageLoader();
        // The request carries no page number.
        loader.getMessageTypeList(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody arg) {
                // Both indicators are stopped because one callback serves both refresh and
                // load-more, and setNoMore(true) marks the list as complete after every successful
                // reply.
                listView.refreshComplete();
                listView.loadMoreComplete();
                listView.setNoMore(true);
                if (!StringUtil.isEmpty(arg.getPreload())) {
                    strToList(arg.getPreload());
                }
            }

            @Override
            public void failed(String code, String message) {
                // On failure the list keeps its previous contents; only the indicators stop.
                ToastUtil.show(message);
                listView.refreshComplete();
                listView.loadMoreComplete();
            }
        });
    }

    private void strToList(String string) {
        List<MessageTypeInBody> messageTypeList = JSONObject.parseArray(string, MessageTypeInBody.class);
        if (!ListUtil.isEmpty(messageTypeList)) {
            MessageTypeInBody messageTypeInBody = messageTypeList.get(0);
            if (!ListUtil.isEmpty(messageTypeInBody.getResults())) {
                // Only a page-1 reply clears the old items; a reply with empty results leaves the
                // current items untouched.
                if (1 == pageNo) {
                    messageList.clear();
                }
                messageList.addAll(messageTypeInBody.getResults());
                listView.setNoMore(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void refresh(){
        listView.refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.setCanClick(true);
        }
        // Existing items are redrawn before the new refresh replies.
        if(!ListUtil.isEmpty(messageList) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        listView.refresh();
    }

    /**
     * Releases the view bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
