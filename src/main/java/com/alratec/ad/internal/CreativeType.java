/*
 * Distinguishes the two creative kinds an ad can carry: video or HTML.
 */
package com.alratec.ad.internal;

public enum CreativeType {
    VIDEO,
    HTML
}
