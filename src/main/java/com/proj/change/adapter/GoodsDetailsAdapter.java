/*
 * Shows a column of product detail images from a list of URL strings, each stretched to the screen
 * width with its height scaled to keep the image's proportions. makeItemView inflates a row and
 * tags it with a Holder. bandData reads that tag, records the row's position and starts the image
 * load. Tapping an image reports the recorded position to the ShowBigimgListener given to
 * setShowBigimgListener, if one is set.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.proj.change.R;

import java.util.ArrayList;

public class GoodsDetailsAdapter extends PagableAdapter
{
    private ArrayList<String> list;
    
    private LayoutInflater inflater;
    
    private int screenWidth;
    
    private ShowBigimgListener showBigimgListener;
    
    public void setShowBigimgListener(ShowBigimgListener showBigimgListener)
    {
        this.showBigimgListener = showBigimgListener;
    }
    
    public GoodsDetailsAdapter(Activity act, ArrayList<String> list)
    {
        super(act);
        this.list = list;
        inflater = LayoutInflater.from(act);
        // The screen width is read once at construction and becomes the fixed width of every
        // loaded image.
        screenWidth = ScreenUtil.getScreenWidth(act);
    }
    
    @Override
    protected int getRealCount()
    {
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }
    
    @Override
    protected View makeItemView(int position, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.item_goods_details, null);
        
        Holder holder = new Holder();
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        
        return view;
    }
    
    @Override
    protected void bandData(int position, View convertView)
    {
        Holder holder = (Holder) convertView.getTag();
        holder.pos = position;
        // An empty URL entry hides the image instead of loading it. Visibility is set again on
        // each bind because a recycled row may have been hidden before.
        if (!StringUtil.isEmpty(list.get(position)))
        {
            holder.detailsImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(list.get(position),
                    holder.detailsImg,
                    new ImageLoadingListener()
                    {
                        
                        @Override
                        public void onLoadingStarted(String imageUri, View view)
                        {
                        
                        }
                        
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                        {
                        
                        }
                        
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                        {
                            // The height is scaled from the bitmap's proportions using integer
                            // division. For a 1080-pixel screen and a 540 by 810 image, the height
                            // becomes 1080*810/540 = 1620.
                            int imagWidth = loadedImage.getWidth();
                            int imageHeight = loadedImage.getHeight();
                            
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth,
                                    (screenWidth * imageHeight) / imagWidth);
                            // Sizing happens only after the bitmap arrives, so a row keeps its
                            // earlier size until its own image has loaded.
                            view.setLayoutParams(lp);
                            ((ImageView) view).setImageBitmap(loadedImage);
                        }
                        
                        @Override
                        public void onLoadingCancelled(String imageUri, View view)
                        {
                        
                        }
                    });
        }
        else
        {
            holder.detailsImg.setVisibility(View.GONE);
        }
    }
    
    class Holder
    {
        @BindView(R.id.detailsImg)
        ImageView detailsImg;
        
        int pos;
        
        /**
         * Reads pos at click time, so the position reported is whichever entry was last bound to
         * this row. With no listener set, the click is ignored.
         */
        @OnClick(R.id.detailsImg)
        void showBig()
        {
            if (showBigimgListener != null)
            {
                showBigimgListener.show(pos);
            }
        }
    }
    
    /**
     * Callback for a tapped detail image, where position is the list index of the tapped URL.
     */
    public interface ShowBigimgListener
    {
        public void show(int position);
    }
}
