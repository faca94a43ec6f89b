/*
 * Lists second-level categories in a pageable list, one icon and name per item. Tapping an item
 * opens a category search screen and records an analytics event, both through TCAgent and through
 * ReportUploader. makeItemView binds a Holder and stores it as the view's tag. bandData fills the
 * holder and writes the position into it, and the click handler uses that position to find the
 * category.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.SearchTypeListFragment;
import com.proj.change.loader.ReportUploader;
import com.proj.change.model.TypeSecondListBean;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeTypeTypeAdapter extends PagableAdapter {

    private LayoutInflater inflater;
    private ArrayList<TypeSecondListBean> list;
    private String fristTypeName;

    public void setFristTypeName(String fristTypeName) {
        this.fristTypeName = fristTypeName;
    }

    public HomeTypeTypeAdapter(Activity act, ArrayList<TypeSecondListBean> list) {
        super(act);
        this.list = list;
        inflater = LayoutInflater.from(act);
    }

    @Override
    protected int getRealCount() {
        // A null or empty list gives zero items.
        if (ListUtil.isEmpty(list)) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.item_home_type_type, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, convertView);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    protected void bandData(final int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        // pos must be updated on every bind because the Holder's click handler reads pos instead
        // of capturing position.
        holder.pos = position;
        // An empty name sets empty text, so the view never keeps a name from an earlier bind.
        if (!StringUtil.isEmpty(list.get(position).getCategoryName())) {
            holder.typeName.setText(list.get(position).getCategoryName());
        } else {
            holder.typeName.setText("");
        }
        if (!StringUtil.isEmpty(list.get(position).getCategoryIcon())) {
            ImageLoader.getInstance().displayImage(list.get(position).getCategoryIcon(), holder.typeImg);
        } else {
            // Without an icon URL, a solid colour drawable is shown instead of loading an image.
            holder.typeImg.setImageDrawable(act.getResources().getDrawable(R.color.light_green));
        }
    }

    class Holder {
        @BindView(R.id.typeImg)
        CircleImageView typeImg;
        @BindView(R.id.typeName)
        TextView typeName;

        int pos;

        @OnClick(R.id.tabLayout)
        void tabLayout() {
            Bundle bundle = new Bundle();
            String type = list.get(pos).getCategoryName();
            // The category name is sent as the search word and the second-level category code as
            // the code.
            bundle.putString("searchWord", type);
            bundle.putString("code", list.get(pos).getSecondCategoryCode());
            ActivitySwitcher.startFragment(act, SearchTypeListFragment.class, bundle);
            // 根据二级分类统计
            TCAgent.onEvent(act, "13001", list.get(pos).getCategoryName());
            Map<String, Object> attachParam = new HashMap<>();
            attachParam.put("productSecondCategoryDTOS", list.get(pos));
            reportData(Long.valueOf("13001"), attachParam);
        }
    }

    /**
     * The upload result is ignored because the callback body is empty.
     */
    private void reportData(long eventId, Map<String, Object> attachParam) {
        new ReportUploader().upload(Long.valueOf(eventId), attachParam, new ReportUploader.UploadReactor() {
            @Override
            public void onResult(String s) {
            }
        });
    }
}
