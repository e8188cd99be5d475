/*
 * Holds eleven dimension IDs, type byte 0x06, entries 0x170 through 0x17a. Each is a key for
 * Resources.getDimension or getDimensionPixelSize, which return device-scaled pixels, not the ID
 * itself.
 */
package com.galneza.water;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f060170;
  public static final int mbridge_video_common_alertview_button_height = 0x7f060171;
  public static final int mbridge_video_common_alertview_button_margintop = 0x7f060172;
  public static final int mbridge_video_common_alertview_button_radius = 0x7f060173;
  public static final int mbridge_video_common_alertview_button_textsize = 0x7f060174;
  public static final int mbridge_video_common_alertview_button_width = 0x7f060175;
  public static final int mbridge_video_common_alertview_content_margintop = 0x7f060176;
  public static final int mbridge_video_common_alertview_content_size = 0x7f060177;
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f060178;
  /**
   * contentview_minwidth follows maxwidth only because "max" sorts before "min".
   */
  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f060179;
  public static final int mbridge_video_common_alertview_title_size = 0x7f06017a;
}
