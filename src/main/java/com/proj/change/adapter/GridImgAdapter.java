/*
 * Backs a grid of picked images, each with a delete button, plus a trailing add cell while there
 * is room. The list is held, not copied, so callers change it in place. Taps are only reported to
 * the add and delete listeners, which must change the list and refresh the grid.
 */
package com.proj.change.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.frg.pic.ImageItem;

import java.util.ArrayList;

/**
 * The picked pictures of a post, each with a delete button, followed by one "add" cell while
 * fewer than maxSize are shown.
 */
public class GridImgAdapter extends AbsFitAdapter {

    public interface AddImageListencer {
        void addImageClicked(GridImgAdapter adapter);
    }

    public interface DelImageListencer {
        void delImageAtPostion(int postion, GridImgAdapter adapter);
    }

    private LayoutInflater inflater;
    /**
     * The caller's list itself; a null list is treated as empty.
     */
    private ArrayList<ImageItem> list;
    private int maxSize;
    private AddImageListencer addImageListencer;
    private DelImageListencer delImageListencer;

    public GridImgAdapter(Activity act, ArrayList<ImageItem> list, int maxSize) {
        this.list = list;
        this.maxSize = maxSize;
        inflater = LayoutInflater.from(act);
    }

    /**
     * Takes effect the next time getCount runs, so the caller must refresh the grid.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setAddImageListencer(AddImageListencer addImageListencer) {
        this.addImageListencer = addImageListencer;
    }

    public void setDelImageListencer(DelImageListencer delImageListencer) {
        this.delImageListencer = delImageListencer;
    }

    private int imageCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The pictures plus the add cell, which is left out once maxSize pictures are shown.
     */
    @Override
    public int getCount() {
        // With maxSize 9, 3 images give 4 cells (the last is add) and 9 images give 9 cells with
        // no add cell.
        int count = imageCount();
        return count < maxSize ? count + 1 : count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_img, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        View delImg = convertView.findViewById(R.id.delImg);
        // Positions below the image count are images; the single position equal to it is the add
        // cell.
        if (position < imageCount()) {
            ImageLoader.getInstance().displayImage("file://" + list.get(position).getImagePath(), img);
            delImg.setVisibility(View.VISIBLE);
            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delImageListencer != null) {
                        // The position is fixed when the cell is bound, so the listener must
                        // remove that item and refresh the grid before the next tap.
                        delImageListencer.delImageAtPostion(position, GridImgAdapter.this);
                    }
                }
            });
            // A reused view may carry the add cell's click listener; clearing it stops taps on an
            // image from starting an add.
            img.setOnClickListener(null);
            img.setClickable(false);
        } else {
            // Cancels any load still bound to this reused view before showing the add icon.
            ImageLoader.getInstance().cancelDisplayTask(img);
            img.setImageResource(R.mipmap.insert_img);
            delImg.setVisibility(View.GONE);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addImageListencer != null) {
                        addImageListencer.addImageClicked(GridImgAdapter.this);
                    }
                }
            });
        }
        return convertView;
    }
}
