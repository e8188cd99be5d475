/*
 * Keeps process-wide static indexes of CacheItem objects per id. addItem files each item under its
 * item id in primaryIndex and, when present, under its group key and alt key in secondaryIndex.
 * Both of those keys live in one shared map per id, and every bucket is a list kept sorted by sort
 * key. The static maps are plain HashMaps with no locking.
 */
package com.alratec.group.tool;

import com.alratec.group.model.CacheItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ModelCache {
    public static HashMap<String, Object> primaryIndex = new HashMap<>();
    public static HashMap<String, Object> secondaryIndex = new HashMap<>();
    public static HashMap<String, Long> timestamps = new HashMap<>();
    public static HashMap<String, ?> extras = new HashMap<>();
    public static HashSet<String> keys = new HashSet<>();

    /**
     * Any exception, such as a null sort key reaching the comparator, is printed and swallowed,
     * leaving whatever indexes were already updated in place.
     */
    public static void addItem(String id, CacheItem item) {
        try {
            // A new map built here is put into primaryIndex, so for a new id the
            // item is kept there.
            HashMap<String, List<CacheItem>> index1 = (HashMap) primaryIndex.get(id);
            if (index1 == null) {
                index1 = new HashMap<>();
                primaryIndex.put(id, index1);
            }
            // primaryIndex maps id to item id to list; secondaryIndex maps id to group or alt key
            // to item id to list.
            String primaryKey = item.getItemId();
            addToBucket(item, index1, primaryKey);
            String secondaryKey = item.getGroupKey();
            if (secondaryKey != null) {
                // Likewise, a new index2 is stored back into secondaryIndex.
                HashMap<String, HashMap<String, List<CacheItem>>> index2 = (HashMap) secondaryIndex.get(id);
                if (index2 == null) {
                    index2 = new HashMap<>();
                    secondaryIndex.put(id, index2);
                }
                HashMap<String, List<CacheItem>> primaryBucket = (HashMap) index2.get(secondaryKey);
                if (primaryBucket == null) {
                    primaryBucket = new HashMap<>();
                }
                addToBucket(item, primaryBucket, primaryKey);
                index2.put(secondaryKey, primaryBucket);
            }

            String tag = item.getAltKey();
            // The alt key is recorded even when null, since HashSet accepts null.
            keys.add(tag);
            if (tag != null) {
                // Group and alt keys share one map, so an item whose two keys are equal is added
                // to the same bucket twice.
                HashMap<String, HashMap<String, List<CacheItem>>> index3 = (HashMap) secondaryIndex.get(id);
                if (index3 == null) {
                    index3 = new HashMap<>();
                    secondaryIndex.put(id, index3);
                }
                HashMap<String, List<CacheItem>> primaryBucket = (HashMap) index3.get(tag);
                if (primaryBucket == null) {
                    primaryBucket = new HashMap<>();
                }
                addToBucket(item, primaryBucket, primaryKey);
                index3.put(tag, primaryBucket);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按 key 加入列表，已有列表时按 sortKey 重新排序
    public static void addToBucket(CacheItem item, HashMap<String, List<CacheItem>> index, String primaryKey) {
        // A null primaryKey stores nothing, because only non-null keys are inserted, and an
        // existing key mapped to null is left alone.
        if (index != null) {
            if (index.containsKey(primaryKey)) {
                // The cast holds because this method only ever stores ArrayList buckets.
                ArrayList<CacheItem> primaryBucket = (ArrayList<CacheItem>) index.get(primaryKey);
                if (primaryBucket != null) {
                    primaryBucket.add(item);
                    // Re-sorting after each add keeps order: sort keys 3 and 7 plus a new 5 give
                    // 3, 5, 7, and equal keys keep insertion order since the sort is stable.
                    Collections.sort(primaryBucket, sortKeyComparator);
                    index.put(primaryKey, primaryBucket);
                }
            } else if (primaryKey != null) {
                ArrayList<CacheItem> primaryBucket = new ArrayList<>();
                primaryBucket.add(item);
                index.put(primaryKey, primaryBucket);
            }

        }
    }

    public static Comparator<CacheItem> sortKeyComparator = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            return this.compareItems((CacheItem) first, (CacheItem) second);
        }

        public int compareItems(CacheItem first, CacheItem second) {
            return first.getSortKey().compareTo(second.getSortKey());
        }
    };

    public static long getTimestamp(String key) {
        Long timestamp = timestamps.get(key);
        // An unknown key reads as 0.
        return timestamp == null ? 0L : timestamp;
    }

}
