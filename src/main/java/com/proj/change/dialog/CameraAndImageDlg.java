/*
 * Offers a choice between camera and image. Picking either one calls the ImageListener when one is
 * set and then dismisses the dialog, while the confirm button only dismisses. The click handlers
 * are attached by ButterKnife.bind in onCreateView, so they work only after the view is created.
 */
package com.proj.change.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proj.change.R;

public class CameraAndImageDlg extends BaseDialog {

    public interface ImageListener {
        void camera();
        void image();
    }

    private ImageListener imageListener;

    /**
     * Returns this so that the call can be chained; with no listener set, both choices just close
     * the dialog.
     */
    public CameraAndImageDlg setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dlg_camera_image, container, false);

        ButterKnife.bind(this, content);
        return content;
    }

    @OnClick(R.id.cameraTv)
    void camera() {
        if (imageListener != null) {
            imageListener.camera();
        }
        dismiss();
    }

    @OnClick(R.id.imageTv)
    void image() {
        if (imageListener != null) {
            imageListener.image();
        }
        dismiss();
    }

    @OnClick(R.id.dlgbtn_confirm)
    public void onClick(View v) {
        dismiss();
    }
}
