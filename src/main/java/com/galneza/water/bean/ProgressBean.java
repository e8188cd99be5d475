/*
 * Pairs a selection flag with a score string. The fields are public, so they can change without
 * setters.
 */
package com.galneza.water.bean;

public class ProgressBean {
    public String score;
    public boolean isSelect;

    public ProgressBean(boolean isSelect, String score) {
        this.isSelect = isSelect;
        this.score = score;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public String getScore() {
        return score;
    }
}
