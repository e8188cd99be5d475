/*
 * Maps 162 drawable resource names with the mbridge_ prefix to int identifiers, for lookups such
 * as Resources.getDrawable, ImageView.setImageResource or View.setBackgroundResource. Every value
 * has package byte 0x7f and type byte 0x07. The low 16 bits run without a gap from 0x24f (591) to
 * 0x2f0 (752), one per field, in alphabetical name order.
 */
package com.galneza.water;

/**
 * An ID missing from the packaged resource table makes Resources.getDrawable throw
 * Resources.NotFoundException, so each value must match the resources the app ships with.
 */
public final class R$drawable {
  /**
   * This is the first entry, 0x24f. Subtracting it from another field's low 16 bits gives that
   * field's zero-based position, for example 0x250 - 0x24f = 1 for mbridge_bottom_media_control.
   */
  public static final int mbridge_banner_close = 0x7f07024f;
  public static final int mbridge_bottom_media_control = 0x7f070250;
  /**
   * A run of seven alertview names starts here and fills 0x251 to 0x257. cancel and confirm each
   * appear bare and again with the _nor and _pressed suffixes.
   */
  public static final int mbridge_cm_alertview_bg = 0x7f070251;
  public static final int mbridge_cm_alertview_cancel_bg = 0x7f070252;
  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f070253;
  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f070254;
  public static final int mbridge_cm_alertview_confirm_bg = 0x7f070255;
  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f070256;
  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f070257;
  /**
   * backward, exits, forward and refresh each come as a base name plus suffixed variants. In all
   * four groups the base name sorts first, so it holds the smallest ID of its group.
   */
  public static final int mbridge_cm_backward = 0x7f070258;
  public static final int mbridge_cm_backward_disabled = 0x7f070259;
  public static final int mbridge_cm_backward_nor = 0x7f07025a;
  public static final int mbridge_cm_backward_selected = 0x7f07025b;
  public static final int mbridge_cm_btn_shake = 0x7f07025c;
  public static final int mbridge_cm_circle_50black = 0x7f07025d;
  public static final int mbridge_cm_end_animation = 0x7f07025e;
  public static final int mbridge_cm_exits = 0x7f07025f;
  public static final int mbridge_cm_exits_nor = 0x7f070260;
  public static final int mbridge_cm_exits_selected = 0x7f070261;
  /**
   * The feedback names span 0x262 to 0x267, six entries. choice_btn_bg and its _nor and _pressed
   * variants are the middle three.
   */
  public static final int mbridge_cm_feedback_btn_bg = 0x7f070262;
  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f070263;
  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f070264;
  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f070265;
  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f070266;
  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f070267;
  public static final int mbridge_cm_forward = 0x7f070268;
  public static final int mbridge_cm_forward_disabled = 0x7f070269;
  public static final int mbridge_cm_forward_nor = 0x7f07026a;
  public static final int mbridge_cm_forward_selected = 0x7f07026b;
  public static final int mbridge_cm_head = 0x7f07026c;
  public static final int mbridge_cm_highlight = 0x7f07026d;
  public static final int mbridge_cm_progress = 0x7f07026e;
  public static final int mbridge_cm_progress_drawable = 0x7f07026f;
  public static final int mbridge_cm_progress_icon = 0x7f070270;
  public static final int mbridge_cm_refresh = 0x7f070271;
  public static final int mbridge_cm_refresh_nor = 0x7f070272;
  public static final int mbridge_cm_refresh_selected = 0x7f070273;
  public static final int mbridge_cm_tail = 0x7f070274;
  public static final int mbridge_cpb_background = 0x7f070275;
  public static final int mbridge_demo_star_nor = 0x7f070276;
  public static final int mbridge_demo_star_sel = 0x7f070277;
  /**
   * Entries 0x278 to 0x281 hold the ten names beginning with mbridge_down. Each must be referenced
   * by its exact field name, since Java matches identifiers literally.
   */
  public static final int mbridge_download_message_dialog_button_shape = 0x7f070278;
  public static final int mbridge_download_message_dialog_close = 0x7f070279;
  public static final int mbridge_download_message_dialog_expand = 0x7f07027a;
  public static final int mbridge_download_message_dialog_hide = 0x7f07027b;
  public static final int mbridge_download_message_dialog_line_shape = 0x7f07027c;
  public static final int mbridge_download_message_dialog_star_sel = 0x7f07027d;
  public static final int mbridge_download_message_dilaog_star_nor = 0x7f07027e;
  public static final int mbridge_download_notice_content_icon_download = 0x7f07027f;
  public static final int mbridge_download_progress_drawable = 0x7f070280;
  public static final int mbridge_downlod_diaolog_background = 0x7f070281;
  public static final int mbridge_finger_media_control = 0x7f070282;
  public static final int mbridge_ic_action_accept = 0x7f070283;
  public static final int mbridge_ic_action_cancel = 0x7f070284;
  public static final int mbridge_icon_click_circle = 0x7f070285;
  public static final int mbridge_icon_click_hand = 0x7f070286;
  public static final int mbridge_icon_play_bg = 0x7f070287;
  public static final int mbridge_interstitial_close = 0x7f070288;
  public static final int mbridge_interstitial_over = 0x7f070289;
  /**
   * mbridge_native_advanced_close_icon and the next field sort before every mbridge_nativex_ name,
   * because _ (0x5F) comes before x (0x78) in character order.
   */
  public static final int mbridge_native_advanced_close_icon = 0x7f07028a;
  public static final int mbridge_native_bg_loading_camera = 0x7f07028b;
  public static final int mbridge_nativex_close = 0x7f07028c;
  /**
   * The four cta drawables pair land and por with _nor and _pre, at 0x28d to 0x290. land sorts
   * before por, and nor before pre.
   */
  public static final int mbridge_nativex_cta_land_nor = 0x7f07028d;
  public static final int mbridge_nativex_cta_land_pre = 0x7f07028e;
  public static final int mbridge_nativex_cta_por_nor = 0x7f07028f;
  public static final int mbridge_nativex_cta_por_pre = 0x7f070290;
  public static final int mbridge_nativex_full_land_close = 0x7f070291;
  public static final int mbridge_nativex_full_protial_close = 0x7f070292;
  public static final int mbridge_nativex_fullview_background = 0x7f070293;
  public static final int mbridge_nativex_pause = 0x7f070294;
  public static final int mbridge_nativex_play = 0x7f070295;
  public static final int mbridge_nativex_play_bg = 0x7f070296;
  public static final int mbridge_nativex_play_progress = 0x7f070297;
  /**
   * sound1 to sound8 take the unbroken run 0x298 to 0x29f. So sound1 + k equals the ID of
   * sound(k+1) for k from 0 to 7, but only while these values stay as written.
   */
  public static final int mbridge_nativex_sound1 = 0x7f070298;
  public static final int mbridge_nativex_sound2 = 0x7f070299;
  public static final int mbridge_nativex_sound3 = 0x7f07029a;
  public static final int mbridge_nativex_sound4 = 0x7f07029b;
  public static final int mbridge_nativex_sound5 = 0x7f07029c;
  public static final int mbridge_nativex_sound6 = 0x7f07029d;
  public static final int mbridge_nativex_sound7 = 0x7f07029e;
  public static final int mbridge_nativex_sound8 = 0x7f07029f;
  /**
   * The four sound_ names follow at 0x2a0 to 0x2a3. Digit 1 (0x31) sorts before _ (0x5F), which
   * places sound1 to sound8 ahead of them.
   */
  public static final int mbridge_nativex_sound_animation = 0x7f0702a0;
  /**
   * A color field shares this name, but the color is 0x7f05010e and this is 0x7f0702a1. A drawable
   * lookup given the color ID reads that color entry instead of this drawable.
   */
  public static final int mbridge_nativex_sound_bg = 0x7f0702a1;
  public static final int mbridge_nativex_sound_close = 0x7f0702a2;
  public static final int mbridge_nativex_sound_open = 0x7f0702a3;
  public static final int mbridge_order_layout_list_bg = 0x7f0702a4;
  /**
   * The mbridge_reward_ names run from 0x2a5 to 0x2d3, which is 723 - 677 + 1 = 47 entries, the
   * largest block with a shared prefix here.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0702a5;
  public static final int mbridge_reward_close = 0x7f0702a6;
  public static final int mbridge_reward_close_ec = 0x7f0702a7;
  public static final int mbridge_reward_end_close_shape_oval = 0x7f0702a8;
  public static final int mbridge_reward_end_land_shape = 0x7f0702a9;
  public static final int mbridge_reward_end_pager_logo = 0x7f0702aa;
  public static final int mbridge_reward_end_shape_oval = 0x7f0702ab;
  public static final int mbridge_reward_flag_cn = 0x7f0702ac;
  public static final int mbridge_reward_flag_en = 0x7f0702ad;
  public static final int mbridge_reward_more_offer_default_bg = 0x7f0702ae;
  public static final int mbridge_reward_notice = 0x7f0702af;
  public static final int mbridge_reward_popview_close = 0x7f0702b0;
  public static final int mbridge_reward_shape_choice = 0x7f0702b1;
  public static final int mbridge_reward_shape_choice_rl = 0x7f0702b2;
  public static final int mbridge_reward_shape_end_pager = 0x7f0702b3;
  public static final int mbridge_reward_shape_mf_selector = 0x7f0702b4;
  public static final int mbridge_reward_shape_mof_like_normal = 0x7f0702b5;
  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0702b6;
  public static final int mbridge_reward_shape_order = 0x7f0702b7;
  public static final int mbridge_reward_shape_order_history = 0x7f0702b8;
  public static final int mbridge_reward_shape_progress = 0x7f0702b9;
  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0702ba;
  public static final int mbridge_reward_sound_close = 0x7f0702bb;
  public static final int mbridge_reward_sound_open = 0x7f0702bc;
  /**
   * The two_title set gives the stems arabia, en, france, germany, japan, korea and russian each a
   * _land and a _por entry, and adds _zh and _zh_trad without that split. The set fills 0x2bd to
   * 0x2cc, sixteen entries.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f0702bd;
  public static final int mbridge_reward_two_title_arabia_por = 0x7f0702be;
  public static final int mbridge_reward_two_title_en_land = 0x7f0702bf;
  public static final int mbridge_reward_two_title_en_por = 0x7f0702c0;
  public static final int mbridge_reward_two_title_france_land = 0x7f0702c1;
  public static final int mbridge_reward_two_title_france_por = 0x7f0702c2;
  public static final int mbridge_reward_two_title_germany_land = 0x7f0702c3;
  public static final int mbridge_reward_two_title_germany_por = 0x7f0702c4;
  public static final int mbridge_reward_two_title_japan_land = 0x7f0702c5;
  public static final int mbridge_reward_two_title_japan_por = 0x7f0702c6;
  public static final int mbridge_reward_two_title_korea_land = 0x7f0702c7;
  public static final int mbridge_reward_two_title_korea_por = 0x7f0702c8;
  public static final int mbridge_reward_two_title_russian_land = 0x7f0702c9;
  public static final int mbridge_reward_two_title_russian_por = 0x7f0702ca;
  public static final int mbridge_reward_two_title_zh = 0x7f0702cb;
  public static final int mbridge_reward_two_title_zh_trad = 0x7f0702cc;
  public static final int mbridge_reward_user = 0x7f0702cd;
  public static final int mbridge_reward_vast_end_close = 0x7f0702ce;
  public static final int mbridge_reward_vast_end_ok = 0x7f0702cf;
  public static final int mbridge_reward_video_icon = 0x7f0702d0;
  public static final int mbridge_reward_video_progress_bg = 0x7f0702d1;
  public static final int mbridge_reward_video_progressbar_bg = 0x7f0702d2;
  public static final int mbridge_reward_video_time_count_num_bg = 0x7f0702d3;
  public static final int mbridge_shape_btn = 0x7f0702d4;
  public static final int mbridge_shape_corners_bg = 0x7f0702d5;
  public static final int mbridge_shape_line = 0x7f0702d6;
  public static final int mbridge_shape_splash_circle_14 = 0x7f0702d7;
  public static final int mbridge_shape_splash_corners_14 = 0x7f0702d8;
  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0702d9;
  /**
   * The mbridge_slide_ names at 0x2da and 0x2db fall between shape_ and splash_, since h < l < p.
   */
  public static final int mbridge_slide_hand = 0x7f0702da;
  public static final int mbridge_slide_rightarrow = 0x7f0702db;
  /**
   * The splash_ names fill 0x2dc to 0x2ed, eighteen entries. Pairs ending _en and _zh, such as
   * this one and the next, are distinct IDs one apart.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0702dc;
  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0702dd;
  public static final int mbridge_splash_adchoice = 0x7f0702de;
  public static final int mbridge_splash_btn_arrow_right = 0x7f0702df;
  public static final int mbridge_splash_btn_circle = 0x7f0702e0;
  public static final int mbridge_splash_btn_finger = 0x7f0702e1;
  public static final int mbridge_splash_btn_go = 0x7f0702e2;
  public static final int mbridge_splash_btn_light = 0x7f0702e3;
  public static final int mbridge_splash_button_bg_gray = 0x7f0702e4;
  public static final int mbridge_splash_button_bg_gray_55 = 0x7f0702e5;
  public static final int mbridge_splash_button_bg_green = 0x7f0702e6;
  public static final int mbridge_splash_close_bg = 0x7f0702e7;
  public static final int mbridge_splash_m_circle = 0x7f0702e8;
  public static final int mbridge_splash_notice = 0x7f0702e9;
  public static final int mbridge_splash_pop_ad = 0x7f0702ea;
  public static final int mbridge_splash_pop_ad_en = 0x7f0702eb;
  public static final int mbridge_splash_popview_close = 0x7f0702ec;
  public static final int mbridge_splash_popview_default = 0x7f0702ed;
  /**
   * Three video_common star drawables close the table at 0x2ee to 0x2f0. full_star precedes
   * full_while_star because s sorts before w.
   */
  public static final int mbridge_video_common_full_star = 0x7f0702ee;
  public static final int mbridge_video_common_full_while_star = 0x7f0702ef;
  /**
   * This is the last drawable entry, 0x2f0. 0x2f0 - 0x24f = 161, the zero-based position of the
   * 162nd field.
   */
  public static final int mbridge_video_common_half_star = 0x7f0702f0;
}
