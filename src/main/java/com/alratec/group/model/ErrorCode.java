/*
 * Empty model class; it defines no codes, fields or methods.
 */
package com.alratec.group.model;

public class ErrorCode {
}
