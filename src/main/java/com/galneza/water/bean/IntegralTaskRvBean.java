/*
 * Holds a tip text and a selected flag, both given to the constructor and changeable afterwards
 * through the setters; there is no other state or logic.
 */
package com.galneza.water.bean;

public class IntegralTaskRvBean {

    private String tip;
    private boolean select;

    public IntegralTaskRvBean(String tip, boolean select) {
        this.tip = tip;
        this.select = select;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
