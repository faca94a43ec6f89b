package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.biz.HtPrefs;

/**
 * 绑定支付宝: asks for the Alipay account and its real name, checked as the withdrawal screen checks
 * them, keeps both on this device for the current member (HtPrefs) and goes back. No service path
 * keeps them: the withdrawal screen shows them each time it shows, and sends them with each
 * withdrawal.
 */
public class BindZhiFuBaoFragment extends TitleFragment {
    private EditText zhifubaoEt;
    private EditText nameEt;

    @Override
    public String getTitleName() {
        return "绑定支付宝";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_bind_zhifubao, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        zhifubaoEt = (EditText) rootView.findViewById(R.id.zhifubaoEt);
        nameEt = (EditText) rootView.findViewById(R.id.nameEt);
        rootView.findViewById(R.id.sureTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    private void sure() {
        if (StringUtil.isEmpty(zhifubaoEt.getText().toString().trim())) {
            ToastUtil.show("请输入您要提现到的支付宝账号");
        } else if (StringUtil.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtil.show("请输入您要提现到支付宝账号的真实姓名");
        } else {
            HtPrefs.setAlipay(act, curUser.getUserId(), zhifubaoEt.getText().toString().trim(), nameEt.getText().toString().trim());
            act.finish();
        }
    }
}
