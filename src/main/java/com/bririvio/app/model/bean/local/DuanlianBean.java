/*
 * Plain data holder for an item with a title, a video path and a cover image; each field starts
 * null and is set through its setter.
 */
package com.bririvio.app.model.bean.local;

public class DuanlianBean {

    private String title;
    private String videoPath;
    private String coverImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
