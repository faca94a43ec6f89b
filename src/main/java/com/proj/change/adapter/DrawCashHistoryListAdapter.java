/*
 * Lists cash withdrawal records, one row per DrawCashHistoryListBean, through the hooks of
 * PagableAdapter. makeItemView inflates a row and stores a ButterKnife-bound Holder in its tag.
 * bandData reads that tag back and writes four things into the row: an account label, the amount
 * as decimal text, the creation time and a status label.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonix.util.ListUtil;
import com.proj.change.R;
import com.proj.change.model.DrawCashHistoryListBean;

import java.util.ArrayList;

public class DrawCashHistoryListAdapter extends PagableAdapter{

    private LayoutInflater inflater;

    private ArrayList<DrawCashHistoryListBean> list;

    public DrawCashHistoryListAdapter(Activity context, ArrayList<DrawCashHistoryListBean> list) {
        super(context);
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getRealCount() {
        // Gives zero rows when ListUtil.isEmpty reports the list empty, and one row per record
        // otherwise.
        return ListUtil.isEmpty(list) ?0 : list.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        // A null parent means the root layout params of the item layout are not applied.
        View view = inflater.inflate(R.layout.item_draw_cash_history_list,null);
        Holder holder = new Holder();
        ButterKnife.bind(holder,view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        // Works only on views from makeItemView, whose tag holds the Holder.
        Holder holder = (Holder) convertView.getTag();
        holder.pos = position;
        DrawCashHistoryListBean item = list.get(position);
        // Only account type 38 gets a label, which is a fixed prefix followed by the account.
        // Every other type blanks the name, so a reused row keeps no old text.
        switch (item.getAccountType()){
            case 38:
                holder.nameTv.setText("到支付宝" + item.getAccount());
                break;
            default:
                holder.nameTv.setText("");
                break;
        }
        if(item.getPickupAmount() > 0){
            // amount is in cents; pad the fraction to two digits
            String str = item.getPickupAmount()/100+"."+(item.getPickupAmount()%100 < 10 ? "0" : "")+item.getPickupAmount()%100+"元";
            holder.numTv.setText(str);
        }else {
            holder.numTv.setText("0元");
        }
        // createdAt is shown exactly as stored, with no reformatting.
        holder.timeTv.setText(item.getCreatedAt());

        // Status codes -3 to 1 each map to a fixed label; any other code clears the text.
        switch (item.getPickupStatus()){
            case -3:
                holder.typeTv.setText("提现失败");
                break;
            case -2:
                holder.typeTv.setText("账户不匹配");
                break;
            case -1:
                holder.typeTv.setText("余额不足");
                break;
            case 0:
                holder.typeTv.setText("提现中");
                break;
            case 1:
                holder.typeTv.setText("提现成功");
                break;
            default:
                holder.typeTv.setText("");
                break;
        }

    }

    class Holder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.typeTv)
        TextView typeTv;

        int pos;
    }
}
