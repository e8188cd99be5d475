/*
 * Mutable record of one cached image download: its save path, source url, a count, a download
 * status, and cancelled and loaded flags, with plain getters and setters. ImageCache keys these
 * records by url and sets cancelled when a download is cancelled.
 */
package com.seldenix.ssp.ad.imageloader;

//缓存实体
public class CacheEntry {
    public String path; //保存路径
    public String url; //地址
    public int count;
    public int status; //下载状态
    /**
     * Set by ImageCache.cancel through setCancelled for the entry stored under a url.
     */
    public boolean cancelled = false;
    public boolean loaded = false;

    public CacheEntry() {

    }
    public CacheEntry(String path, String url) {
        this.path = path;
        this.url = url;
    }


    public String getUrl() {
        return url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getStatus() {
        return status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCancelled(boolean cancelled) {

        this.cancelled = cancelled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(int status) {

        this.status = status;
    }


}
