/*
 * Shows second-level categories as grid cells with an icon and a name, through PagableAdapter's
 * getRealCount, makeItemView and bandData. A tap on a cell is handled in Holder.search. It passes
 * SearchTypeListFragment and a bundle with the category name as searchWord and its code to
 * ActivitySwitcher.startFragment. It then records a TalkingData event and uploads a report holding
 * the tapped category. The isCanClick flag gates taps: search clears it, and only setCanClick sets
 * it again, which ClassifyTypeAdapter.setCanClick does for every child.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class ClassifyTypeGoodsAdapter extends PagableAdapter {

    private LayoutInflater inflater;
    private ArrayList<TypeSecondListBean> list;
    private Activity activity;

    private LinearLayout.LayoutParams lp;
    private boolean isCanClick = true;

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public ClassifyTypeGoodsAdapter(Activity act, ArrayList<TypeSecondListBean> list) {
        super(act);
        this.list = list;
        this.activity = act;
        inflater = LayoutInflater.from(act);
    }

    @Override
    protected int getRealCount() {
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View convertView = null;
        convertView = inflater.inflate(R.layout.item_classift_type_goods_gridview, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, convertView);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    protected void bandData(int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        // search reads pos to find which category was tapped.
        holder.pos = position;

        if (!StringUtil.isEmpty(list.get(position).getCategoryName())) {
            holder.goodsName.setText(list.get(position).getCategoryName());
        } else {
            holder.goodsName.setText("");
        }

        if (!StringUtil.isEmpty(list.get(position).getCategoryIcon())) {
            ImageLoader.getInstance().displayImage(list.get(position).getCategoryIcon(), holder.goodsImg);
        } else {
            // A missing icon shows the light_green color resource as the image.
            holder.goodsImg.setImageDrawable(activity.getResources().getDrawable(R.color.light_green));
        }
    }

    class Holder {
        int pos;
        @BindView(R.id.goodsImg)
        CircleImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;

        @OnClick(R.id.layout)
        void search() {
            if (isCanClick) {
                // Cleared first, so a second tap on this or any other cell of this adapter is
                // ignored.
                isCanClick = false;
                Bundle bundle = new Bundle();
                String searchWord = list.get(pos).getCategoryName();
                bundle.putString("searchWord", searchWord);
                bundle.putString("code", list.get(pos).getSecondCategoryCode());
                ActivitySwitcher.startFragment(act, SearchTypeListFragment.class, bundle);
                //TalkingData-商品分类下二级列表页访问次数
                TCAgent.onEvent(act, "13001", list.get(pos).getCategoryName());

                //reportUtil
                HashMap<String, Object> attr = new HashMap<String, Object>();
                // The whole category object goes into the report under this key.
                attr.put("productSecondCategoryDTOS", list.get(pos));
                // Parses the same id string used for the TalkingData event, giving 13001.
                reportData(Long.valueOf("13001"), attr);
            }
        }
    }

    private void reportData(long eventId, Map<String, Object> map) {
        // The response text is only logged, under the tag reportUtil.
        new ReportUploader().upload(eventId, map, new ReportUploader.UploadReactor() {
            @Override
            public void onResult(String responseData) {
                Log.e("reportUtil", responseData);
            }
        });
    }
}
