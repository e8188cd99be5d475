/*
 * Holds an integer id and a display name for one card; the picker shows getPickerViewText, which
 * returns the same name field that getCardName reads and setCardName replaces.
 */
package com.galneza.water.bean;

import com.bigkoo.pickerview.model.PickerViewData;

public class CardBean implements PickerViewData {
    public int id;
    public String name;
    public CardBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getCardName() {
        return name;
    }
    public int getId() {
        return id;
    }
    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCardName(String name) {
        this.name = name;
    }
    public void setId(int id) {
        this.id = id;
    }
}
