/*
 * A full-screen image pager dialog. The constructor stores the context, urls and start index, and
 * show() adds the dialog through the activity's support fragment manager. onCreateView gives the
 * ViewPager an adapter that makes one ImageView per url and loads it with Universal Image Loader.
 * The pager creates and removes pages as needed, and a tap on any page dismisses the dialog.
 */
package com.proj.change.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonix.util.ListUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;

import java.util.List;

/**
 * 查看大图: pages through the given photo urls, starting at position. Tapping a photo closes it.
 */
public class PictureShowDlg extends BaseDialog {
    @BindView(R.id.dlg_frame)
    ViewPager pager;

    /**
     * Used only by show() for its fragment manager; page views take their context from the
     * container.
     */
    private Context context;
    private List<String> urls;
    private int position;

    /**
     * context must be a FragmentActivity, whose fragment manager show() uses.
     */
    public PictureShowDlg(Context context, List<String> urls, int position) {
        this.context = context;
        this.urls = urls;
        this.position = position;
    }

    public void show() {
        // The cast throws ClassCastException if context is not a FragmentActivity; every instance
        // uses the same tag, pictureShow.
        show(((FragmentActivity) context).getSupportFragmentManager(), "pictureShow");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_picture_show, container, false);
        ButterKnife.bind(this, content);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null or empty url list gives an empty pager.
                return ListUtil.isEmpty(urls) ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView img = new ImageView(container.getContext());
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.getInstance().displayImage(urls.get(pos), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                // The view was added by instantiateItem, so it must be removed here or pages pile
                // up in the container.
                container.removeView((View) object);
            }
        });
        // A position past the end is clamped by the pager.
        pager.setCurrentItem(position);
        return content;
    }
}
