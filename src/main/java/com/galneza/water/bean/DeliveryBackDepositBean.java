/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.galneza.water.bean;

public class DeliveryBackDepositBean {
}
