/*
 * RecyclerView adapter that shows comments, one row per FirstCommentsBean, with an avatar, a
 * nickname, a relative time and the text. onCreateViewHolder inflates a row, and the Holder
 * constructor binds its views with ButterKnife. onBindViewHolder fills those views and stores the
 * position in the holder. A long press on a row calls Holder.layout, which passes the stored
 * position to the OperationCommentsListener given through setListener.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.model.FirstCommentsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentsListAdapter extends RecyclerView.Adapter<CommentsListAdapter.Holder>{

    private ArrayList<FirstCommentsBean> list;
    private LayoutInflater inflater;
    private int screenWidth;
    private int imageSize;
    private LinearLayout.LayoutParams lp;

    /**
     * May stay null. The long-press handler checks for that before calling it.
     */
    private OperationCommentsListener listener;

    public void setListener(OperationCommentsListener listener) {
        this.listener = listener;
    }

    public CommentsListAdapter(Activity act , ArrayList<FirstCommentsBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(act);
        screenWidth = ScreenUtil.getScreenWidth(act);
        imageSize = (screenWidth - FormatUtil.pixOfDip(32))/3;
        lp = new LinearLayout.LayoutParams(imageSize , imageSize);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row's layout params from
        // the parent and leaves RecyclerView to attach the view itself.
        View view = inflater.inflate(R.layout.item_comments_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Refreshed on every bind, so a long press on a reused holder reports the row it currently
        // shows.
        holder.pos = position;
        FirstCommentsBean item = list.get(position);
        // Every view gets a value on every branch. The avatar falls back to the launcher icon, the
        // nickname to a fixed anonymous label, and the content and time to empty text.
        if(item.getMemberInfo() != null){
            if(!StringUtil.isEmpty(item.getMemberInfo().getAvatar())){
                // Loaded through the shared ImageLoader instance. The else branch sets a fixed
                // image, which replaces any avatar left from an earlier row.
                ImageLoader.getInstance().displayImage(item.getMemberInfo().getAvatar() , holder.headImg);
            }else {
                holder.headImg.setImageResource(R.mipmap.ic_launcher);
            }
            if(!StringUtil.isEmpty(item.getMemberInfo().getNickname())){
                holder.nickNameTv.setText(item.getMemberInfo().getNickname());
            }else {
                holder.nickNameTv.setText("匿名用户");
            }
        }else {
            holder.headImg.setImageResource(R.mipmap.ic_launcher);
            holder.nickNameTv.setText("匿名用户");
        }
        if(!StringUtil.isEmpty(item.getContent())){
            holder.contentTv.setText(item.getContent());
        }else {
            holder.contentTv.setText("");
        }
        // createdAt is handed to TimeUtil.recentTime only when it is non-empty, so that helper
        // never sees an empty value from here.
        if(!StringUtil.isEmpty(item.getCreatedAt())){
            holder.timeTv.setText(TimeUtil.recentTime(item.getCreatedAt()));
        }else {
            holder.timeTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // ListUtil.isEmpty guards the size call, so an empty list gives zero rows.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Holds the four row views and the position last bound into it. As a non-static inner class it
     * can reach the adapter's listener field.
     */
    public  class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.headImg)
        CircleImageView headImg;
        @BindView(R.id.nickNameTv)
        TextView nickNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.contentTv)
        TextView contentTv;

        int pos;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor means each Holder looks up its views once, and
            // onBindViewHolder only sets their contents.
            ButterKnife.bind(this , itemView);
        }

        @OnLongClick(R.id.layout)
        boolean layout(){
            // With no listener set, the long press is ignored.
            if(listener != null){
                listener.operation(pos);
            }
            // Returning false leaves the long press unconsumed, so Android may still deliver a
            // normal click to the view when the finger lifts.
            return false;
        }
    }


    public interface OperationCommentsListener{
        void operation(int position);
    }
}
