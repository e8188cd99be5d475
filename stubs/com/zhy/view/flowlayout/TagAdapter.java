// Stand-in for hongyang's FlowLayout TagAdapter<T>: makes one tag view per item and holds the preset selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This stub has no notifyDataChanged and no per-tag onSelected/unSelected callbacks, which the
 * library's TagAdapter offers.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preset = new HashSet<>();
    private TagFlowLayout owner;

    /** The list is read each time the tags are built, so items changed in it show on the next build. */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions as selected and rebuilds the tags from the current list. */
    public void setSelectedList(Set<Integer> positions) {
        preset.clear();
        if (positions != null) {
            preset.addAll(positions);
        }
        if (owner != null) {
            owner.rebuild();
        }
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    Set<Integer> getPreset() {
        return preset;
    }

    void attach(TagFlowLayout layout) {
        owner = layout;
    }
}
