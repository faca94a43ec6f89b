/*
 * Shows a summary of the user's earnings and a paged list of order earnings for one of four
 * categories, chosen by the "type" argument. initView sets the captions and timeType through
 * showInfo, then requests page 1. getUserProfitNum runs on every resume, refresh and category
 * switch; it fills four formatted amounts that showNum places in the slots showInfo labelled.
 * Paging goes through PagableAdapter.MoreLoader: nextPage advances pageNum and getData fetches
 * that page, while dataRequestSeq lets only the newest list response update the screen. The
 * withdraw action goes to login, a user-info fetch, DrawCashFragment or SetCashPwdFragment,
 * depending on curUser.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.proj.change.adapter.PagableAdapter;
import com.proj.change.adapter.RevenueListAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.TheRulesDlg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.GetUserInfoLoader;
import com.proj.change.loader.PageUserOrderListLoader;
import com.proj.change.loader.UserProfitNumLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GetUserInfoInBody;
import com.proj.change.model.OrderListDetailsBean;
import com.proj.change.model.OrderListInBody;
import com.proj.change.model.UserInfoBean;
import com.proj.change.model.UserProfitNumInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's MoreLoader in initView; pageSize and nextPage are this fragment's
 * side of that contract.
 */
public class TotalRevenueFragment extends TitleFragment implements PagableAdapter.MoreLoader {

    /**
     * One of the four category labels. It picks both the timeType sent with list requests and the
     * slot order used by showInfo and showNum, and layout1 and layout2 change it.
     */
    private String type;
    /**
     * The same list instance handed to the adapter in initView; showlistData clears it and appends
     * to it in place, then notifies the adapter.
     */
    private ArrayList<OrderListDetailsBean> list;
    private RevenueListAdapter adapter;
    /**
     * Cached copy of the SHOWED_THE_RULES preference, so onResume reads the preference only until
     * the rules dialog has been shown.
     */
    private boolean isShowedTHeRulesDlg = false;
    private int timeType;  //  0 - 全部收益, 4 - 可提现, 8 - 未到账, 9 - 已到账

    private int pageSize = 20;
    /**
     * 1-based page index of the latest list request. It is reset to 1 before every full reload,
     * which is what makes showlistData replace the list instead of appending.
     */
    private int pageNum = 1;
    // Identifies the latest order-list request. Responses to any earlier request are ignored.
    private int dataRequestSeq = 0;
    private Unbinder unbinder;
    /**
     * Last parsed profit summary. drawCash and checkDrawCashPwd treat null as not loaded yet, and
     * read its raw candraw amount for the withdraw screens.
     */
    private UserProfitNumInBody userProfitNumInBody;

    /**
     * Display strings built by showUserProfitNum: monthIncome holds the settled amount and
     * dayIncome the unsettled amount. All four stay null until the first profit response.
     */
    String currentAmount, monthIncome, dayIncome, canDrawAmount;

    @BindView(R.id.totalRevenueTv)
    TextView totalRevenueTv;

    @BindView(R.id.canToCashTv)
    TextView canToCashTv;

    @BindView(R.id.currentMonthTv)
    TextView currentMonthTv;

    @BindView(R.id.currentDayTv)
    TextView currentDayTv;

    @BindView(R.id.drawCashTv)
    LinearLayout drawCashTv;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.main_srl)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.textTv1)
    TextView textTv1;
    @BindView(R.id.textTv2)
    TextView textTv2;
    @BindView(R.id.textTv3)
    TextView textTv3;
    @BindView(R.id.textTv4)
    TextView textTv4;

    @Override
    public String getTitleName() {
        return "收益";
    }

    @Override
    public void onDestroy() {
        // Bumping the sequence makes any list response still in flight fail its seq check and
        // return before it touches views that unbind is about to clear.
        dataRequestSeq++;
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_total_revenue, container, false);
        // The bindings must exist before initView, which uses listView, swipeRefreshLayout and the
        // text views.
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    /**
     * Maps type to timeType, to the order of the four captions and to the withdraw button's
     * visibility, which is shown only for "可提现". The caption order here must match the value order
     * in showNum. For example, under "总收益" the captions read 总收益, 已到账, 未到账, 可提现, and showNum fills
     * them with currentAmount, monthIncome, dayIncome, canDrawAmount.
     */
    private void showInfo() {
        // type must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "可提现":
                timeType = 4;
                textTv1.setText("可提现");
                textTv2.setText("总收益");
                textTv3.setText("已到账");
                textTv4.setText("未到账");
                drawCashTv.setVisibility(View.VISIBLE);
                break;
            case "总收益":
                timeType = 0;
                textTv1.setText("总收益");
                textTv2.setText("已到账");
                textTv3.setText("未到账");
                textTv4.setText("可提现");
                drawCashTv.setVisibility(View.GONE);
                break;
            case "已到账":
                timeType = 9;
                textTv1.setText("已到账");
                textTv2.setText("总收益");
                textTv3.setText("未到账");
                textTv4.setText("可提现");
                drawCashTv.setVisibility(View.GONE);
                break;
            case "未到账":
                timeType = 8;
                textTv1.setText("未到账");
                textTv2.setText("总收益");
                textTv3.setText("已到账");
                textTv4.setText("可提现");
                drawCashTv.setVisibility(View.GONE);
                break;
            // An unknown label leaves timeType at its previous value (0 at first) and the captions
            // as the layout defines them.
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserProfitNum();
        // The preference is read only while the cached flag is false; rules() sets both the
        // preference and the flag, so the dialog appears on resume only until it has been shown
        // once.
        if (!isShowedTHeRulesDlg) {
            isShowedTHeRulesDlg = HtPrefs.getBoolValue(getActivity(), "SHOWED_THE_RULES");
        }

        if (!isShowedTHeRulesDlg) {
            rules();
        }

        // Re-enables item clicks on the adapter each time the fragment returns to the foreground.
        if(null != adapter) {
            adapter.setCanClick(true);
        }
    }

    private void initView() {
        // The "type" argument is required: it is read first and drives showInfo.
        type = getArguments().getString("type");

        list = new ArrayList<>();
        adapter = new RevenueListAdapter(act, list);

        listView.setAdapter(adapter);
        adapter.setMoreLoader(this);
        // More-loading is off until the first page arrives; showlistData switches it on when
        // totalPageNum shows further pages.
        adapter.setNoMore();
        // showInfo must run before the first getData, so that the request carries this category's
        // timeType rather than the default 0.
        showInfo();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the summary and page 1 together; with pageNum back at 1,
                // showlistData replaces the list.
                pageNum = 1;
                getUserProfitNum();
                getData();
            }
        });

        swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        // Each call claims a new sequence number. A later getData, or onDestroy, makes this call's
        // callbacks return early, so fast category switches cannot mix two lists.
        final int seq = ++dataRequestSeq;
        new PageUserOrderListLoader().getPageUserOrderList(pageNum, pageSize, 1, 0, timeType, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (seq != dataRequestSeq) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showlistData(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                if (seq != dataRequestSeq) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Undoes the increment made by nextPage, so the same page is requested again next
                // time; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * An empty payload changes nothing. The payload is a JSON array whose first element carries
     * the results and totalPageNum; only that element is used.
     */
    private void showlistData(String data) {
        if (!StringUtil.isEmpty(data)) {
            List<OrderListInBody> orderListInBodies = JSONObject.parseArray(data, OrderListInBody.class);
            if (!ListUtil.isEmpty(orderListInBodies) && null != orderListInBodies.get(0)
                    && !ListUtil.isEmpty(orderListInBodies.get(0).getResults())) {
                // Page 1 replaces the list; later pages append to it.
                if (1 == pageNum) {
                    list.clear();
                }

                list.addAll(orderListInBodies.get(0).getResults());
                adapter.onDataChange();

                /*判断是否还有更多数据*/
                if (pageNum < orderListInBodies.get(0).getTotalPageNum()) {
                    // More pages remain while pageNum is below totalPageNum: page 2 of 3 sets
                    // more, page 3 of 3 sets no more.
                    adapter.setMore();
                } else {
                    adapter.setNoMore();
                }
                adapter.notifyDataSetChanged();

            } else {
                // An empty page 1 empties the list; an empty later page leaves the list and the
                // more flag as they were.
                if (1 == pageNum) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Fetches the four summary amounts. The request takes neither type nor timeType, so one
     * response serves every category and showNum only reorders it.
     */
    private void getUserProfitNum() {
        new UserProfitNumLoader().getUserProfitNum3(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showUserProfitNum(body.getPreload());
                }
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Only the first element of the parsed array is used. Each amount is an integer split by 100
     * into a whole part and a two-digit part. For example, 12345 gives "123.45", 1205 gives
     * "12.05" (remainder 5 is padded through ".0"), 100 gives "1.00", and exactly 0 gives "0".
     */
    private void showUserProfitNum(String data) {
        List<UserProfitNumInBody> list = JSONObject.parseArray(data, UserProfitNumInBody.class);
        if (!ListUtil.isEmpty(list)) {
            userProfitNumInBody = list.get(0);

            if (0 != userProfitNumInBody.getResult().getCandrawAmount()) {
                int num1 = userProfitNumInBody.getResult().getCandrawAmount() % 100;
                if (10 <= num1) {
                    canDrawAmount = (userProfitNumInBody.getResult().getCandrawAmount() / 100) + "." + num1;
                } else {
                    canDrawAmount = (userProfitNumInBody.getResult().getCandrawAmount() / 100) + ".0" + num1;
                }

            } else {
                canDrawAmount = "0";
            }


            if (0 != userProfitNumInBody.getResult().getCurrentAmount()) {
                int num2 = userProfitNumInBody.getResult().getCurrentAmount() % 100;
                if (10 <= num2) {
                    currentAmount = (userProfitNumInBody.getResult().getCurrentAmount() / 100) + "." + num2;
                } else {
                    currentAmount = (userProfitNumInBody.getResult().getCurrentAmount() / 100) + ".0" + num2;
                }

            } else {
                currentAmount = "0";
            }

            if (0 != userProfitNumInBody.getResult().getSettledAmount()) {
                int num3 = userProfitNumInBody.getResult().getSettledAmount() % 100;
                if (10 <= num3) {
                    monthIncome = (userProfitNumInBody.getResult().getSettledAmount() / 100) + "." + num3;
                } else {
                    monthIncome = (userProfitNumInBody.getResult().getSettledAmount() / 100) + ".0" + num3;
                }

            } else {
                monthIncome = "0";
            }

            if (0 != userProfitNumInBody.getResult().getUnSettledAmount()) {
                int num4 = userProfitNumInBody.getResult().getUnSettledAmount() % 100;
                if (10 <= num4) {
                    dayIncome = (userProfitNumInBody.getResult().getUnSettledAmount() / 100) + "." + num4;
                } else {
                    dayIncome = (userProfitNumInBody.getResult().getUnSettledAmount() / 100) + ".0" + num4;
                }
            } else {
                dayIncome = "0";
            }

            showNum();
        }
    }

    /**
     * Puts the four strings into the four value views in the same slot order that showInfo used
     * for the captions.
     */
    private void showNum() {
        switch (type) {
            case "可提现":
                totalRevenueTv.setText(canDrawAmount);
                canToCashTv.setText(currentAmount);
                currentMonthTv.setText(monthIncome);
                currentDayTv.setText(dayIncome);
                break;
            case "总收益":
                totalRevenueTv.setText(currentAmount);
                canToCashTv.setText(monthIncome);
                currentMonthTv.setText(dayIncome);
                currentDayTv.setText(canDrawAmount);
                break;
            case "已到账":
                totalRevenueTv.setText(monthIncome);
                canToCashTv.setText(currentAmount);
                currentMonthTv.setText(dayIncome);
                currentDayTv.setText(canDrawAmount);
                break;
            case "未到账":
                totalRevenueTv.setText(dayIncome);
                canToCashTv.setText(currentAmount);
                currentMonthTv.setText(monthIncome);
                currentDayTv.setText(canDrawAmount);
                break;
            default:
                break;
        }
    }

    /**
     * Page size used by getData's request, 20 rows.
     */
    @Override
    public int pageSize() {
        return pageSize;
    }

    /**
     * Advances to the next page and loads it; if that fails, getData's failed handler steps
     * pageNum back.
     */
    @Override
    public void nextPage() {
        pageNum++;
        getData();
    }

    /**
     * Without a logged-in user this opens login. If the profit summary is not loaded yet, it only
     * shows a wait message. If a withdraw password is set, it opens DrawCashFragment with the raw
     * integer candraw amount, not the formatted string. Otherwise it fetches user info, and
     * checkDrawCashPwd decides where to go.
     */
    void drawCash() {
        if (null == curUser || StringUtil.isEmpty(curUser.getUserId())) {
            /*去登陆*/
            login();
        } else {

            if (null != userProfitNumInBody) {

                if (curUser.isWithdrawPassword()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("canCashNum", userProfitNumInBody.getResult().getCandrawAmount());
                    bundle.putString("fromType", "0");
                    ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bundle);
                } else {
                    ToastUtil.show("正在获取账户信息，请稍后...");
                    getUserInfo();
                }
            } else {
                ToastUtil.show("正在获取账户信息，请稍后...");
            }
        }
    }

    void login() {
        ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
    }

    /**
     * Toggles between categories: any type other than "总收益" switches to 总收益, and 总收益 switches to
     * "已到账". It then relabels, resets to page 1 and reloads both the summary and the list.
     */
    @OnClick(R.id.layout1)
    void layout1() {
        if (!StringUtil.isEqual("总收益", type)) {
            type = "总收益";
        } else {
            type = "已到账";
        }
        showInfo();
        showNum();
        pageNum = 1;
        swipeRefreshLayout.setRefreshing(true);
        getUserProfitNum();
        getData();
    }

    /**
     * Works like layout1 but toggles between "未到账" and "已到账".
     */
    @OnClick(R.id.layout2)
    void layout2() {
        if (!StringUtil.isEqual("未到账", type)) {
            type = "未到账";
        } else {
            type = "已到账";
        }
        showInfo();
        showNum();
        pageNum = 1;
        swipeRefreshLayout.setRefreshing(true);
        getUserProfitNum();
        getData();
    }

    @OnClick(R.id.layout3)
    void layout3() {
        drawCash();
    }

    /**
     * On success, userInfo copies the profile onto curUser and checkDrawCashPwd continues the
     * withdraw flow; a failure only shows the reason.
     */
    private void getUserInfo() {
        new GetUserInfoLoader().getUserInfo(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                userInfo(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Takes the first element of the JSON array and continues only if it has a result.
     */
    private void userInfo(String data) {
        if (!StringUtil.isEmpty(data)) {
            List<GetUserInfoInBody> list = JSONObject.parseArray(data, GetUserInfoInBody.class);
            if (!ListUtil.isEmpty(list)) {
                GetUserInfoInBody infoInBody = list.get(0);

                if (null != infoInBody.getResult()) {
                    UserInfoBean bean = infoInBody.getResult();
                    onUserInfo(bean);
                }
            }
        }
    }

    /**
     * Copies the server profile onto curUser so isWithdrawPassword reflects the fresh value.
     * checkDrawCashPwd runs even when body is null, and then uses the existing curUser.
     */
    protected void onUserInfo(UserInfoBean body) {
        if (body != null) {
            curUser.setUserId(body.getUserId());
            curUser.setNickname(body.getNickname());
            curUser.setAvatar(body.getAvatar());
            curUser.setGender(body.getGender());
            curUser.setAge(body.getAge());
            curUser.setCity(body.getCity());
            curUser.setLoginAt(body.getLoginAt());
            curUser.setCreatedAt(body.getCreatedAt());
            curUser.setWithdrawPassword(body.isWithdrawPassword());
            curUser.setBindTList(body.getBindTList());
        }

        checkDrawCashPwd();
    }

    /**
     * Finishes drawCash once user info is fresh. Without a withdraw password it opens
     * SetCashPwdFragment with type "jumpDrawCash", plus the same amount and fromType that
     * DrawCashFragment would receive.
     */
    private void checkDrawCashPwd() {
        if (null != userProfitNumInBody) {
            // Dismisses the wait toast that drawCash showed before moving on.
            ToastUtil.cancel();
            if (curUser.isWithdrawPassword()) {
                Bundle bundle = new Bundle();
                bundle.putInt("canCashNum", userProfitNumInBody.getResult().getCandrawAmount());
                bundle.putString("fromType", "0");
                ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "jumpDrawCash");
                bundle.putInt("canCashNum", userProfitNumInBody.getResult().getCandrawAmount());
                bundle.putString("fromType", "0");
                ActivitySwitcher.startFragment(getActivity(), SetCashPwdFragment.class, bundle);
            }
        } else {
            ToastUtil.show("正在获取账户信息，请稍后...");
        }
    }

    /**
     * Shown automatically from onResume, and also on a tap of the rules icon or text.
     */
    @OnClick({R.id.rulesIv, R.id.rulesTv})
    void rules() {
        // The confirm listener does nothing; the dialog only informs.
        new TheRulesDlg().setSureListener(new TheRulesDlg.SureListener() {
            @Override
            public void onSure() {

            }
        }).show(getChildFragmentManager(), "theRulesDlg");

        // The flag is stored when the dialog is shown, not when it is confirmed, so dismissing the
        // dialog still counts as seen.
        HtPrefs.setBoolValue(getActivity(), "SHOWED_THE_RULES", true);
        isShowedTHeRulesDlg = true;
    }
}
