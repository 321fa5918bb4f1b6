/*
 * Maps mipmap image names to int identifiers, in the shape of an Android generated R inner class.
 * Each public static final int names one image, and other code passes the constant wherever a
 * resource id is expected. The class holds only these constants and a private constructor, so it
 * keeps no state and needs no call order. Values rise by one per entry in the same order as the
 * names are listed, with a single value skipped.
 */
package com.cyridor.yun.ext;

/**
 * Declared final and given only a private constructor, so the class serves purely as a namespace
 * for the constants and cannot be subclassed or created from outside.
 */
public final class R$mipmap
{
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it. Altering a number here has no effect on callers that were already
     * compiled until they are rebuilt. Numbering starts at 2131558591, and each following name
     * takes the next value: for example, xysdk__general_winning_bg is 2131558592.
     */
    public static final int xysdk__general_winning_arrow = 2131558591;
    public static final int xysdk__general_winning_bg = 2131558592;
    public static final int xysdk__general_winning_coin = 2131558593;
    public static final int xysdk__general_winning_new_tag = 2131558594;
    public static final int xysdk_background = 2131558595;
    public static final int xysdk_banner_ad_style_1_close = 2131558596;
    public static final int xysdk_bg_button_style28 = 2131558597;
    public static final int xysdk_common_dialog2_top_coin = 2131558598;
    public static final int xysdk_common_dialog_little_coin_btn = 2131558599;
    public static final int xysdk_common_dialog_middle_close_btn = 2131558600;
    public static final int xysdk_common_dialog_top_close_btn_2 = 2131558601;
    public static final int xysdk_common_network_error_pic = 2131558602;
    public static final int xysdk_common_network_reload_pic = 2131558603;
    public static final int xysdk_csj_ad_tag = 2131558604;
    public static final int xysdk_default_scene_tag_icon = 2131558605;
    public static final int xysdk_dialog_privacy_agreement_again_close = 2131558606;
    public static final int xysdk_dialog_privacy_agreement_again_close2 = 2131558607;
    public static final int xysdk_download_ad_close = 2131558608;
    public static final int xysdk_energy_bottle = 2131558609;
    public static final int xysdk_energy_close_hand = 2131558610;
    public static final int xysdk_energy_close_icon = 2131558611;
    public static final int xysdk_energy_close_tip = 2131558612;
    public static final int xysdk_feed_ad_close_btn = 2131558613;
    public static final int xysdk_gdt_ic_express_close = 2131558614;
    public static final int xysdk_general_winning_close = 2131558615;
    public static final int xysdk_gift = 2131558616;
    public static final int xysdk_ic_right = 2131558617;
    public static final int xysdk_icon_close_gray = 2131558618;
    public static final int xysdk_icon_common_back_black = 2131558619;
    public static final int xysdk_icon_common_back_white = 2131558620;
    public static final int xysdk_icon_jindou = 2131558621;
    public static final int xysdk_icon_right_red = 2131558622;
    public static final int xysdk_icon_small_right = 2131558623;
    public static final int xysdk_icon_video = 2131558624;
    public static final int xysdk_interaction_style_11_close_btn = 2131558625;
    public static final int xysdk_interaction_style_12_bg = 2131558626;
    public static final int xysdk_interaction_style_12_button = 2131558627;
    public static final int xysdk_interaction_style_12_close = 2131558628;
    public static final int xysdk_interaction_style_12_title = 2131558629;
    public static final int xysdk_interction_style_2_img_bg = 2131558630;
    public static final int xysdk_interction_style_3_img_bg = 2131558631;
    public static final int xysdk_interction_style_5_bg = 2131558632;
    public static final int xysdk_interction_style_5_bg_light = 2131558633;
    public static final int xysdk_interction_style_5_btn = 2131558634;
    public static final int xysdk_interction_style_5_close_btn = 2131558635;
    public static final int xysdk_interction_style_7_bg = 2131558636;
    public static final int xysdk_interction_style_7_btn_bg = 2131558637;
    public static final int xysdk_interction_style_7_close_btn = 2131558638;
    public static final int xysdk_interction_style_8_bg = 2131558639;
    public static final int xysdk_interction_style_8_close_btn = 2131558640;
    public static final int xysdk_interction_style_9_bg = 2131558641;
    public static final int xysdk_interction_style_9_btn_bg = 2131558642;
    public static final int xysdk_interction_style_9_close_btn = 2131558643;
    public static final int xysdk_interction_style_9_light = 2131558644;
    public static final int xysdk_jindou_float_img = 2131558645;
    public static final int xysdk_jindou_reward_delegate_coin = 2131558646;
    public static final int xysdk_jindou_reward_delegate_fo_light = 2131558647;
    public static final int xysdk_left_big_coin = 2131558648;
    public static final int xysdk_left_top_coin = 2131558649;
    /**
     * The six loading frames take consecutive values from 2131558650 to 2131558655. So
     * xysdk_loading_1 plus 5 equals xysdk_loading_6, but that arithmetic holds only inside this
     * run.
     */
    public static final int xysdk_loading_1 = 2131558650;
    public static final int xysdk_loading_2 = 2131558651;
    public static final int xysdk_loading_3 = 2131558652;
    public static final int xysdk_loading_4 = 2131558653;
    public static final int xysdk_loading_5 = 2131558654;
    public static final int xysdk_loading_6 = 2131558655;
    /**
     * Numbering resumes at 2131558657, which skips 2131558656 after xysdk_loading_6. An offset
     * computed across these two neighbouring fields is therefore off by one: xysdk_loading_6 plus
     * 1 gives 2131558656, not this field's value.
     */
    public static final int xysdk_native_interction_bg = 2131558657;
    public static final int xysdk_native_interction_close_img = 2131558658;
    public static final int xysdk_native_interction_close_img_2 = 2131558659;
    public static final int xysdk_native_interction_title_img = 2131558660;
    public static final int xysdk_privacy_blue_style_icon = 2131558661;
    public static final int xysdk_right_top_coin = 2131558662;
    public static final int xysdk_set_up_back = 2131558663;
    public static final int xysdk_setting_arow = 2131558664;
    public static final int xysdk_setting_pop_window_bg = 2131558665;
    public static final int xysdk_splash_style_default_icon = 2131558666;
    public static final int xysdk_title_image = 2131558667;
    public static final int xysdk_video_home_list_item_ad_tag = 2131558668;
    public static final int xysdk_web_task_progress_bg = 2131558669;
    public static final int xysdk_web_task_progress_end = 2131558670;
    public static final int xysdk_webview_action_bar_back = 2131558671;
    public static final int xysdk_webview_action_bar_cancel = 2131558672;
    public static final int xysdk_webview_action_bar_more = 2131558673;
    public static final int xysdk_webview_button_more = 2131558674;
    public static final int xysdk_webview_button_redpoint = 2131558675;
    public static final int xysdk_webview_task_red_envelope_big = 2131558676;
    public static final int xysdk_webview_task_red_envelope_small = 2131558677;
    public static final int xysdk_webview_task_view_star = 2131558678;
    public static final int xysdk_winning_dialog_anim_img = 2131558679;
    /**
     * Highest value in the class, 2131558680. The span from 2131558591 to here covers 90 numbers;
     * with the one skipped value, that leaves 89 ids for the 89 fields, so no two fields share a
     * value.
     */
    public static final int xysdk_zhike_reward_video_close_icon = 2131558680;
    
    /**
     * The body holds only the implicit super call, and nothing in the class creates an instance,
     * so the constants are always reached through the class name alone.
     */
    private R$mipmap() {
        super();
    }
}
