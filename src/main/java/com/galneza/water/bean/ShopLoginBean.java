/*
 * Holds the account and password from the page's login request as plain strings, unchecked; a
 * missing key leaves its field null.
 */
package com.galneza.water.bean;

/**
 * Login request sent by the shop web page (JSON from JavaScript, no envelope).
 */
public class ShopLoginBean {

    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
