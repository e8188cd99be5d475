/*
 * Mutable holder for a single string that other code can fill in.
 */
package com.seldenix.ssp.ad.utils;

public class TextHolder {
    public String text;
}
