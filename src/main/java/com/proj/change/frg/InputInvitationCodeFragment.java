/*
 * Shows an invitation-code entry screen with three actions: sure() reads the trimmed code and
 * sends it through InputInviteCodetLoader, while jump() and close() just call act.finish(). The
 * ButterKnife binding made in onCreateView fills inviteCodeEt and wires the three click handlers,
 * and the Unbinder it returns is held until onDestroy releases it. After a submit, the activity is
 * finished only when the server's preload parses to a list whose first entry has code "0".
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.loader.InputInviteCodetLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CodeBean;
import com.proj.change.model.base.InBody;

import java.util.List;

public class InputInvitationCodeFragment extends TitleFragment{
    @BindView(R.id.codeEt)
    EditText inviteCodeEt;
    private Unbinder unbinder;
    /**
     * Holds the last trimmed entry so submitInviteCode can send it; only sure() sets it.
     */
    private String inviteCode;

    @Override
    public String getTitleName() {
        return "输入邀请码";
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_input_invitation_code, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        //隐藏导航
        act.hideNavi();
    }

    /**
     * Input made only of spaces trims to empty, so it gets the toast and no request is sent.
     */
    @OnClick(R.id.sureTv)
    void sure() {
        inviteCode = inviteCodeEt.getText().toString().trim();
        if (StringUtil.isEmpty(inviteCode)) {
            ToastUtil.show("请输入邀请码！");
        } else {
            submitInviteCode();
        }
    }

    private void submitInviteCode() {
        InputInviteCodetLoader loader = new InputInviteCodetLoader();
        loader.submitInviteCode(inviteCode, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody arg) {
                if (!StringUtil.isEmpty(arg.getPreload())) {
                    String preload = arg.getPreload();
                    // An empty preload, an empty parsed list or a first code other than "0" leaves
                    // the screen open with no message; only failed() shows a toast.
                    List<CodeBean> codeBeenList = JSONObject.parseArray(preload, CodeBean.class);
                    if(!ListUtil.isEmpty(codeBeenList) && StringUtil.isEqual("0", codeBeenList.get(0).getCode())) {
                        act.finish();
                    }
                }
            }

            @Override
            public void failed(String code, String message) {
                ToastUtil.show(message);
            }
        });
    }

    @OnClick(R.id.jumpTv)
    void jump() {
        act.finish();
    }

    @OnClick(R.id.closeImg)
    void close(){
        act.finish();
    }
}
