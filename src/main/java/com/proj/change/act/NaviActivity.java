package com.proj.change.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalvonix.util.StringUtil;
import com.proj.change.R;
import com.proj.change.actlink.ActDecorator;
import com.proj.change.actlink.NaviLeftListener;
import com.proj.change.actlink.NaviLeftText;
import com.proj.change.actlink.NaviRightDecorator;
import com.proj.change.actlink.NaviRightListener;
import com.proj.change.actlink.NaviTitleDecorator;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.TitleFragment;

/**
 * Hosts the fragment named by the "fragment_name" extra under a title bar; the whole extras
 * bundle becomes the fragment's arguments. The fragment shapes the bar through the actlink
 * interfaces it implements. The left button, like the back key, first asks a NaviLeftListener
 * and otherwise finishes.
 */
public class NaviActivity extends BaseFragAct {
    public Fragment fragment;
    private String fragmentName;
    private View naviLayout;
    private TextView naviTitle;
    private TextView naviLeftTxt;
    private TextView naviRightTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentName = getIntent().getStringExtra(ActivitySwitcher.FRAGMENT_NAME);
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.act_content);
        }
        if (fragment == null) {
            fragment = Fragment.instantiate(this, fragmentName, getIntent().getExtras());
        }
        if (fragment instanceof ActDecorator) {
            ((ActDecorator) fragment).beforeContentView();
        }
        setContentView(R.layout.act_navi);
        naviLayout = findViewById(R.id.act_navi);
        naviTitle = (TextView) findViewById(R.id.navi_title);
        naviLeftTxt = (TextView) findViewById(R.id.navi_left_txt);
        naviRightTxt = (TextView) findViewById(R.id.navi_right_txt);
        naviLeftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });
        naviRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment instanceof NaviRightListener) {
                    ((NaviRightListener) fragment).onRightClicked(v);
                }
            }
        });
        if (fragment instanceof ActDecorator) {
            ((ActDecorator) fragment).afterContentView();
        }
        initTitle();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.act_content, fragment).commit();
        }
    }

    /**
     * The class name of the hosted fragment.
     */
    public String getFragmentName() {
        return fragmentName;
    }

    /**
     * (Re)builds the bar from the fragment: the title is the "title" extra or else the fragment's
     * getTitleName(); the right button shows only for a NaviRightListener, whose colour 0 keeps
     * the default.
     */
    public void initTitle() {
        String title = getIntent().getStringExtra("title");
        if (StringUtil.isEmpty(title) && fragment instanceof TitleFragment) {
            title = ((TitleFragment) fragment).getTitleName();
        }
        naviTitle.setText(title);
        if (fragment instanceof NaviTitleDecorator) {
            ((NaviTitleDecorator) fragment).decorTitle(naviTitle);
        }
        if (fragment instanceof NaviLeftText) {
            naviLeftTxt.setText(((NaviLeftText) fragment).leftText());
        }
        if (fragment instanceof NaviRightListener) {
            NaviRightListener listener = (NaviRightListener) fragment;
            naviRightTxt.setText(listener.rightText());
            if (listener.rightTextColor() != 0) {
                naviRightTxt.setTextColor(getResources().getColor(listener.rightTextColor()));
            }
            naviRightTxt.setVisibility(View.VISIBLE);
        } else {
            naviRightTxt.setVisibility(View.GONE);
        }
        if (fragment instanceof NaviRightDecorator) {
            ((NaviRightDecorator) fragment).decorRightBtn(naviRightTxt);
        }
    }

    /**
     * Hides the right button when isHide is true (e.g. SetFeagment's 确认 while logged out) and
     * shows it again when false.
     */
    public void rightTvShowType(boolean isHide) {
        naviRightTxt.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the whole title bar, for screens that draw their own.
     */
    public void hideNavi() {
        naviLayout.setVisibility(View.GONE);
    }

    private void onLeftClick() {
        if (!leftIntercepted()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!leftIntercepted()) {
            super.onBackPressed();
        }
    }

    /**
     * True when the fragment has handled the left button (or back key) itself.
     */
    private boolean leftIntercepted() {
        return fragment instanceof NaviLeftListener && ((NaviLeftListener) fragment).onLeftClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        passResult(fragment, requestCode, resultCode, data);
    }
}
