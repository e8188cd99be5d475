/*
 * Holds four animation resource IDs, with type byte 0x01 and entries 0x55 to 0x58 in unbroken
 * sequence.
 */
package com.galneza.water;

public final class R$anim {
  public static final int mbridge_anim_bottom_dialog_in = 0x7f010055;
  public static final int mbridge_anim_bottom_dialog_out = 0x7f010056;
  public static final int mbridge_reward_activity_open = 0x7f010057;
  public static final int mbridge_reward_activity_stay = 0x7f010058;
}
