/*
 * Shows a details page's images in a paging banner, with an "n/total" counter on a TextView
 * supplied by the host. setImgs() may be called before or after the view exists, but initView()
 * builds the banner only if the list is non-empty at that moment. Later setImgs() calls refill the
 * list the adapter was built with and then notify it. cleardata() empties the list and the images.
 * onDestroy() releases the bitmaps and the banner timer.
 */
package com.proj.change.frg;

import android.view.View;
import android.widget.TextView;

import com.zalvonix.util.AutoBanner.AutoBanner;
import com.zalvonix.util.ListUtil;
import com.proj.change.R;
import com.proj.change.adapter.BannerAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.main.BaseFragment;

import java.util.ArrayList;

public class DetailsHeadFragment extends BaseFragment{
    private ArrayList<String> imgs;
    AutoBanner banner;

    private BannerAdapter bannerAdapter;
    private TextView tv;
    /**
     * If images are already set, the counter starts at "1/N"; for example, 4 images show "1/4".
     */
    public void setTv(TextView tv){
        this.tv=tv;
        if(!ListUtil.isEmpty(imgs)){
            tv.setText("1/"+imgs.size());
        }
    }
    public DetailsHeadFragment setImgs(ArrayList<String> imgs){
        // Once the adapter exists, a different list is copied into the list it was built with
        // rather than replacing the reference; a null argument just leaves that list empty.
        if(bannerAdapter!=null && this.imgs!=null && this.imgs!=imgs){
            this.imgs.clear();
            if(imgs!=null) this.imgs.addAll(imgs);
        }else{
            this.imgs=imgs;
        }
        if(bannerAdapter!=null){
            bannerAdapter.notifyDataSetChanged();
        }
        // Tests the argument, not the field, and jumps back to the first page.
        if(!ListUtil.isEmpty(imgs) && banner!=null){
            banner.setVisibility(View.VISIBLE);
            banner.selet(0);
        }

       return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_details_head;
    }

    @Override
    protected void initView() {
        // With no images when the view is created, banner and bannerAdapter stay null, and later
        // setImgs() calls only swap the field.
        if(!ListUtil.isEmpty(imgs)) {
            banner = (AutoBanner) rootView.findViewById(R.id.banner);
            banner.setVisibility(View.VISIBLE);
            banner.setAuto(false);
            banner.setLoop(false);
            bannerAdapter = new BannerAdapter(imgs);
            bannerAdapter.setListener(new BannerAdapter.BannerListener() {
                @Override
                public void OnItemClick(int pos) {
                    ActivitySwitcher.showBigPicture(getActivity(), imgs, pos);
                }
            });
            // Pages are zero-based, so page 2 of 5 shows "3/5".
            banner.setPagerChangeListener(new AutoBanner.PagerChangeListener() {
                @Override
                public void pagerChange(int pos) {
                    if (tv != null) {
                        tv.setText((pos + 1) + "/" + imgs.size());
                    }
                }
            });
            banner.setAdapter(bannerAdapter);
            banner.gonePoint();
            if (tv != null) {
                tv.setText("1/" + imgs.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bannerAdapter!=null)
            bannerAdapter.clearBitmap();
        bannerAdapter=null;
        if(banner!=null)
            banner.clearTimer();
        banner=null;
    }

    public void cleardata() {
        if(banner!=null){
            banner.selet(0);
        }
        if(bannerAdapter!=null){
            bannerAdapter.clearBitmap();
        }
        if(!ListUtil.isEmpty(imgs)) {
            imgs.clear();
        }
        if(bannerAdapter!=null){
            bannerAdapter.notifyDataSetChanged();
        }
        System.gc();
    }
}
