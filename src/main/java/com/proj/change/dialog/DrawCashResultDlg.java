/*
 * Shows a cash-withdrawal status dialog. It starts with a pulsing icon and pending text, switches
 * to a result message and icon, and closes itself 2000 ms later. onCreateView starts the pulse.
 * setResultType, called after binding, sets the outcome, stops the pulse and queues the dismissal
 * on the handler. The close button notifies the listener and dismisses at once. Back presses and
 * outside touches are disabled.
 */
package com.proj.change.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proj.change.R;

public class DrawCashResultDlg extends BaseDialog {
    @BindView(R.id.resultImg)
    ImageView resultImg;
    @BindView(R.id.resultTv)
    TextView resultTv;
    private CloseListener listener;
    /**
     * 1 means success; -1, -2 and -3 are failure texts. Any other value leaves the pending text in
     * place but still shows the failure icon.
     */
    private int resultType = 0;
    AnimatorSet set;
    /**
     * Created with the constructing thread's looper; any message it receives dismisses the dialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismiss();
            return false;
        }
    });


    public DrawCashResultDlg setCloseListener(CloseListener close) {
        this.listener = close;
        return this;
    }

    /**
     * For example, setResultType(-2) shows the account-mismatch text and the failure icon, cancels
     * the pulse, and dismisses 2000 ms later. Called before onCreateView, the views and set are
     * null, so only the delayed dismissal is queued.
     */
    public void setResultType(int resultType) {
        this.resultType = resultType;
        if (resultTv != null) {
            if (1 == resultType) {
                resultTv.setText("提现成功！");
                resultTv.setTextColor(getResources().getColor(R.color.txt_lvl_51));
            } else if (-1 == resultType) {
                resultTv.setText("提现失败！(余额不足)");
                resultTv.setTextColor(getResources().getColor(R.color.txt_lvl_51));
            } else if (-2 == resultType) {
                resultTv.setText("提现失败！(账户不匹配)");
                resultTv.setTextColor(getResources().getColor(R.color.txt_lvl_51));
            } else if (-3 == resultType) {
                resultTv.setText("提现失败，请稍后重试！");
                resultTv.setTextColor(getResources().getColor(R.color.txt_lvl_51));
            }
        }
        if (resultImg != null) {
            if (1 == resultType) {
                resultImg.setImageResource(R.mipmap.ic_draw_cash_success);
            } else {
                resultImg.setImageResource(R.mipmap.ic_draw_cash_failure);
            }
        }
        // cancel stops the pulse and leaves the icon at whatever scale it had reached at that
        // moment.
        if (set != null) {
            set.cancel();
        }
        // Each call queues another delayed dismissal; none of them is removed, even if the close
        // button dismisses first.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_draw_cash_result, container, false);
        ButterKnife.bind(this, content);
        setCancelable(false);

        resultTv.setText("正在提现中. . .");
        resultTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));

        // Both axes scale from 1.2 to 0.8 over 1000 ms and repeat forever. With the default
        // restart mode, the icon jumps back to 1.2 at the start of each cycle, and the pulse runs
        // until setResultType cancels it.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(resultImg, "scaleX", 1.2f, 0.8f);
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(resultImg, "scaleY", 1.2f, 0.8f);
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        set = new AnimatorSet();
        set.play(anim1).with(anim2);
        set.setDuration(1000);
        set.start();

        return content;
    }

    @OnClick(R.id.closeImg)
    public void onClick(View v) {
        // The listener runs before dismiss; a null listener only closes the dialog.
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }


    public interface CloseListener {
        void onClose();
    }
}
