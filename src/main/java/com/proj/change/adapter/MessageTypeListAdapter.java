package com.proj.change.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.MessageListFrg;
import com.proj.change.model.MessageTypeInBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * One row per message type, with an unread badge. Opening a type works once, and further clicks
 * are ignored until setCanClick(true) is called.
 */
public class MessageTypeListAdapter extends RecyclerView.Adapter<MessageTypeListAdapter.Holder> {

    private LayoutInflater inflater;
    private Activity act;
    private ArrayList<MessageTypeInBean> list;
    /**
     * Set to false on the first accepted click. Within this class only setCanClick resets it.
     */
    private boolean isCanClick = true;

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public MessageTypeListAdapter(Activity act, ArrayList<MessageTypeInBean> list) {
        this.act = act;
        this.list = list;
        inflater = LayoutInflater.from(act);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_messsage_type, parent, false);
        Holder holder = new Holder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.pos = position;
        MessageTypeInBean bean = list.get(position);
        if (!StringUtil.isEmpty(bean.getMsgImageUrl())) {
            ImageLoader.getInstance().displayImage(bean.getMsgImageUrl(), holder.typeImg);
        }
        holder.typeNameTv.setText(bean.getMessageTitle());
        holder.msgContentTv.setText(bean.getMsgContent());
        holder.timeTv.setText(TimeUtil.formatTime(bean.getGmtPush(), "MM-dd HH:mm"));
        // Counts above 99 show "99+", and a count of 0 or below hides the badge.
        if (bean.getUnreadQuantity() > 0) {
            holder.unReadTv.setVisibility(View.VISIBLE);
            if (99 < bean.getUnreadQuantity()) {
                holder.unReadTv.setText("99+");
            } else {
                holder.unReadTv.setText(bean.getUnreadQuantity() + "");
            }
        } else {
            holder.unReadTv.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time.
        holder.layout1.setOnClickListener(new MyOnClickListener(position));
    }

    @Override
    public int getItemCount() {
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    private class MyOnClickListener implements View.OnClickListener {
        int pos;

        public MyOnClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            if (isCanClick) {
                isCanClick = false;
                // 未读消息数量清零
                list.get(pos).setUnreadQuantity(0);
                Bundle bundle = new Bundle();
                // The list fragment receives only the message type.
                bundle.putInt("messageType", list.get(pos).getMessageType());
                ActivitySwitcher.startFragment(act, MessageListFrg.class, bundle);
            }
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.typeImg)
        CircleImageView typeImg;
        @BindView(R.id.typeNameTv)
        TextView typeNameTv;
        @BindView(R.id.msgContentTv)
        TextView msgContentTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.unReadTv)
        TextView unReadTv;

        int pos;

        /**
         * Views are bound in the constructor, so each holder is ready before onBindViewHolder
         * runs.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
