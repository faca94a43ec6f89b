/*
 * Page with only the layout_0 layout and no setup. The coupon pager uses it as an edge page.
 */
package com.proj.change.frg;

import com.proj.change.R;
import com.proj.change.frg.main.BaseFragment;

public class BlankFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_0;
    }

    @Override
    protected void initView() {
    }
}
