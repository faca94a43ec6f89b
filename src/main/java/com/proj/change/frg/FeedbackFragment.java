/*
 * Runs the feedback screen: it loads earlier feedback into a list and lets the user post a new
 * message that is then appended locally. onCreateView binds the views and builds the adapter over
 * a list the fragment keeps; getHistoryData then fetches the history, and showList fills that
 * list. Submitting goes from the click handler through feelBack(String) to the loader; on success,
 * addData builds a local entry from the sent request and the current user. Every callback checks
 * the bound views first, because unbind sets them to null when the fragment is destroyed.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.adapter.FeelBackAdapter;
import com.proj.change.loader.FeelBackListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.FeelBackListBean;
import com.proj.change.model.FeelBackListInBody;
import com.proj.change.model.FeelBackOutBean;
import com.proj.change.model.FeelBackOutBody;
import com.proj.change.model.UserInfoBean;
import com.proj.change.model.base.InBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackFragment extends TitleFragment {
    @BindView(R.id.listView)
    ListView                 listView;
    @BindView(R.id.contentEt)
    EditText                 contentEt;

    private Unbinder         unbinder;

    private CircleImageView  avatarImg;
    private TextView         messageTv;
    private TextView         timeTv;
    private CircleImageView  rightAvatarImg;
    private TextView         rightMessageTv;
    private TextView         rightNameTv;
    private TextView         nameTv;

    /**
     * The adapter holds this same list instance, so an add here followed by notifyDataSetChanged
     * is all it takes to refresh the ListView.
     */
    private ArrayList<FeelBackListBean> list;
    private FeelBackAdapter  adapter;
    /**
     * Holds the last submitted request; addData reads its content after the server confirms,
     * instead of rereading the edit box.
     */
    private FeelBackOutBean  outBody;

    @Override
    public String getTitleName() {
        return "意见反馈";
    }

    @Override
    public void onDestroy() {
        // Sets the bound fields to null, which is what the null checks in the loader callbacks
        // test for.
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_feedback, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new FeelBackAdapter(act, list);
        listView.setAdapter(adapter);
        // Called before any data arrives, so the adapter is set up once here rather than after
        // each load.
        adapter.setNoMore();
        initHeadView();
    }

    private void initHeadView() {
        getHistoryData();
    }

    private void getHistoryData() {
        // 获取反馈记录
        new FeelBackListLoader().getFeelBackList(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // A null view means the fragment was destroyed while the request was in flight, so
                // the result is dropped.
                if (listView == null) {
                    return;
                }
                // The history arrives as a JSON string in the preload field and is parsed in
                // showList.
                showList(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });

    }

    private void showList(String str) {
        if (!StringUtil.isEmpty(str)) {
            // Parses the string as a JSON array; only its first element's results are used below.
            List<FeelBackListInBody> listInBodies = JSONObject.parseArray(str,
                    FeelBackListInBody.class);
            // An empty array or empty results leaves the list and the selection untouched.
            if (!ListUtil.isEmpty(listInBodies) && !ListUtil.isEmpty(listInBodies.get(0).getResults())) {
                int size = listInBodies.get(0).getResults().size();
                for (int i = 0; i < size; i++) {
                    // Copies the results in reverse: results [a, b, c] are appended as c, b, a
                    // after any entries already in the list.
                    list.add(listInBodies.get(0).getResults().get(size - i - 1));
                }
                adapter.notifyDataSetChanged();
                // Scrolls to the last row, so the newest entry in list order is shown.
                listView.setSelection(list.size() - 1);
            }
        }
    }

    // 提交反馈
    @OnClick(R.id.fb_tv_submit)
    void feelBack() {
        // Whitespace-only input is ignored, but the text sent is the untrimmed original.
        if (!StringUtil.isEmpty(contentEt.getText().toString().trim())) {
            feelBack(contentEt.getText().toString());
        }
    }

    private void feelBack(String str) {
        outBody = new FeelBackOutBean();
        // These fixed values (input type 0, reply id "0", request source 30) are repeated in
        // addData so the local entry matches what was sent.
        outBody.setInputType(0);
        outBody.setInputContext(str);
        outBody.setReplyId("0");
        outBody.setRequestFrom(30);
        outBody.setRequestVer("" + beans.getAppInfo().getVersionCode());
        FeelBackOutBody feelBackOutBody = new FeelBackOutBody();
        feelBackOutBody.setInput(outBody);

        new FeelBackListLoader().feelBack(feelBackOutBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // Either view being null means the screen is gone and the reply is ignored.
                if (contentEt == null || listView == null) {
                    return;
                }
                addData();
                // Cleared only after a successful send, so on failure the user keeps the typed
                // text.
                contentEt.setText("");
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void addData() {
        FeelBackListBean bean = new FeelBackListBean();
        bean.setInputContext(outBody.getInputContext());
        bean.setInputType(0);
        bean.setRequestVer("" + beans.getAppInfo().getVersionCode());
        bean.setRequestFrom(30);
        // The creation time is the current epoch time in milliseconds, as a string.
        bean.setCreatedAt("" + new Date().getTime());
        // With no current user the entry is added without member info; otherwise only non-empty
        // user fields are copied, while age is always copied.
        if (curUser != null) {
            UserInfoBean userInfoBean = new UserInfoBean();
            if (!StringUtil.isEmpty(curUser.getAvatar())) {
                userInfoBean.setAvatar(curUser.getAvatar());
            }
            if (!StringUtil.isEmpty(curUser.getNickname())) {
                userInfoBean.setNickname(curUser.getNickname());
            }
            userInfoBean.setAge(curUser.getAge());
            if (!StringUtil.isEmpty(curUser.getCity())) {
                userInfoBean.setCity(curUser.getCity());
            }
            if (!StringUtil.isEmpty(curUser.getGender())) {
                userInfoBean.setGender(curUser.getGender());
            }
            if (!StringUtil.isEmpty(curUser.getUserId())) {
                userInfoBean.setUserId(curUser.getUserId());
            }
            if (!StringUtil.isEmpty(curUser.getCreatedAt())) {
                userInfoBean.setCreatedAt(curUser.getCreatedAt());
            }
            bean.setMemberInfo(userInfoBean);
        }
        list.add(bean);

        adapter.notifyDataSetChanged();
        // Scrolls to the new entry at the end of the list.
        listView.setSelection(list.size() - 1);
    }
}
