/*
 * Lists first-level categories; each row shows a name and a grid of that category's second-level
 * categories, through the PagableAdapter hooks getRealCount, makeItemView and bandData.
 * getRealCount builds one ClassifyTypeGoodsAdapter per category while the child list is empty, and
 * bandData attaches the child at the same position to the row's grid. The grid height comes from
 * the number of three-cell rows, and the last category can stretch to the height given through
 * setHeight. setCanClick passes a shared click flag down to the child adapters.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.proj.change.R;
import com.proj.change.model.TypeFirstListBean;

import java.util.ArrayList;

public class ClassifyTypeAdapter extends PagableAdapter {

    private LayoutInflater inflater;
    private ArrayList<TypeFirstListBean> list;
    private Activity activity;

    private LinearLayout.LayoutParams lp;
    /**
     * One child per category at the same index; they are built in getRealCount only while this
     * list is empty, so later calls reuse them.
     */
    private ArrayList<ClassifyTypeGoodsAdapter> adapters = new ArrayList<>();
    private int height;
    private boolean isCanClick = true;

    /**
     * Pushes the flag to every child adapter built so far. Child adapters built later take the
     * stored flag when they are built.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;

        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).setCanClick(isCanClick);
        }
    }

    public void setHeight(int height) {
        // Stores the given height minus FormatUtil.pixOfDip(60); for example, 1000 with
        // pixOfDip(60) returning 180 stores 820.
        this.height = height - FormatUtil.pixOfDip(60);
    }

    public ClassifyTypeAdapter(Activity act, ArrayList<TypeFirstListBean> list) {
        super(act);
        this.list = list;
        this.activity = act;
        inflater = LayoutInflater.from(act);
    }

    @Override
    protected int getRealCount() {
        if (ListUtil.isEmpty(list))
            return 0;
        else {
            if (ListUtil.isEmpty(adapters)) {
                adapters.clear();
                for (int i = 0; i < list.size(); i++) {
                    ClassifyTypeGoodsAdapter tempAdapter = new ClassifyTypeGoodsAdapter(act, list.get(i).getProductSecondCategoryDTOS());
                    // Each new child takes the flag that is current when it is built.
                    tempAdapter.setCanClick(isCanClick);
                    adapters.add(tempAdapter);
                }
            }
            return list.size();
        }
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View convertView = null;
        convertView = inflater.inflate(R.layout.item_classify_type, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, convertView);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    protected void bandData(int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        holder.pos = position;

        TypeFirstListBean bean = list.get(position);

        holder.typeNameTv.setText(bean.getFirstCategoryName());

        if (!ListUtil.isEmpty(bean.getProductSecondCategoryDTOS())) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.typeGoodsGridView.getLayoutParams();
            int length = bean.getProductSecondCategoryDTOS().size();
            // Counts grid rows of three cells, rounded up: 7 sub-categories give 7 / 3 = 2, plus 1
            // for the remainder, so 3 rows.
            int l = length / 3;
            if (length % 3 > 0) {
                l++;
            }

            int tempHeight = FormatUtil.pixOfDip(94) * l;

            // Only the last category's grid, and only when it is shorter than height, is stretched
            // to height.
            if (position == list.size() - 1 && height > tempHeight) {
                tempHeight = height;
            }
            lp.height = tempHeight;
            holder.typeGoodsGridView.setLayoutParams(lp);
            holder.typeGoodsGridView.setVisibility(View.VISIBLE);

            holder.typeGoodsGridView.setAdapter(adapters.get(position));
            adapters.get(position).notifyDataSetChanged();
            adapters.get(position).setNoMore();

        } else {
            // A category with no sub-categories hides its grid and attaches no adapter.
            holder.typeGoodsGridView.setVisibility(View.GONE);
        }
    }

    class Holder {
        int pos;

        @BindView(R.id.typeGoodsGridView)
        GridView typeGoodsGridView;

        @BindView(R.id.typeNameTv)
        TextView typeNameTv;
    }
}
