/*
 * 选择图片 screen. initView reads "max", fills images from MediaStore and shows them in a GridView. A
 * tap toggles a picture in selected, which is capped at max, and the adapter redraws every tick
 * from selected. onRightClicked sends selected back as JSON. images and selected hold the same
 * ImageItem objects, so contains and remove find them either way.
 */
package com.proj.change.frg.pic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.actlink.NaviRightListener;
import com.proj.change.frg.TitleFragment;

import java.util.ArrayList;

/**
 * 选择图片: lists the device's pictures, newest first, and lets the user tick up to "max" of them.
 * The right button returns the ticked ones, in the order they were ticked, as the JSON text of a
 * list of ImageItem in the "images" extra, with RESULT_OK.
 */
public class ChooseImage extends TitleFragment implements NaviRightListener {

    /**
     * Every picture found, newest modified first. Grid positions index straight into this list.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * The ticked pictures in tick order. This order is what the caller gets back.
     */
    private ArrayList<ImageItem> selected = new ArrayList<>();
    /**
     * How many more pictures the caller accepts; at least one.
     */
    private int max = 1;

    @Override
    public String getTitleName() {
        return "选择图片";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_choose_image, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        // A missing or non-positive "max" reads as 0 or less and keeps the default of 1. For
        // example, "max" 3 allows three ticks.
        if (getArguments() != null && getArguments().getInt("max") > 0) {
            max = getArguments().getInt("max");
        }
        loadImages();
        GridView gridView = (GridView) rootView.findViewById(R.id.image_grid);
        final ImageAdapter adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = images.get(position);
                // A tap on a chosen picture frees its slot. With max 2 and two chosen, tapping a
                // third shows the toast and changes nothing, and the early return skips the
                // redraw.
                if (selected.contains(item)) {
                    selected.remove(item);
                } else if (selected.size() < max) {
                    selected.add(item);
                } else {
                    ToastUtil.show("最多只能选择" + max + "张图片");
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads the JPEG and PNG pictures of external storage from MediaStore.
     */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // The two placeholders take the MIME types in args, in order, so only JPEG and PNG rows
        // match.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] args = {"image/jpeg", "image/png"};
        Cursor cursor = null;
        try {
            cursor = act.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, args, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is DATA, the only column requested, which holds the file path. Rows
                    // with an empty path are skipped.
                    String path = cursor.getString(0);
                    if (!StringUtil.isEmpty(path)) {
                        ImageItem item = new ImageItem();
                        item.setImagePath(path);
                        images.add(item);
                    }
                }
            }
        } catch (SecurityException e) {
            // Without read permission the list stays empty.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after a SecurityException.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (images.isEmpty()) {
            ToastUtil.show("没有找到图片");
        }
    }

    @Override
    public void onRightClicked(View navTxtRight) {
        // Nothing is returned until at least one picture is picked, and the screen stays open.
        if (selected.isEmpty()) {
            ToastUtil.show("请选择图片");
            return;
        }
        Intent intent = new Intent();
        // fastjson writes selected as a JSON array with one ImageItem object per pick, in pick
        // order.
        intent.putExtra("images", JSON.toJSONString(selected));
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }

    @Override
    public int rightText() {
        return R.string.done;
    }

    @Override
    public int rightTextColor() {
        return 0;
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The GridView hands back rows it reuses. A row is inflated only when none is
                // passed in.
                convertView = LayoutInflater.from(act).inflate(R.layout.item_choose_image, parent, false);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.img);
            ImageView isselected = (ImageView) convertView.findViewById(R.id.isselected);
            ImageItem item = images.get(position);
            ImageLoader.getInstance().displayImage("file://" + item.getImagePath(), img);
            // The tick is set on every call, so a reused row never keeps the previous picture's
            // state.
            isselected.setImageResource(selected.contains(item)
                    ? R.drawable.choose_image_selected : R.drawable.choose_image_unselected);
            return convertView;
        }
    }
}
