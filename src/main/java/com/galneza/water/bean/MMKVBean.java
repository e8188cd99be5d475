/*
 * Holds an id, a timestamp, an expiration value and a tip, all set by the constructor; with no
 * setters, values change only by building a new instance.
 */
package com.galneza.water.bean;

public class MMKVBean  {

    private String id;
    /**
     * The boxed Long may be null; assigning it to a long unboxes it and throws
     * NullPointerException.
     */
    private Long currentTimestamp;
    private int ExpirationTime;
    private String tip;

    public MMKVBean(String id, Long currentTimestamp, int expirationTime, String tip) {
        this.id = id;
        this.currentTimestamp = currentTimestamp;
        ExpirationTime = expirationTime;
        this.tip = tip;
    }


    public Long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public int getExpirationTime() {
        return ExpirationTime;
    }




    public String getId() {
        return id;
    }


    public String getTip() {
        return tip;
    }

}
