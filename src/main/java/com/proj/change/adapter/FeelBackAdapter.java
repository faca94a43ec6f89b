/*
 * Shows a list of feedback entries, each row drawing one message on either its right or left side
 * with a timestamp above. makeItemView inflates the row and attaches a Holder as the view's tag.
 * bandData reads that tag back, so it needs a view made by makeItemView, and then fills the holder
 * from the bean at that position. The list is kept by reference, so getRealCount and bandData read
 * the caller's current contents.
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
import com.zalvonix.util.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.GlobalBeans;
import com.proj.change.R;
import com.proj.change.model.FeelBackListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FeelBackAdapter extends PagableAdapter
{
    private ArrayList<FeelBackListBean> list;
    
    private LayoutInflater inflater;
    
    public FeelBackAdapter(Activity act, ArrayList<FeelBackListBean> list)
    {
        super(act);
        this.list = list;
        inflater = LayoutInflater.from(act);
    }
    
    @Override
    protected int getRealCount()
    {
        // Falls back to zero whenever ListUtil.isEmpty reports the list empty, which guards the
        // size() call.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }
    
    @Override
    protected View makeItemView(int position, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.item_feel_back, null);
        
        Holder holder = new Holder();
        ButterKnife.bind(holder, view);
        // The holder travels with the view as its tag, and bandData casts the tag back to Holder,
        // so only views produced here can be bound.
        view.setTag(holder);
        
        return view;
    }
    
    @Override
    protected void bandData(int position, View convertView)
    {
        Holder holder = (Holder) convertView.getTag();
        // pos is rewritten on every bind, so it always names the entry this recycled row now
        // shows.
        holder.pos = position;
        FeelBackListBean bean = list.get(position);
        
        holder.timeTv.setText(TimeUtil.getTimeForTaday(bean.getCreatedAt()));
        
        // Input type 0 shows the right-hand avatar, name and message and hides the left-hand ones,
        // and every other value does the reverse. Both sets are toggled on each bind because a
        // recycled row may still show the other side from its previous entry.
        if (bean.getInputType() == 0)
        {
            holder.avatarImg.setVisibility(View.GONE);
            holder.nameTv.setVisibility(View.GONE);
            holder.messageTv.setVisibility(View.GONE);
            
            holder.rightAvatarImg.setVisibility(View.VISIBLE);
            holder.rightNameTv.setVisibility(View.VISIBLE);
            holder.rightMessageTv.setVisibility(View.VISIBLE);
            
            // Without member info, the right avatar and name fall back to the stub image and the
            // fixed placeholder name.
            if (bean.getMemberInfo() != null)
            {
                if (!StringUtil.isEmpty(bean.getMemberInfo().getAvatar()))
                {
                    // The avatar loads asynchronously with the shared GlobalBeans.avatarOpts
                    // display options.
                    ImageLoader.getInstance().displayImage(bean.getMemberInfo().getAvatar(),
                            holder.rightAvatarImg,
                            GlobalBeans.avatarOpts);
                }
                else
                {
                    holder.rightAvatarImg.setImageDrawable(act.getResources()
                            .getDrawable(R.mipmap.stub_avatar));
                }
                
                if (!StringUtil.isEmpty(bean.getMemberInfo().getNickname()))
                {
                    holder.rightNameTv.setText(bean.getMemberInfo().getNickname());
                }
                else
                {
                    holder.rightNameTv.setText("匿名");
                }
            }
            else
            {
                // Cancelling any pending load stops a download started for this row's previous
                // entry from later replacing the stub avatar.
                ImageLoader.getInstance().cancelDisplayTask(holder.rightAvatarImg);
                holder.rightAvatarImg.setImageDrawable(act.getResources()
                        .getDrawable(R.mipmap.stub_avatar));
                holder.rightNameTv.setText("匿名");
            }
            
            // Empty content sets an empty string rather than leaving the text from the row's
            // previous entry in place.
            if (!StringUtil.isEmpty(bean.getInputContext()))
            {
                holder.rightMessageTv.setText(bean.getInputContext());
            }
            else
            {
                holder.rightMessageTv.setText("");
            }
        }
        else
        {
            holder.avatarImg.setVisibility(View.VISIBLE);
            holder.nameTv.setVisibility(View.VISIBLE);
            holder.messageTv.setVisibility(View.VISIBLE);
            
            holder.rightAvatarImg.setVisibility(View.GONE);
            holder.rightNameTv.setVisibility(View.GONE);
            holder.rightMessageTv.setVisibility(View.GONE);
            
            // Only the message text is filled on the left side, and empty content likewise clears
            // any old text.
            if (!StringUtil.isEmpty(bean.getInputContext()))
            {
                holder.messageTv.setText(bean.getInputContext());
            }
            else
            {
                holder.messageTv.setText("");
            }
        }
    }
    
    /**
     * Per-row view cache filled by the binding class. The view fields pair left and right versions
     * of the avatar, name and message, and pos is the list index last bound.
     */
    class Holder
    {
        @BindView(R.id.timeTv)
        TextView timeTv;
        
        @BindView(R.id.avatarImg)
        CircleImageView avatarImg;
        
        @BindView(R.id.nameTv)
        TextView nameTv;
        
        @BindView(R.id.messageTv)
        TextView messageTv;
        
        @BindView(R.id.rightAvatarImg)
        CircleImageView rightAvatarImg;
        
        @BindView(R.id.rightNameTv)
        TextView rightNameTv;
        
        @BindView(R.id.rightMessageTv)
        TextView rightMessageTv;
        
        int pos;
    }
    
    
}
