/*
 * Empty common parent interface that each listener interface in this package extends.
 */
package com.alratec.group;

public interface BaseAdListener {

}
