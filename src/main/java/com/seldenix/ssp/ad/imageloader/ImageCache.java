/*
 * Keeps a process-wide cache of image download entries in a url-keyed map, backed by a database
 * reached through DownloadDbHelper. addEntry inserts entries the database lacks and otherwise
 * takes the stored copy. loadImage reloads an entry from the database and starts a DownloadTask
 * for it, and cancel flags an entry in the map. The map, database handle and savePath are shared
 * by all calls.
 */
package com.seldenix.ssp.ad.imageloader;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

//图片缓存单例Cache
public class ImageCache {
    public static ImageCache instance;
    /**
     * Computed once, when the class loads, under the external storage root.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/xiaoming";
    public Map<String, CacheEntry> entries = new HashMap<>();
    public DownloadDbHelper dbHelper;
    public SQLiteDatabase database; // 读写级别

    public String savePath = "";
    public ProgressListener loader;

    public ImageCache(DownloadDbHelper dbHelper, ProgressListener loader) {
        this.dbHelper = dbHelper;
        this.loader = loader;
        database = dbHelper.getReadableDatabase();

    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     */
    public static synchronized ImageCache getInstance(DownloadDbHelper dbHelper, ProgressListener loader) {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    instance = new ImageCache(dbHelper, loader);
                }
            }
        }
        return instance;
    }

    public void cancel(String url) {
        // The url must already be in entries, added through addEntry or loadImage; otherwise get
        // returns null and this call throws.
        entries.get(url).setCancelled(true);
    }

    public void addEntry(CacheEntry entry) {
        boolean hasExist = dbHelper.exists(database, entry); //先查询数据库
        if (!hasExist) { //数据库中没有缓存
            database = dbHelper.getWritableDatabase();
            dbHelper.insert(database, entry);
            entries.put(entry.getUrl(), entry);
        }else{  //数据库有缓存
            database = dbHelper.getReadableDatabase();
            CacheEntry cached = dbHelper.query(database, entry.getUrl());
            // An entry already in the map is kept, so flags such as cancelled that were set on it
            // survive; the stored copy fills only a missing key.
            if (!entries.containsKey(entry.getUrl())) {
                entries.put(entry.getUrl(), cached);
            }
        }

    }

    //加载网络图像
    public void loadImage(String url, String path) {
        // savePath is shared, so each call overwrites the path left by earlier ones; each task
        // gets its own copy of the path when it is created.
        savePath = path;
        database = dbHelper.getReadableDatabase();
        CacheEntry entry = dbHelper.query(database, url);
        // Unlike addEntry, this always replaces the map entry for the url with the database copy,
        // which drops flags set on the old entry.
        entries.put(url, entry);
        DownloadTask downloadTask = new DownloadTask(entries.get(url), dbHelper, loader, savePath);
        downloadTask.start();
    }
}
