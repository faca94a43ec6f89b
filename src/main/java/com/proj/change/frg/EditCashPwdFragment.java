/*
 * Lets the user change the withdrawal password. A tap on the confirm view reads the three fields.
 * It stops with a toast at the first empty field or when the two new entries differ. Otherwise it
 * sends SHA-256 hashes of the old and new passwords to the loader. Success closes the hosting
 * activity; failure shows the reason the loader passes back.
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

import com.zalvonix.util.Md5;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.loader.ChangeWithdrawPasswordLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.ChangeWithdrawPasswordOutBody;
import com.proj.change.model.ChangeWithdrawPwdOutBean;
import com.proj.change.model.base.InBody;

/**
 * 修改提现密码
 */
public class EditCashPwdFragment extends TitleFragment {
    private Unbinder unbinder;
    @BindView(R.id.oldPwdEt)
    EditText oldPwdEt;
    @BindView(R.id.newPwdEt1)
    EditText newPwdEt1;
    @BindView(R.id.newPwdEt2)
    EditText newPwdEt2;

    private String oldPwd;
    private String newPwd1;
    private String newPwd2;

    private ChangeWithdrawPasswordOutBody outBody;


    @Override
    public String getTitleName() {
        return "修改提现密码";
    }

    @Override
    public void onDestroy() {
        // unbinder is set only in onCreateView, so this needs the view to have been created. A
        // second unbind throws.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_edit_cash_pwd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {

    }

    @OnClick(R.id.sureTv)
    void sure() {
        editPWd();
    }

    private void editPWd() {
        oldPwd = oldPwdEt.getText().toString();
        newPwd1 = newPwdEt1.getText().toString();
        newPwd2 = newPwdEt2.getText().toString();

        // The checks run in field order and the first failure returns, so each tap shows at most
        // one message.
        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原提现密码");
            return;
        }

        if (StringUtil.isEmpty(newPwd1)) {
            ToastUtil.show("请输入新的提现密码");
            return;
        }
        if (StringUtil.isEmpty(newPwd2)) {
            ToastUtil.show("请再次输入新的提现密码");
            return;
        }

        // Only the two new entries are compared. The old password is checked here only for
        // emptiness.
        if (!StringUtil.isEqual(newPwd1, newPwd2)) {
            ToastUtil.show("您两次输入的新提现密码不一致！");
            return;
        }

        ChangeWithdrawPwdOutBean bean = new ChangeWithdrawPwdOutBean();
        // Each password has the fixed suffix "coupon" appended before hashing. The request
        // therefore carries only hashes, and the same input always gives the same hash.
        bean.setCurrentToken(Md5.sha256Encrypt(oldPwd + "coupon"));
        bean.setAccessToken(Md5.sha256Encrypt(newPwd1 + "coupon"));
        outBody = new ChangeWithdrawPasswordOutBody();
        outBody.setEntry(bean);

        new ChangeWithdrawPasswordLoader().changeWithdrawPassword(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                ToastUtil.show("提现密码修改成功！");
                // The screen closes only on success. On failure the fields keep their text, so the
                // user can retry.
                act.finish();
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }
}
