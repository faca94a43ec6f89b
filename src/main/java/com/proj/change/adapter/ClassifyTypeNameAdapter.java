/*
 * Shows first-level categories as a list in which at most one row, the one at index curNum, is
 * drawn as selected, with red text, a white background and a visible red dot. makeItemView builds
 * each row and stores a ButterKnife-bound Holder in the view's tag, and bandData reads that tag
 * back to fill the row. A tap on a row reaches Holder.checkType, which reports the index to the
 * ChooseTypeLitener and moves the selection. setChooseName moves the selection from outside. Both
 * paths redraw every row with notifyDataSetChanged.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.ListUtil;
import com.proj.change.R;
import com.proj.change.model.TypeFirstListBean;

import java.util.ArrayList;

public class ClassifyTypeNameAdapter extends PagableAdapter{

    private ArrayList<TypeFirstListBean> list;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Index of the highlighted row. A value outside 0 to size-1 leaves every row drawn unselected.
     */
    private int curNum;

    public void setChooseName(int num){
        curNum = num;
        // Redraws every row, which clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    private ChooseTypeLitener litener;

    public void setLitener(ChooseTypeLitener litener) {
        this.litener = litener;
    }

    public ClassifyTypeNameAdapter(Activity act , ArrayList<TypeFirstListBean> list , int num) {
        super(act);
        this.list = list;
        curNum = num;
        activity = act;
        inflater = LayoutInflater.from(act);
    }

    @Override
    protected int getRealCount() {
        // ListUtil.isEmpty guards the size call, so an empty list gives zero rows.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        // Inflating with a null parent means the root layout params of the item layout are not
        // applied.
        View view = inflater.inflate(R.layout.item_goods_type_list, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder , view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        // The view must come from makeItemView, because the Holder is read back from its tag.
        Holder holder = (Holder) convertView.getTag();
        // pos is refreshed on every bind, so a later tap on a reused row reports the row it now
        // shows.
        holder.pos = position;
        holder.typeNameTv.setText(list.get(position).getFirstCategoryName());
        // With curNum 2, row 2 gets the selected look and every other row gets the plain one. Both
        // branches set all three views, so a reused row never keeps a stale highlight.
        if(position == curNum){
            holder.typeNameTv.setTextColor(activity.getResources().getColor(R.color.txt_lvl_255_70_70));
            holder.typeNameLayout.setBackground(activity.getResources().getDrawable(R.color.white));
            holder.redPointTv.setVisibility(View.VISIBLE);
        }else {
            holder.typeNameTv.setTextColor(activity.getResources().getColor(R.color.txt_lvl_71));
            holder.typeNameLayout.setBackground(activity.getResources().getDrawable(R.color.type_tab_color));
            holder.redPointTv.setVisibility(View.GONE);
        }
    }

    class Holder {
        @BindView(R.id.typeNameTv)
        TextView typeNameTv;
        @BindView(R.id.typeNameLayout)
        LinearLayout typeNameLayout;
        @BindView(R.id.redPointTv)
        TextView redPointTv;
        int pos;

        @OnClick(R.id.layout)
        void checkType(){
            // Without a listener the tap does nothing, and the highlight does not move either.
            if(litener != null){
                // The listener is told first, and only then does the highlight move to the tapped
                // row and the list redraw.
                litener.choose(pos);
                curNum = pos;
                notifyDataSetChanged();
            }
        }
    }

    public interface ChooseTypeLitener{
        void choose(int num);
    }
}
