package com.proj.change.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvonix.util.ListUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pages of a banner, one image url per page. The list is held, not copied, so a caller changes
 * it in place and then calls notifyDataSetChanged. A tap reports the page's index.
 */
public class BannerAdapter extends PagerAdapter {

    private ArrayList<String> list;
    private BannerListener listener;
    /**
     * The page views now in the pager, by position, so clearBitmap can drop their images.
     */
    private SparseArray<ImageView> views = new SparseArray<>();

    public BannerAdapter(ArrayList<String> list) {
        this.list = list;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the images held by the pages, so their bitmaps can be freed.
     */
    public void clearBitmap() {
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setImageDrawable(null);
        }
        views.clear();
    }

    @Override
    public int getCount() {
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView img = new ImageView(container.getContext());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(list.get(position), img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(position);
                }
            }
        });
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        views.put(position, img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (views.get(position) == object) {
            views.remove(position);
        }
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, because the list may have been replaced in
     * place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface BannerListener {
        void OnItemClick(int pos);
    }
}
