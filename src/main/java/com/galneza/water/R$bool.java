/*
 * Declares the boolean resource holder, which defines no fields whatsoever.
 */
package com.galneza.water;

public final class R$bool {}
