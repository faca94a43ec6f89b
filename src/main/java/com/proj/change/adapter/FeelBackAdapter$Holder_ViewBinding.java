/*
 * Looks up the seven views a FeelBackAdapter.Holder needs inside an inflated item view and stores
 * them in the holder's fields, then clears them again on unbind. The constructor runs when
 * ButterKnife.bind is called in makeItemView, so every field is filled before bandData reads it,
 * and unbind may be called only once per binding.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proj.change.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeelBackAdapter$Holder_ViewBinding implements Unbinder
{
    private FeelBackAdapter.Holder target;
    
    @UiThread
    public FeelBackAdapter$Holder_ViewBinding(FeelBackAdapter.Holder target, View source)
    {
        this.target = target;
        
        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type, so a row layout lacking any of these ids cannot be bound.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source,
                R.id.avatarImg,
                "field 'avatarImg'",
                CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source,
                R.id.nameTv,
                "field 'nameTv'",
                TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source,
                R.id.messageTv,
                "field 'messageTv'",
                TextView.class);
        target.rightAvatarImg = Utils.findRequiredViewAsType(source,
                R.id.rightAvatarImg,
                "field 'rightAvatarImg'",
                CircleImageView.class);
        target.rightNameTv = Utils.findRequiredViewAsType(source,
                R.id.rightNameTv,
                "field 'rightNameTv'",
                TextView.class);
        target.rightMessageTv = Utils.findRequiredViewAsType(source,
                R.id.rightMessageTv,
                "field 'rightMessageTv'",
                TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        FeelBackAdapter.Holder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of doing
        // nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the view fields means any later unbind call reaches the check
        // above.
        this.target = null;
        
        target.timeTv = null;
        target.avatarImg = null;
        target.nameTv = null;
        target.messageTv = null;
        target.rightAvatarImg = null;
        target.rightNameTv = null;
        target.rightMessageTv = null;
    }
}
