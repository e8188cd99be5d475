/*
 * Holds six attribute IDs with the mbridge_ prefix, type byte 0x03, and entries 0x2db through
 * 0x2e0 with no gap.
 */
package com.galneza.water;

public final class R$attr {
  public static final int mbridge_click = 0x7f0302db;
  public static final int mbridge_data = 0x7f0302dc;
  public static final int mbridge_effect = 0x7f0302dd;
  public static final int mbridge_effect_strategy = 0x7f0302de;
  public static final int mbridge_report = 0x7f0302df;
  public static final int mbridge_strategy = 0x7f0302e0;
}
