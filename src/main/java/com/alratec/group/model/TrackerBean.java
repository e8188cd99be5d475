/*
 * Empty model class that declares no fields or methods.
 */
package com.alratec.group.model;

public class TrackerBean {
}
