/*
 * Maps each color resource name with the mbridge_ prefix to an int identifier, for calls such as
 * ContextCompat.getColor or Resources.getColor that take an ID rather than a color value. Each
 * identifier reads as 0xPPTTEEEE: package byte 0x7f, type byte 0x05, then a 16-bit entry index.
 * The fields are public static final int constants, so javac copies their values into every class
 * that reads them. A changed value here reaches those classes only after they are recompiled.
 */
package com.galneza.water;

/**
 * The 62 fields run from entry 0xf1 (241) to 0x12e (302), and 302 - 241 + 1 = 62, so the range has
 * no gaps.
 */
public final class R$color {
  /**
   * Passing this ID where a color int is expected, for example to TextView.setTextColor(int),
   * paints with the ID's own bits. Resolve it through Resources first.
   */
  public static final int mbridge_black = 0x7f0500f1;
  public static final int mbridge_black_66 = 0x7f0500f2;
  public static final int mbridge_black_alpha_50 = 0x7f0500f3;
  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0500f4;
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0500f5;
  public static final int mbridge_color_999999 = 0x7f0500f6;
  public static final int mbridge_color_cc000000 = 0x7f0500f7;
  public static final int mbridge_common_white = 0x7f0500f8;
  public static final int mbridge_cpb_blue = 0x7f0500f9;
  public static final int mbridge_cpb_blue_dark = 0x7f0500fa;
  /**
   * For entries named ..._selector, Resources.getColor returns only the default color of a state
   * list, while getColorStateList keeps the per-state values. getColorStateList also accepts a
   * plain color, so it works for every field here.
   */
  public static final int mbridge_cpb_complete_state_selector = 0x7f0500fb;
  public static final int mbridge_cpb_error_state_selector = 0x7f0500fc;
  public static final int mbridge_cpb_green = 0x7f0500fd;
  public static final int mbridge_cpb_green_dark = 0x7f0500fe;
  public static final int mbridge_cpb_grey = 0x7f0500ff;
  public static final int mbridge_cpb_idle_state_selector = 0x7f050100;
  public static final int mbridge_cpb_red = 0x7f050101;
  public static final int mbridge_cpb_red_dark = 0x7f050102;
  public static final int mbridge_cpb_white = 0x7f050103;
  public static final int mbridge_dd_grey = 0x7f050104;
  public static final int mbridge_ee_grey = 0x7f050105;
  public static final int mbridge_interstitial_black = 0x7f050106;
  public static final int mbridge_interstitial_white = 0x7f050107;
  public static final int mbridge_more_offer_list_bg = 0x7f050108;
  public static final int mbridge_nativex_cta_txt_nor = 0x7f050109;
  public static final int mbridge_nativex_cta_txt_pre = 0x7f05010a;
  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f05010b;
  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f05010c;
  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f05010d;
  public static final int mbridge_nativex_sound_bg = 0x7f05010e;
  /**
   * mbridge_purple_200 at entry 0x10f (271) sits 30 places after mbridge_black at 0xf1 (241).
   * Positions follow the alphabetical order of the names, not any grouping by hue.
   */
  public static final int mbridge_purple_200 = 0x7f05010f;
  public static final int mbridge_purple_500 = 0x7f050110;
  public static final int mbridge_purple_700 = 0x7f050111;
  public static final int mbridge_reward_black = 0x7f050112;
  public static final int mbridge_reward_cta_bg = 0x7f050113;
  public static final int mbridge_reward_desc_textcolor = 0x7f050114;
  public static final int mbridge_reward_endcard_hor_bg = 0x7f050115;
  public static final int mbridge_reward_endcard_land_bg = 0x7f050116;
  public static final int mbridge_reward_endcard_line_bg = 0x7f050117;
  public static final int mbridge_reward_endcard_vast_bg = 0x7f050118;
  public static final int mbridge_reward_kiloo_background = 0x7f050119;
  public static final int mbridge_reward_layer_text_bg = 0x7f05011a;
  public static final int mbridge_reward_minicard_bg = 0x7f05011b;
  public static final int mbridge_reward_six_black_transparent = 0x7f05011c;
  public static final int mbridge_reward_six_black_transparent1 = 0x7f05011d;
  public static final int mbridge_reward_six_black_transparent2 = 0x7f05011e;
  public static final int mbridge_reward_title_textcolor = 0x7f05011f;
  public static final int mbridge_reward_white = 0x7f050120;
  public static final int mbridge_splash_count_time_skip_text_color = 0x7f050121;
  public static final int mbridge_teal_200 = 0x7f050122;
  public static final int mbridge_teal_700 = 0x7f050123;
  public static final int mbridge_video_common_alertview_bg = 0x7f050124;
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f050125;
  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f050126;
  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f050127;
  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f050128;
  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f050129;
  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f05012a;
  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f05012b;
  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f05012c;
  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f05012d;
  /**
   * This is the last color entry, 0x12e. Drawables use type byte 0x07, so an equal low 16 bits in
   * another holder still gives a different int.
   */
  public static final int mbridge_white = 0x7f05012e;
}
