/*
 * Holds one share request as four plain strings with getters and setters and no checks, so any
 * field the page leaves out stays null.
 */
package com.galneza.water.bean;

/**
 * Share request sent by the shop web page (JSON from JavaScript, no envelope).
 */
public class ShareContentBean {

    /**
     * currentPage, title, des and image are passed through unchanged; no field is trimmed or
     * validated here.
     */
    private String currentPage;
    private String title;
    private String des;
    private String image;

    public String getCurrentPage() {
        return currentPage;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getImage() {
        return image;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
