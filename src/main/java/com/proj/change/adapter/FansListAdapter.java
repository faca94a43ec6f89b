/*
 * Lists fans, one row per FansBean, through the hooks of PagableAdapter. makeItemView inflates a
 * row and stores a ButterKnife-bound Holder in its tag. bandData reads that tag back to show the
 * avatar, the nickname and the user id. When any of these three values is empty, it falls back to
 * a stub image or to empty text.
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
import com.zalvonix.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.model.FansBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FansListAdapter extends PagableAdapter{

    private LayoutInflater inflater;
    private ArrayList<FansBean> list;

    public FansListAdapter(Activity context, ArrayList<FansBean> list) {
        super(context);
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getRealCount() {
        // Gives zero rows when ListUtil.isEmpty reports the list empty.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        // A null parent means the root layout params of the item layout are not applied.
        View view = inflater.inflate(R.layout.item_fans_list,null);
        Holder holder = new Holder();
        ButterKnife.bind(holder,view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        // Expects a view from makeItemView, whose tag holds the Holder.
        Holder holder = (Holder) convertView.getTag();
        holder.pos = position;
        // A non-empty avatar URL is loaded through the shared ImageLoader instance. Otherwise the
        // stub avatar is set directly, which also replaces any image left from a previous row.
        if(!StringUtil.isEmpty(list.get(position).getAvatar())){
            ImageLoader.getInstance().displayImage(list.get(position).getAvatar() , holder.avatarImg);
        }else {
            holder.avatarImg.setImageResource(R.mipmap.stub_avatar);
        }
        if(!StringUtil.isEmpty(list.get(position).getNickname())){
            holder.nameTv.setText(list.get(position).getNickname());
        }else {
            holder.nameTv.setText("");
        }
        // The user id is what fills phoneTv, and an empty id clears it.
        if(!StringUtil.isEmpty(list.get(position).getUserId())){
            holder.phoneTv.setText(list.get(position).getUserId());
        }else {
            holder.phoneTv.setText("");
        }

    }

    class Holder {
        @BindView(R.id.avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.timeTv)
        TextView timeTv;

        int pos;
    }
}
