package com.proj.change.frg.pic;

/**
 * One picked picture. ChooseImage returns a list of these as JSON text.
 */
public class ImageItem {
    /**
     * The picture's file path on the device.
     */
    private String imagePath;
    /**
     * Empty when picked; the publish screen stores the uploaded url here.
     */
    private String thumbnailPath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
