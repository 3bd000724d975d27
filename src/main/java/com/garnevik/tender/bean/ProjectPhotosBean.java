package com.garnevik.tender.bean;

import java.io.Serializable;

/**
 * One project photo: a pair of URL strings, each set on its own. Serializable because it travels
 * inside BiddingBean.ListBean in an Intent.
 */
public class ProjectPhotosBean implements Serializable {
    private String url;
    private String pic_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
