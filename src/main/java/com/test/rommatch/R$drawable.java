/*
 * Holds named int constants for drawable entries, one public static final field per name, with no
 * methods and a private constructor, so the class is used only through its static fields. Fields
 * appear in character-code order of their names, and each value is strictly greater than the one
 * before, so no two fields share a value. Every field is a compile-time constant, so Java copies
 * its value into each class that reads it, and a changed value reaches callers only after they are
 * recompiled.
 */
package com.test.rommatch;

/** @noinspection all*/
public final class R$drawable {

  /**
   * This is the first and smallest value in the class. 0x7f070006 is 2131165190 in decimal, which
   * is what code printing this field sees. Every value here is below 0x7fffffff, so all are
   * positive ints and compare the same whether treated as signed or unsigned.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Because these fields are constant expressions, they can be case labels in a switch over an
   * int. Their values all differ, so two such labels cannot collide.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  /**
   * Values are not contiguous. This one is 0x7f070009 and the next field is 0x7f07000b. Do not
   * derive one constant from another by adding an offset; refer to each field by name.
   */
  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * This field and abc_btn_check_to_on_mtrl_015 differ by one in value (0x7f07000b, 0x7f07000c)
   * but by 15 in their name suffix. The suffix is not an offset into the values.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The same holds here. The suffixes 00001 and 00012 differ by 11, while the values 0x7f070013
   * and 0x7f070014 differ by 1.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  /**
   * The suffixes _000 and _005 sit on adjacent values 0x7f07003c and 0x7f07003d, so the number in
   * the name says nothing about the int.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  /**
   * A gap follows. This value is 0x7f070044 and the next field is 0x7f070047, so 0x7f070045 and
   * 0x7f070046 match no field in this class.
   */
  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  public static final int abc_text_cursor_material = 0x7f07004b;

  /**
   * A second gap lies just before this field: 0x7f07004b comes before it and 0x7f07004f is its
   * value.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  /**
   * The step to the next field is larger still, from 0x7f070054 to 0x7f07005d.
   */
  public static final int abc_vector_test = 0x7f070054;

  public static final int avd_hide_password = 0x7f07005d;

  public static final int avd_show_password = 0x7f07005e;

  /**
   * Between avd_show_password (0x7f07005e) and this field (0x7f0700a8) no value has a name here,
   * so gaps vary widely in size.
   */
  public static final int bg_dialog_floating_window_permission_tips = 0x7f0700a8;

  public static final int bg_dialog_permissiontps = 0x7f0700ac;

  public static final int bg_dialog_permissiontps_88000000 = 0x7f0700ad;

  public static final int bg_dialog_permissiontps_repair = 0x7f0700ae;

  public static final int bg_fragment_permission_list_repair = 0x7f0700d3;

  public static final int bg_fragment_permission_list_repair6 = 0x7f0700d4;

  /**
   * bg_toast and toast_bg are different fields with different values, 0x7f0700f7 here and
   * 0x7f07040a further down. Swapping one name for the other changes which entry is referenced,
   * and the compiler will not flag it.
   */
  public static final int bg_toast = 0x7f0700f7;

  public static final int bg_vivo_toast = 0x7f0700fc;

  public static final int brvah_sample_footer_loading = 0x7f070102;

  public static final int brvah_sample_footer_loading_progress = 0x7f070103;

  public static final int color_app_bg = 0x7f07011d;

  public static final int complete = 0x7f070121;

  public static final int design_bottom_navigation_item_background = 0x7f070128;

  public static final int design_fab_background = 0x7f070129;

  public static final int design_ic_visibility = 0x7f07012a;

  /**
   * The longer name sorts directly after its own prefix, so design_ic_visibility_off follows
   * design_ic_visibility with the next value.
   */
  public static final int design_ic_visibility_off = 0x7f07012b;

  public static final int design_password_eye = 0x7f07012c;

  public static final int design_snackbar_background = 0x7f07012d;

  public static final int guide_toast_bg = 0x7f070156;

  public static final int ic_mtrl_chip_checked_black = 0x7f070177;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070178;

  public static final int ic_mtrl_chip_close_circle = 0x7f070179;

  /**
   * This is the widest jump in the class. The field before it is 0x7f070179 and this one is
   * 0x7f070306, so a value falling between two named fields need not match any name.
   */
  public static final int main_bg = 0x7f070306;

  public static final int mi_style_btn_bg = 0x7f07030e;

  public static final int mtrl_tabs_default_indicator = 0x7f070334;

  public static final int nav_close_bg = 0x7f070335;

  public static final int nav_close_black = 0x7f070336;

  public static final int nav_close_white = 0x7f070337;

  /**
   * The underscore (0x5F) sorts before lowercase letters. That is why the three nav_close_ fields
   * come before navigation_empty_icon, whose value is the next one, 0x7f070338.
   */
  public static final int navigation_empty_icon = 0x7f070338;

  public static final int notification_action_background = 0x7f07033f;

  public static final int notification_bg = 0x7f070340;

  public static final int notification_bg_low = 0x7f07034a;

  public static final int notification_bg_low_normal = 0x7f07034b;

  public static final int notification_bg_low_pressed = 0x7f07034c;

  public static final int notification_bg_normal = 0x7f07034f;

  public static final int notification_bg_normal_pressed = 0x7f070350;

  public static final int notification_icon_background = 0x7f070357;

  public static final int notification_template_icon_bg = 0x7f070358;

  public static final int notification_template_icon_low_bg = 0x7f070359;

  public static final int notification_tile_bg = 0x7f07035a;

  public static final int notify_panel_notification_icon_bg = 0x7f07035b;

  /**
   * The 54 qmui_ fields from here through qmui_tips_point take consecutive values, 0x7f07038b to
   * 0x7f0703c0, with no gaps. 0x7f0703c0 minus 0x7f07038b is 53, plus one for the first field.
   */
  public static final int qmui_dialog_bg = 0x7f07038b;

  public static final int qmui_divider = 0x7f07038c;

  public static final int qmui_divider_bottom_bitmap = 0x7f07038d;

  public static final int qmui_divider_top_bitmap = 0x7f07038e;

  public static final int qmui_edittext_bg_border_bottom = 0x7f07038f;

  public static final int qmui_icon_checkbox_checked = 0x7f070390;

  public static final int qmui_icon_checkbox_normal = 0x7f070391;

  public static final int qmui_icon_checkmark = 0x7f070392;

  public static final int qmui_icon_chevron = 0x7f070393;

  public static final int qmui_icon_notify_done = 0x7f070394;

  public static final int qmui_icon_notify_error = 0x7f070395;

  public static final int qmui_icon_notify_info = 0x7f070396;

  public static final int qmui_icon_scroll_bar = 0x7f070397;

  public static final int qmui_icon_switch_checked = 0x7f070398;

  public static final int qmui_icon_switch_normal = 0x7f070399;

  public static final int qmui_icon_tip_new = 0x7f07039a;

  public static final int qmui_icon_topbar_back = 0x7f07039b;

  public static final int qmui_list_item_bg_with_border_bottom = 0x7f07039c;

  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f07039d;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f07039e;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f07039f;

  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f0703a0;

  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f0703a1;

  public static final int qmui_list_item_bg_with_border_top = 0x7f0703a2;

  public static final int qmui_list_item_bg_with_border_top_inset = 0x7f0703a3;

  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f0703a4;

  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f0703a5;

  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f0703a6;

  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f0703a7;

  public static final int qmui_list_item_bg_with_double_border = 0x7f0703a8;

  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f0703a9;

  public static final int qmui_popup_arrow_down = 0x7f0703aa;

  public static final int qmui_popup_arrow_up = 0x7f0703ab;

  public static final int qmui_popup_bg = 0x7f0703ac;

  /**
   * The qmui_s_ group follows qmui_popup_ because 'p' sorts before 's', and it stays inside the
   * same unbroken run of values.
   */
  public static final int qmui_s_checkbox = 0x7f0703ad;

  public static final int qmui_s_dialog_check_mark = 0x7f0703ae;

  public static final int qmui_s_icon_switch = 0x7f0703af;

  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f0703b0;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f0703b1;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f0703b2;

  public static final int qmui_s_list_item_bg_with_border_double = 0x7f0703b3;

  public static final int qmui_s_list_item_bg_with_border_none = 0x7f0703b4;

  public static final int qmui_s_list_item_bg_with_border_top = 0x7f0703b5;

  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f0703b6;

  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f0703b7;

  public static final int qmui_s_switch_thumb = 0x7f0703b8;

  public static final int qmui_s_switch_track = 0x7f0703b9;

  /**
   * qmui_sign_count_view_bg follows the whole qmui_s_ group because "s_" sorts before "si", and
   * its value continues the run at 0x7f0703ba.
   */
  public static final int qmui_sign_count_view_bg = 0x7f0703ba;

  public static final int qmui_switch_thumb = 0x7f0703bb;

  public static final int qmui_switch_thumb_checked = 0x7f0703bc;

  public static final int qmui_switch_track = 0x7f0703bd;

  public static final int qmui_switch_track_checked = 0x7f0703be;

  public static final int qmui_tip_dialog_bg = 0x7f0703bf;

  public static final int qmui_tips_point = 0x7f0703c0;

  /**
   * The 15 repair_ fields take consecutive values from 0x7f0703c6 to 0x7f0703d4. Six of them have
   * a _done partner declared next with a value one higher: call, exchange, keep, locking, notice
   * and ring.
   */
  public static final int repair_call = 0x7f0703c6;

  /**
   * Adjacency holds only inside this run. Code that turns a base constant into its _done partner
   * by adding one depends on every such pair staying adjacent, so naming both fields keeps it
   * correct if values move.
   */
  public static final int repair_call_done = 0x7f0703c7;

  public static final int repair_caution = 0x7f0703c8;

  public static final int repair_exchange = 0x7f0703c9;

  public static final int repair_exchange_done = 0x7f0703ca;

  public static final int repair_keep = 0x7f0703cb;

  public static final int repair_keep_done = 0x7f0703cc;

  /**
   * repair_loading has no _done partner, so the next field after it, repair_locking, is a
   * different base entry.
   */
  public static final int repair_loading = 0x7f0703cd;

  public static final int repair_locking = 0x7f0703ce;

  public static final int repair_locking_done = 0x7f0703cf;

  public static final int repair_notice = 0x7f0703d0;

  public static final int repair_notice_done = 0x7f0703d1;

  public static final int repair_ring = 0x7f0703d2;

  public static final int repair_ring_done = 0x7f0703d3;

  /**
   * This is the last repair_ value. The next field, tips_item_circle_bg, jumps to 0x7f070409.
   */
  public static final int repair_start_btn_bg = 0x7f0703d4;

  public static final int tips_item_circle_bg = 0x7f070409;

  /**
   * toast_bg is distinct from bg_toast and from guide_toast_bg. All three hold different values.
   */
  public static final int toast_bg = 0x7f07040a;

  public static final int tooltip_frame_dark = 0x7f07040e;

  /**
   * The two tooltip_frame_ fields are adjacent in value (0x7f07040e, 0x7f07040f) because they
   * differ only in their last word and nothing sorts between them.
   */
  public static final int tooltip_frame_light = 0x7f07040f;

  /**
   * This is the last and largest value. The span from 0x7f070006 up to here also holds many values
   * that name no field (0x7f07000a, for example), so an int inside the span does not have to equal
   * any constant in this class.
   */
  public static final int vivo_guide_count_down_bg = 0x7f070429;

  private R$drawable() {}
}
