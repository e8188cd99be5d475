/*
 * Declares the animator resource holder, which carries no identifiers at all.
 */
package com.galneza.water;

public final class R$animator {}
