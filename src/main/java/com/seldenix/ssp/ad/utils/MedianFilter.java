/*
 * Keeps a fixed-size ring of recent floats and returns the median of the filled slots; add writes
 * slots in circular order, and median sorts a copy, skipping slots that still hold the -999 empty
 * marker.
 */
package com.seldenix.ssp.ad.utils;

import java.util.Arrays;

public class MedianFilter {
    public float[] buffer;
    public int size;
    public int index = 0;

    public MedianFilter(int size) {
        this.size = size;
        buffer = new float[size];
        reset();
    }

    public final void reset()
    {
        Arrays.fill(buffer, -999f);
    }

    public boolean add(final float x) {
        buffer[index] = x;
        if (size - 1 == index)
        {
            index = 0;
            return true;
        }

        index++;
        return false;
    }

    public float median() {
        final float[] cpyBuffer = buffer.clone();
        final int len = cpyBuffer.length;
        Arrays.sort(cpyBuffer);

        int idx = 0;
        for (float item : cpyBuffer)
        {
            if (item != -999)
                break;
            idx++;
        }

        if (idx == len) {
            // every slot is still empty: fall back to the last one
            idx = len - 1;
        }

        // Middle of the non-empty tail: size 5, sorted [-999,-999,1,2,3] gives idx 2, index 3 and
        // value 2.
        return cpyBuffer[(len - idx) / 2 + idx];
    }
}
