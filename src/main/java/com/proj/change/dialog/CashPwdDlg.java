/*
 * Presents a six-digit password keypad. Each digit button fills the next empty slot and makes its
 * TextView visible, and delete clears the last filled slot. Filling the sixth slot hands the
 * joined digits to the PwdInputListener and closes the dialog. The caller must set the screen
 * width before the view is created, because onCreateView sizes the password row and the keypad
 * rows from it.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.R;
import com.proj.change.R2;

public class CashPwdDlg extends BaseDialog {

    /**
     * onInputSuccess receives all six digits as one string; onForgotPwd fires from the forgot link
     * just before the dialog closes.
     */
    public interface PwdInputListener {
        void onInputSuccess(String pwd);

        void onForgotPwd();
    }

    private PwdInputListener listener;

    public CashPwdDlg setListener(PwdInputListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Width in pixels for all the layout math in onCreateView; it stays 0 unless setScreentWidth
     * is called first.
     */
    private int screentWidth;

    public CashPwdDlg setScreentWidth(int screentWidth) {
        this.screentWidth = screentWidth;
        return this;
    }

    @BindView(R.id.numLayout1)
    LinearLayout numLayout1;
    @BindView(R.id.numLayout2)
    LinearLayout numLayout2;
    @BindView(R.id.numLayout3)
    LinearLayout numLayout3;
    @BindView(R.id.numLayout4)
    LinearLayout numLayout4;
    @BindView(R.id.pwdLayout)
    LinearLayout pwdLayout;

    @BindView(R.id.pwdTv1)
    TextView pwdTv1;
    @BindView(R.id.pwdTv2)
    TextView pwdTv2;
    @BindView(R.id.pwdTv3)
    TextView pwdTv3;
    @BindView(R.id.pwdTv4)
    TextView pwdTv4;
    @BindView(R.id.pwdTv5)
    TextView pwdTv5;
    @BindView(R.id.pwdTv6)
    TextView pwdTv6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_cash_pwd, container, false);
        ButterKnife.bind(this, content);

        // Example: with screentWidth 1080 and pixOfDip(40) returning 120, each cell is (1080 - 120
        // - 7) / 6 = 158 px wide and 158 * 5 / 6 = 131 px tall, using integer division.
        int pwdCellWidth = (screentWidth - FormatUtil.pixOfDip(40) - 7) / 6;
        int pwdCellHeight = pwdCellWidth * 5 / 6;
        LinearLayout.LayoutParams pwdLp = new LinearLayout.LayoutParams(screentWidth - FormatUtil.pixOfDip(40), pwdCellHeight);
        pwdLp.setMargins(FormatUtil.pixOfDip(20), FormatUtil.pixOfDip(20), FormatUtil.pixOfDip(20), FormatUtil.pixOfDip(10));

        pwdLayout.setLayoutParams(pwdLp);

        // The keypad rows share one LayoutParams; with width 1080, numTvWidth is (1080 - 2) / 3 =
        // 359 and the row height is 359 * 5 / 11 = 163 px.
        int numTvWidth = (screentWidth - 2) / 3;
        int numTvHeight = numTvWidth * 5 / 11;
        LinearLayout.LayoutParams numLp = new LinearLayout.LayoutParams(screentWidth, numTvHeight);

        numLayout1.setLayoutParams(numLp);
        numLayout2.setLayoutParams(numLp);
        numLayout3.setLayoutParams(numLp);

        // All slots start hidden, matching the null digit fields below.
        pwdTv1.setVisibility(View.INVISIBLE);
        pwdTv2.setVisibility(View.INVISIBLE);
        pwdTv3.setVisibility(View.INVISIBLE);
        pwdTv4.setVisibility(View.INVISIBLE);
        pwdTv5.setVisibility(View.INVISIBLE);
        pwdTv6.setVisibility(View.INVISIBLE);

        return content;
    }

    /**
     * Digit slots are filled in order 1 to 6. They start null and are reset to an empty string on
     * delete, and inputPwd must treat both states as empty. They share names with the num1() to
     * num6() click methods, which Java allows because fields and methods live in separate
     * namespaces.
     */
    private String num1;
    private String num2;
    private String num3;
    private String num4;
    private String num5;
    private String num6;

    /**
     * Writes only into the first empty slot, so the digits stay contiguous from slot 1. Example:
     * pressing 4, 7, delete, then 2 leaves num1 = "4" and num2 = "2". Once all six slots are
     * filled, further digits are ignored.
     */
    private void inputPwd(String numStr) {
        if (StringUtil.isEmpty(num1)) {
            num1 = numStr;
            pwdTv1.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEmpty(num2)) {
            num2 = numStr;
            pwdTv2.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEmpty(num3)) {
            num3 = numStr;
            pwdTv3.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEmpty(num4)) {
            num4 = numStr;
            pwdTv4.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEmpty(num5)) {
            num5 = numStr;
            pwdTv5.setVisibility(View.VISIBLE);
        } else if (StringUtil.isEmpty(num6)) {
            num6 = numStr;
            pwdTv6.setVisibility(View.VISIBLE);
            if (listener != null) {
                // Concatenating num1 to num6 gives the digits in the order they were pressed; for
                // example, pressing 4 7 2 9 1 3 yields "472913".
                listener.onInputSuccess(num1 + num2 + num3 + num4 + num5 + num6);
                // Dismissal sits inside the listener check, so without a listener the filled
                // dialog stays open and only delete changes it.
                dismiss();
            }
        }
    }

    @OnClick(R.id.numTv0)
    void num0() {
        inputPwd("0");
    }

    @OnClick(R.id.numTv1)
    void num1() {
        inputPwd("1");
    }

    @OnClick(R.id.numTv2)
    void num2() {
        inputPwd("2");
    }

    @OnClick(R.id.numTv3)
    void num3() {
        inputPwd("3");
    }

    @OnClick(R.id.numTv4)
    void num4() {
        inputPwd("4");
    }

    @OnClick(R.id.numTv5)
    void num5() {
        inputPwd("5");
    }

    @OnClick(R.id.numTv6)
    void num6() {
        inputPwd("6");
    }

    @OnClick(R.id.numTv7)
    void num7() {
        inputPwd("7");
    }

    @OnClick(R.id.numTv8)
    void num8() {
        inputPwd("8");
    }

    @OnClick(R.id.numTv9)
    void num9() {
        inputPwd("9");
    }

    @OnClick(R.id.deleteIv)
    void delete() {
        deletePwd();
    }

    /**
     * Scans from slot 6 down and clears the highest filled slot, mirroring inputPwd's low-to-high
     * fill; when no slot is filled it does nothing.
     */
    private void deletePwd() {
        if (!StringUtil.isEmpty(num6)) {
            num6 = "";
            pwdTv6.setVisibility(View.INVISIBLE);
        } else if (!StringUtil.isEmpty(num5)) {
            num5 = "";
            pwdTv5.setVisibility(View.INVISIBLE);
        } else if (!StringUtil.isEmpty(num4)) {
            num4 = "";
            pwdTv4.setVisibility(View.INVISIBLE);
        } else if (!StringUtil.isEmpty(num3)) {
            num3 = "";
            pwdTv3.setVisibility(View.INVISIBLE);
        } else if (!StringUtil.isEmpty(num2)) {
            num2 = "";
            pwdTv2.setVisibility(View.INVISIBLE);
        } else if (!StringUtil.isEmpty(num1)) {
            num1 = "";
            pwdTv1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The dialog closes whether or not a listener is set.
     */
    @OnClick(R.id.forgotTv)
    void forgotPwd() {
        if (listener != null) {
            listener.onForgotPwd();
        }
        dismiss();
    }


    /**
     * Closing discards any digits entered so far without notifying the listener.
     */
    @OnClick(R2.id.closeImg)
    public void onClick() {
        dismiss();
    }
}
