/*
 * Shows a screen where the user types a new withdrawal password twice, checks the two entries, and
 * sends a SHA-256 digest of it to the server through ChangeWithdrawPasswordLoader. Arguments read
 * in onCreateView decide what happens after success: when type is "jumpDrawCash" it opens
 * DrawCashFragment with the withdrawable amount and source type, and in every success case it then
 * finishes the host activity. ButterKnife binds the views in onCreateView, and they are released
 * in onDestroy.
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
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.loader.ChangeWithdrawPasswordLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.ChangeWithdrawPasswordOutBody;
import com.proj.change.model.ChangeWithdrawPwdOutBean;
import com.proj.change.model.base.InBody;

/**
 * 设置提现密码
 */
public class SetCashPwdFragment extends TitleFragment {

    private Unbinder unbinder;

    @BindView(R.id.newPwdEt1)
    EditText newPwdEt1;

    @BindView(R.id.newPwdEt2)
    EditText newPwdEt2;

    private ChangeWithdrawPasswordOutBody outBody;

    private String newPwd1, newPwd2;

    private String type;

    //可提现金额
    private int canCashNum;

    /**
     * Stays "0" when the arguments hold no fromType, because initView passes the same default.
     */
    private String fromType = "0";

    @Override
    public String getTitleName() {
        return "设置提现密码";
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_set_cash_pwd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be created with an arguments Bundle; getArguments() is used without a
        // null check.
        type = getArguments().getString("type");
        canCashNum = getArguments().getInt("canCashNum");
        fromType = getArguments().getString("fromType", "0");
    }

    @OnClick(R.id.sureTv)
    void sure() {
        editPWd();
    }

    private void editPWd() {
        newPwd1 = newPwdEt1.getText().toString();
        newPwd2 = newPwdEt2.getText().toString();
        // Checks run in order (first field empty, second field empty, mismatch), so only the first
        // failing check shows a toast and no request is sent.
        if (StringUtil.isEmpty(newPwd1)) {
            ToastUtil.show("请输入新的提现密码");
        } else if (StringUtil.isEmpty(newPwd2)) {
            ToastUtil.show("请再次输入新的提现密码");
        } else if (!StringUtil.isEqual(newPwd1, newPwd2)) {
            ToastUtil.show("您两次输入的新提现密码不一致！");
        } else {
            ChangeWithdrawPwdOutBean bean = new ChangeWithdrawPwdOutBean();
            // A fixed suffix is appended to the plain text before hashing, and only the digest
            // goes out, in the accessToken field.
            bean.setAccessToken(Md5.sha256Encrypt(newPwd1 + "coupon"));

            outBody = new ChangeWithdrawPasswordOutBody();
            outBody.setEntry(bean);

            ChangeWithdrawPasswordLoader loader = new ChangeWithdrawPasswordLoader();
            loader.changeWithdrawPassword(outBody, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    ToastUtil.show("提现密码设置成功！");
                    // Records on the current user that a withdrawal password now exists.
                    curUser.setWithdrawPassword(true);
                    // For example, type "jumpDrawCash" with canCashNum 500 starts DrawCashFragment
                    // with canCashNum 500 and the received fromType; any other type skips this
                    // step.
                    if (!StringUtil.isEmpty(type) && StringUtil.isEqual("jumpDrawCash", type)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("canCashNum", canCashNum);
                        bundle.putString("fromType", fromType);
                        ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bundle);
                    }
                    // Runs in both cases, so this screen closes after any next screen has been
                    // started.
                    act.finish();
                }

                @Override
                public void failed(String code, String reason) {
                    // Shows the server's reason and leaves both fields filled so the user can
                    // retry.
                    ToastUtil.show(reason);
                }
            });
        }
    }

}
