/*
 * Shows a list of message beans in a RecyclerView. onCreateViewHolder inflates an
 * item_message_list row, and its Holder binds the three text views through ButterKnife;
 * onBindViewHolder then fills them from the bean at that position. The list is kept by reference,
 * not copied, so the caller changes it and then notifies the adapter for rows to update.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.TimeUtil;
import com.proj.change.R;
import com.proj.change.model.MessageListInBean;

import java.util.ArrayList;

/**
 * The messages of one type: push time, title and text per row.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {

    private LayoutInflater inflater;
    /**
     * A null or empty list counts as zero rows in getItemCount.
     */
    private ArrayList<MessageListInBean> list;

    public MessageListAdapter(Activity act, ArrayList<MessageListInBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(act);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself, while the parent's layout
        // params still apply.
        View convertView = inflater.inflate(R.layout.item_message_list, parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageListInBean bean = list.get(position);
        // The pattern keeps month, day, hour and minute and leaves out the year.
        holder.timeTv.setText(TimeUtil.formatTime(bean.getGmtPush(), "MM-dd HH:mm"));
        holder.titleTv.setText(bean.getMessageTitle());
        holder.msgContentTv.setText(bean.getMsgContent());
    }

    @Override
    public int getItemCount() {
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.msgContentTv)
        TextView msgContentTv;

        /**
         * ButterKnife.bind fills the three fields from itemView; without it they stay null and
         * onBindViewHolder fails.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
