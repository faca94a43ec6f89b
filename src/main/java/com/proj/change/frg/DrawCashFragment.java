/*
 * Lets the user withdraw a balance to an Alipay account and then polls for the result. The balance
 * arrives in cents as the canCashNum argument and is shown as yuan with two decimals. fromType
 * picks the title, is sent with the request and is passed on to the history screen. Submitting
 * checks the fields and the amount, asks for the withdrawal password through CashPwdDlg and sends
 * the amount in cents. A positive request id opens DrawCashResultDlg and starts a handler loop
 * that queries the server once a second until the status is non-zero. For any final status other
 * than 1, the drawn amount is added back to the shown balance.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.Md5;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.actlink.NaviRightListener;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.CashPwdDlg;
import com.proj.change.dialog.DrawCashResultDlg;
import com.proj.change.loader.CashToAccountLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CashToAccountOutBean;
import com.proj.change.model.CashToAccountOutBody;
import com.proj.change.model.DrawCashInBody;
import com.proj.change.model.DrawCashResultInBean;
import com.proj.change.model.DrawCashResultInBody;
import com.proj.change.model.base.InBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class DrawCashFragment extends TitleFragment implements NaviRightListener {

    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.cashEt)
    EditText cashEt;
    @BindView(R.id.canCashTv)
    TextView canCashTv;
    @BindView(R.id.zhifubaoEt)
    EditText zhifubaoEt;
    private String zhifubaoStr;
    private String name, cashNum;
    /**
     * fromType "0" is only the default; initView() overwrites it from the arguments.
     */
    private String titleStr = "",fromType="0";
    /**
     * Withdrawable balance in cents. It drops after each submitted withdrawal and rises again when
     * a final status other than 1 arrives.
     */
    private int canCashNum;
    private Unbinder unbinder;
    /**
     * Id of the last withdrawal request, read from the response; polling runs only when it is
     * positive.
     */
    private long drawCashId;
    /**
     * Cents of the last submitted withdrawal, kept so a failed result can add them back.
     */
    private int drawCashNum;
    DrawCashResultDlg drawCashResultDlg;
    @Override
    public String getTitleName() {
        return titleStr;
    }

    @Override
    public void onDestroy() {
        // Removing pending messages first stops the result polling before the bound views are
        // released.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Alipay account and real name bound on this device (BindZhiFuBaoFragment) fill their
        // fields each time the screen shows; with none bound, what was typed stays.
        zhifubaoEt.setText(HtPrefs.getAlipayAccount(act, curUser.getUserId(), zhifubaoEt.getText().toString()));
        nameEt.setText(HtPrefs.getAlipayName(act, curUser.getUserId(), nameEt.getText().toString()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_draw_cash, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null. Any fromType other than "0", including null, selects
        // the second title.
        canCashNum = getArguments().getInt("canCashNum");
        fromType=getArguments().getString("fromType");
        if(StringUtil.isEqual("0",fromType)){
            titleStr = "购物返佣提现";
        }else{
            titleStr = "拉新奖励提现";
        }
        // Called after titleStr is set, so getTitleName() returns the chosen title.
        act.initTitle();
        if (0 == canCashNum) {
            canCashTv.setText("0");
        } else {
            // Formats cents as yuan: 1205 shows "12.05" and 1250 shows "12.50". 1200 shows "12.00"
            // because the remainder 0 gets the ".0" prefix.
            int num = canCashNum % 100;
            if (10 <= num) {
                canCashTv.setText(canCashNum / 100 + "." + num);
            } else {
                canCashTv.setText(canCashNum / 100 + ".0" + num);
            }
        }


        cashEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text from before each edit so an over-long decimal can be rolled back
                // to it.
                numStr = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isEmpty(s.toString())) {
                    // A lone ".", a ".0", or any text starting with "0.0" is rewritten to "0."
                    // with the cursor after the dot, so typing "0.05" stops at "0.".
                    if (StringUtil.isEqual(".", s.toString())) {
                        cashEt.setText("0.");
                        cashEt.setSelection(2);
                    } else if (3 == s.length() && StringUtil.isEqual("0.0", s.toString())) {
                        cashEt.setText("0.");
                        cashEt.setSelection(2);
                    } else if (2 == s.length() && StringUtil.isEqual(".0", s.toString())) {
                        cashEt.setText("0.");
                        cashEt.setSelection(2);
                    } else if (2 < s.length() && StringUtil.isEqual("0.0", s.toString().substring(0, 3))) {
                        cashEt.setText("0.");
                        cashEt.setSelection(2);
                    } else if (s.toString().contains(".")) {
                        int startNum = s.toString().indexOf(".");
                        int endNum = s.toString().length();
                        if (startNum == 0) {
                            numStr = "0" + numStr;
                        }
                        if (2 < s.toString().substring(startNum + 1, endNum).length()) {
                            cashEt.setText(numStr);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.bindZhiFuBao)
    void bindZhiFuBao() {
        ActivitySwitcher.startFragment(getActivity(), BindZhiFuBaoFragment.class);
    }

    private String numStr;

    @OnClick(R.id.cashTv)
    void cashTv() {
        zhifubaoStr = zhifubaoEt.getText().toString().trim();
        name = nameEt.getText().toString().trim();
        cashNum = cashEt.getText().toString().trim();
        // Checks run in order and only the first failure is shown. The amount is rounded to cents,
        // so a balance of 1000 rejects "10.01" (1001) but accepts "10.004" (1000).
        if (StringUtil.isEmpty(zhifubaoStr)) {
            ToastUtil.show("请输入您要提现到的支付宝账号");
        } else if (StringUtil.isEmpty(name)) {
            ToastUtil.show("请输入您要提现到支付宝账号的真实姓名");
        } else if (StringUtil.isEmpty(cashNum)) {
            ToastUtil.show("请输入提现金额");
        } else if (canCashNum < Math.round(Double.valueOf(cashNum) * 100)) {
            ToastUtil.show("提现金额超出上限!");
        } else {
            // The password dialog opens only when the user has a withdrawal password; otherwise
            // the click does nothing more.
            if(curUser != null && curUser.isWithdrawPassword()){
                int screenWidth = ScreenUtil.getScreenWidth(act);
                new CashPwdDlg().setScreentWidth(screenWidth)
                        .setListener(new CashPwdDlg.PwdInputListener() {
                            @Override
                            public void onInputSuccess(String pwd) {
                                cash(pwd);
                            }

                            @Override
                            public void onForgotPwd() {
                                ActivitySwitcher.startFragment(act, ForgotCashPwdFragment.class);
                            }
                        }).show(getChildFragmentManager(), "inputCashPwd");
            }
        }
    }
    private void cash(String pwdStr){
        // The raw password is not sent: it goes through Md5.sha256Encrypt with a fixed suffix
        // appended and is sent as the security token.
        String pwd = Md5.sha256Encrypt(pwdStr+ "coupon");
        CashToAccountOutBean outBody = new CashToAccountOutBean();
        outBody.setAccount(zhifubaoStr);
        // The amount is sent in cents, rounded to the nearest cent, so "8.2" sends 820.
        int num=(int) Math.round(Double.valueOf(cashNum)*100);
        outBody.setMoney(num);
        outBody.setRealname(name);
        outBody.setSecurityToken(pwd);
        outBody.setAmountFrom(fromType);
        CashToAccountOutBody body = new CashToAccountOutBody();
        body.setEntry(outBody);
        new CashToAccountLoader().cashToAccount(body, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody body) {
                // With an empty preload, drawCashId stays 0. Result polling starts only for a
                // positive id.
                drawCashId = 0;
                if (!StringUtil.isEmpty(body.getPreload())) {
                    List<DrawCashInBody> list = JSONObject.parseArray(body.getPreload(), DrawCashInBody.class);
                    if (!ListUtil.isEmpty(list)) {
                        drawCashId=list.get(0).getResult();
                    }
                }
                // The shown balance drops right away, before the final status is known; polling
                // adds the amount back if a status other than 1 arrives.
                cashEt.setText("");
                drawCashNum = (int) Math.round(Double.valueOf(cashNum) * 100);
                canCashNum = canCashNum - drawCashNum;
                if (0 == canCashNum) {
                    canCashTv.setText("0");
                } else {
                    int num = canCashNum % 100;
                    if (10 <= num) {
                        canCashTv.setText(canCashNum / 100 + "." + num);
                    } else {
                        canCashTv.setText(canCashNum / 100 + ".0" + num);
                    }
                }
                if(0<drawCashId) {
                    //显示提现结果
                    showDrawCashResultDlg();
                }
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void showDrawCashResultDlg() {
        // The first poll runs one second after the dialog is shown; a dialog that is still open is
        // reused.
        handler.sendEmptyMessageDelayed(0,1000);
        if (drawCashResultDlg == null) {
            drawCashResultDlg = new DrawCashResultDlg();
            drawCashResultDlg.setCloseListener(new DrawCashResultDlg.CloseListener() {
                @Override
                public void onClose() {
                    // Clearing the reference on close makes polling skip setResultType and lets
                    // the next withdrawal create a new dialog.
                    drawCashResultDlg = null;
                }
            });
        }
        drawCashResultDlg.show(getChildFragmentManager(), "DrawCashResultDlg");
    }
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            getDrawCashResultData();
            return false;
        }
    });
    private void getDrawCashResultData() {
        new CashToAccountLoader().getDrawCashResult(drawCashId, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody body) {
                // An empty preload, an empty list or a null result ends polling with no retry and
                // no dialog update.
                if (!StringUtil.isEmpty(body.getPreload())) {
                    List<DrawCashResultInBody> list = JSONObject.parseArray(body.getPreload(), DrawCashResultInBody.class);
                    if (!ListUtil.isEmpty(list)) {
                        DrawCashResultInBean bean=list.get(0).getResult();
                        if(bean!=null){
                            // Status 0 schedules another poll a second later; any other status
                            // ends polling.
                            if(0!=bean.getPickupStatus()){
                                //不再刷新
                                if(drawCashResultDlg!=null){
                                    if(1==bean.getPickupStatus()) {
                                        drawCashResultDlg.setResultType(1);
                                    }else{
                                        drawCashResultDlg.setResultType(bean.getPickupStatus());
                                    }
                                }
                                // Withdrawing 500 from 1000 showed "5.00"; a final status other
                                // than 1 brings the label back to "10.00".
                                if(1!=bean.getPickupStatus()){
                                    //退钱给用户了
                                    canCashNum = canCashNum + drawCashNum;
                                    if (0 == canCashNum) {
                                        canCashTv.setText("0");
                                    } else {
                                        int num = canCashNum % 100;
                                        if (10 <= num) {
                                            canCashTv.setText(canCashNum / 100 + "." + num);
                                        } else {
                                            canCashTv.setText(canCashNum / 100 + ".0" + num);
                                        }
                                    }
                                }
                            }else{
                                //继续刷新
                                handler.sendEmptyMessageDelayed(0,1000);
                            }
                        }
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                // A failed request retries after a second, so polling goes on until a non-zero
                // status arrives or onDestroy() removes the messages.
                handler.sendEmptyMessageDelayed(0,1000);
            }
        });
    }

    @Override
    public int rightTextColor() {
        return 0;
    }

    @Override
    public int rightText() {
        return R.string.draw_cash_history_list;
    }

    @Override
    public void onRightClicked(View v) {
        // The history screen receives the fromType this screen was opened with. The same event id
        // goes to TCAgent and, parsed as a long, to reportData.
        Bundle bundle=new Bundle();
        bundle.putString("fromType",fromType);
        ActivitySwitcher.startFragment(act, DrawCashHistoryListFragment.class,bundle);
        TCAgent.onEvent(getActivity(),"12011");
        reportData(Long.valueOf("12011"));
    }
}
