/*
 * 联系我们 screen: inflates frg_call_us, binds timeTv with ButterKnife and fills it with the
 * call_us_time string.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.proj.change.R;

/**
 * 联系我们: the customer service phone and its working hours.
 */
public class CallUsFragment extends TitleFragment {
    @BindView(R.id.timeTv)
    TextView timeTv;

    private Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "联系我们";
    }

    @Override
    public void onDestroy() {
        // The binding is released in onDestroy, not when the view goes, so timeTv stays set for
        // the fragment's whole life. This happens before TitleFragment dismisses its progress
        // dialog.
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_call_us, container, false);
        // Binding must come before initView, which writes into timeTv.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        timeTv.setText(getString(R.string.call_us_time));
    }
}
