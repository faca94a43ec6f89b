/*
 * Shows a rules dialog that sets a fixed message, with its opening characters coloured, into its
 * text view. A tap on the frame notifies an optional listener and then dismisses the dialog.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proj.change.R;

public class TheRulesDlg extends BaseDialog {
  @BindView(R.id.tv1)    TextView tv1;

  public interface SureListener {
    public void onSure();
  }

  private SureListener listener;

  /**
   * Returns this so the call can be chained while building the dialog; the listener may stay null.
   */
  public TheRulesDlg setSureListener(SureListener sure) {
    listener = sure;
    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dlg_the_rules, container, false);
    ButterKnife.bind(this, v);

    // Highlight the leading title part of the rules text
    SpannableString t1 = new SpannableString("提现规则: 每月23号将结算上个自然月确认收货订单(为可提现金额)，上个月未确认收货的订单，将在确认收货当月的下个自然月23号结算(为可提现金额)，通过输入你的提现支付宝账号，申请提现后收益将会实时到账！");
    // The span runs from index 0 to 5 exclusive, so exactly the first five characters are
    // coloured; editing the start of the message means adjusting 5.
    t1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.txt_lvl_63)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tv1.setText(t1);

    return v;
  }

  @OnClick(R.id.dlg_frame)
  public void onClick(View v) {
    // The listener is notified before dismiss, and with no listener the dialog still closes.
    if (null != listener)
      listener.onSure();
    dismiss();
  }

}
