/*
 * Empty abstract base type with no members; AdSdk holds a static reference of this type.
 */
package com.alratec.group;

public abstract class AdConfig {

}
