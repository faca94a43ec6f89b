/*
 * Binds the image view of a GoodsDetailsAdapter.Holder from an inflated item view and routes
 * clicks on it to the holder's showBig, then undoes both on unbind. The view is also kept in its
 * own field, so unbind can still detach the click listener after the holder's field has been
 * cleared.
 */
package com.proj.change.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proj.change.R;

public class GoodsDetailsAdapter$Holder_ViewBinding implements Unbinder
{
    private GoodsDetailsAdapter.Holder target;
    
    private View view2131165354;
    
    @UiThread
    public GoodsDetailsAdapter$Holder_ViewBinding(final GoodsDetailsAdapter.Holder target, View source)
    {
        this.target = target;
        
        View view;
        view = Utils.findRequiredView(source, R.id.detailsImg, "field 'detailsImg' and method 'showBig'");
        target.detailsImg = Utils.castView(view, R.id.detailsImg, "field 'detailsImg'", ImageView.class);
        view2131165354 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so rapid taps call showBig only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.showBig();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        GoodsDetailsAdapter.Holder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.detailsImg = null;
        
        // The listener is removed so the view no longer holds a reference back to the holder.
        view2131165354.setOnClickListener(null);
        view2131165354 = null;
    }
}
