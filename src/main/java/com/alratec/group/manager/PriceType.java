package com.alratec.group.manager;

/**
 * Declaration order fixes each ordinal: WEIGHT is 0, PRICE is 1.
 */
public enum PriceType {
    WEIGHT,     // 权重
    PRICE,      // 价格
}
