/*
 * Defines a fixed set of int constants, one per colour-related name, so other code can use a name
 * instead of a raw number. Each constant is a public static final int set from a literal, which
 * makes it a compile-time constant: javac copies its value into every class that reads it, so a
 * value changed here reaches those classes only after they are recompiled. Declarations follow the
 * character order of their names, and the values rise strictly in that same order. No two
 * constants therefore share a value, though the sequence skips numbers in several places.
 */
package app.res.color3;

/**
 * The class has no instance state and no methods, so all use goes through static access such as
 * ColorResources.Amber, and being final it cannot be subclassed to add or shadow names. Because
 * every value is distinct, any of these constants can serve together as case labels in one switch
 * without a duplicate-label compile error.
 */
public final class ColorResources {
    /**
     * Amber through Yellow form an unbroken run: Amber takes 2131099648 and each later line adds
     * exactly one, ending at 2131099682 for Yellow, thirty-five constants in all. Where neighbours
     * are consecutive like this, a new name placed between two of them cannot keep the ascending
     * order unless every value after it is renumbered.
     */
    public static final int Amber = 2131099648;

    /**
     * Black (2131099649) and the lowercase black further down (2131099718) are two separate
     * constants, because Java identifiers are case-sensitive; using one where the other was meant
     * still compiles but yields a different number.
     */
    public static final int Black = 2131099649;

    public static final int Black04 = 2131099650;

    public static final int Black08 = 2131099651;

    /**
     * Black_77 comes after Black08 because an underscore sorts after every digit, and its value,
     * 2131099652, follows accordingly.
     */
    public static final int Black_77 = 2131099652;

    public static final int Blue = 2131099653;

    public static final int Blue_Grey = 2131099654;

    public static final int Brown = 2131099655;

    public static final int Cyan = 2131099656;

    public static final int Deep_Orange = 2131099657;

    public static final int Deep_Purple = 2131099658;

    public static final int Green = 2131099659;

    public static final int Grey = 2131099660;

    public static final int Grey100 = 2131099661;

    public static final int Grey200 = 2131099662;

    public static final int Grey300 = 2131099663;

    public static final int Grey400 = 2131099664;

    /**
     * Grey50 sits after Grey400 and before Grey500 because ordering goes character by character,
     * not by the number in the name: "Grey5" sorts after "Grey4", and Grey50 is a prefix of
     * Grey500, so it comes first. Its value, 2131099665, lies between Grey400's 2131099664 and
     * Grey500's 2131099666, and the digits in a name have no arithmetic link to its value.
     */
    public static final int Grey50 = 2131099665;

    public static final int Grey500 = 2131099666;

    public static final int Grey600 = 2131099667;

    public static final int Grey700 = 2131099668;

    public static final int Grey800 = 2131099669;

    public static final int Grey900 = 2131099670;

    public static final int Indigo = 2131099671;

    public static final int Light_Blue = 2131099672;

    public static final int Light_Green = 2131099673;

    public static final int Lime = 2131099674;

    public static final int Orange = 2131099675;

    public static final int Pink = 2131099676;

    public static final int Purple = 2131099677;

    public static final int Red = 2131099678;

    public static final int Teal = 2131099679;

    /**
     * White (2131099680) is separate from the lowercase white (2131100062), and White60 follows it
     * with 2131099681; the suffix is only part of the name.
     */
    public static final int White = 2131099680;

    public static final int White60 = 2131099681;

    /**
     * Yellow closes the uppercase block at 2131099682, and the next declaration carries on at
     * 2131099683 with no gap.
     */
    public static final int Yellow = 2131099682;

    /**
     * Lowercase names start here because every uppercase letter sorts before every lowercase one.
     * The count goes up by one per line from 2131099683 to checkbox_themeable_attribute_color at
     * 2131099734.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099683;

    public static final int abc_background_cache_hint_selector_material_light = 2131099684;

    public static final int abc_btn_colored_borderless_text_material = 2131099685;

    public static final int abc_btn_colored_text_material = 2131099686;

    public static final int abc_color_highlight_material = 2131099687;

    public static final int abc_hint_foreground_material_dark = 2131099688;

    public static final int abc_hint_foreground_material_light = 2131099689;

    public static final int abc_input_method_navigation_guard = 2131099690;

    public static final int abc_primary_text_disable_only_material_dark = 2131099691;

    public static final int abc_primary_text_disable_only_material_light = 2131099692;

    public static final int abc_primary_text_material_dark = 2131099693;

    public static final int abc_primary_text_material_light = 2131099694;

    public static final int abc_search_url_text = 2131099695;

    public static final int abc_search_url_text_normal = 2131099696;

    public static final int abc_search_url_text_pressed = 2131099697;

    public static final int abc_search_url_text_selected = 2131099698;

    public static final int abc_secondary_text_material_dark = 2131099699;

    public static final int abc_secondary_text_material_light = 2131099700;

    public static final int abc_tint_btn_checkable = 2131099701;

    public static final int abc_tint_default = 2131099702;

    public static final int abc_tint_edittext = 2131099703;

    public static final int abc_tint_seek_thumb = 2131099704;

    public static final int abc_tint_spinner = 2131099705;

    public static final int abc_tint_switch_track = 2131099706;

    public static final int accent_material_dark = 2131099707;

    public static final int accent_material_light = 2131099708;

    /**
     * app_color, app_color16 and app_colorF86 take 2131099709, 2131099710 and 2131099711. The bare
     * name comes first because it is a prefix of the other two, and the digit 1 sorts before the
     * uppercase F.
     */
    public static final int app_color = 2131099709;

    public static final int app_color16 = 2131099710;

    public static final int app_colorF86 = 2131099711;

    public static final int background_floating_material_dark = 2131099712;

    public static final int background_floating_material_light = 2131099713;

    public static final int background_material_dark = 2131099714;

    public static final int background_material_light = 2131099715;

    public static final int bar_grey = 2131099716;

    public static final int bar_grey_90 = 2131099717;

    /**
     * black (2131099718) is not Black (2131099649); both exist side by side, so any search by name
     * must match case to find the intended one.
     */
    public static final int black = 2131099718;

    /**
     * blackAlpha10 and blackAlpha30 follow black at 2131099719 and 2131099720, because black is a
     * prefix of both names.
     */
    public static final int blackAlpha10 = 2131099719;

    public static final int blackAlpha30 = 2131099720;

    /**
     * blue (2131099721) and Blue (2131099653) are likewise separate constants with different
     * values.
     */
    public static final int blue = 2131099721;

    public static final int bright_foreground_disabled_material_dark = 2131099722;

    public static final int bright_foreground_disabled_material_light = 2131099723;

    public static final int bright_foreground_inverse_material_dark = 2131099724;

    public static final int bright_foreground_inverse_material_light = 2131099725;

    public static final int bright_foreground_material_dark = 2131099726;

    public static final int bright_foreground_material_light = 2131099727;

    public static final int button_material_dark = 2131099728;

    public static final int button_material_light = 2131099729;

    public static final int cardview_dark_background = 2131099730;

    public static final int cardview_light_background = 2131099731;

    public static final int cardview_shadow_end_color = 2131099732;

    public static final int cardview_shadow_start_color = 2131099733;

    /**
     * checkbox_themeable_attribute_color, at 2131099734, ends the first unbroken stretch, which
     * began with Amber.
     */
    public static final int checkbox_themeable_attribute_color = 2131099734;

    /**
     * The numbering jumps here: no constant in this class holds 2131099735 through 2131099752, and
     * color_303F resumes at 2131099753. Code must not work out a constant from its neighbour,
     * because the next value is not always the previous one plus one.
     */
    public static final int color_303F = 2131099753;

    /**
     * From color_3df86c2c on, the color_ names rise in uneven steps of one to four: 2131099756,
     * 2131099758, 2131099759, 2131099760, 2131099763, 2131099765 and 2131099767, then 2131099771
     * for color_border.
     */
    public static final int color_3df86c2c = 2131099756;

    public static final int color_4d = 2131099758;

    public static final int color_53 = 2131099759;

    public static final int color_69 = 2131099760;

    public static final int color_7f7 = 2131099763;

    public static final int color_8216 = 2131099765;

    public static final int color_B3B = 2131099767;

    public static final int color_border = 2131099771;

    /**
     * color_divider_block through color_fe3 run consecutively from 2131099774 to 2131099782.
     */
    public static final int color_divider_block = 2131099774;

    public static final int color_divider_line = 2131099775;

    public static final int color_f0 = 2131099776;

    public static final int color_f1f = 2131099777;

    public static final int color_f2 = 2131099778;

    public static final int color_f4e = 2131099779;

    public static final int color_fa = 2131099780;

    public static final int color_fb3 = 2131099781;

    public static final int color_fe3 = 2131099782;

    /**
     * A second jump follows color_fe3 (2131099782): color_ffeeeeee takes 2131099802, then
     * color_fff86c2c takes 2131099808 and color_orange takes 2131099813.
     */
    public static final int color_ffeeeeee = 2131099802;

    public static final int color_fff86c2c = 2131099808;

    public static final int color_orange = 2131099813;

    /**
     * From color_state_menu_navi at 2131099814 the count is consecutive again. It stays so through
     * the design_, dialog, material and mtrl_ names up to primary_text_disabled_material_light at
     * 2131100012, a stretch of 199 values.
     */
    public static final int color_state_menu_navi = 2131099814;

    /**
     * color_text_333 and color_text_33360 take 2131099815 and 2131099816. In each pair of text
     * names here, the longer name comes second because it extends the shorter one.
     */
    public static final int color_text_333 = 2131099815;

    public static final int color_text_33360 = 2131099816;

    public static final int color_text_666 = 2131099817;

    public static final int color_text_66660 = 2131099818;

    public static final int color_text_999 = 2131099819;

    public static final int color_text_99960 = 2131099820;

    /**
     * color_text_red and color_text_red60 take 2131099821 and 2131099822, which ends the
     * color_text_ pairs.
     */
    public static final int color_text_red = 2131099821;

    public static final int color_text_red60 = 2131099822;

    public static final int common_colorBlacklight = 2131099823;

    public static final int dark = 2131099824;

    public static final int default_shadow_color = 2131099825;

    public static final int default_shadowback_color = 2131099826;

    public static final int design_bottom_navigation_shadow_color = 2131099827;

    public static final int design_box_stroke_color = 2131099828;

    /**
     * The design_dark_default_ names come before the design_default_ names because "da" sorts
     * ahead of "de"; the two groups take 2131099829 to 2131099841 and 2131099842 to 2131099854.
     */
    public static final int design_dark_default_color_background = 2131099829;

    public static final int design_dark_default_color_error = 2131099830;

    public static final int design_dark_default_color_on_background = 2131099831;

    public static final int design_dark_default_color_on_error = 2131099832;

    public static final int design_dark_default_color_on_primary = 2131099833;

    public static final int design_dark_default_color_on_secondary = 2131099834;

    public static final int design_dark_default_color_on_surface = 2131099835;

    public static final int design_dark_default_color_primary = 2131099836;

    public static final int design_dark_default_color_primary_dark = 2131099837;

    public static final int design_dark_default_color_primary_variant = 2131099838;

    public static final int design_dark_default_color_secondary = 2131099839;

    public static final int design_dark_default_color_secondary_variant = 2131099840;

    public static final int design_dark_default_color_surface = 2131099841;

    public static final int design_default_color_background = 2131099842;

    public static final int design_default_color_error = 2131099843;

    public static final int design_default_color_on_background = 2131099844;

    public static final int design_default_color_on_error = 2131099845;

    public static final int design_default_color_on_primary = 2131099846;

    public static final int design_default_color_on_secondary = 2131099847;

    public static final int design_default_color_on_surface = 2131099848;

    public static final int design_default_color_primary = 2131099849;

    public static final int design_default_color_primary_dark = 2131099850;

    public static final int design_default_color_primary_variant = 2131099851;

    public static final int design_default_color_secondary = 2131099852;

    public static final int design_default_color_secondary_variant = 2131099853;

    public static final int design_default_color_surface = 2131099854;

    public static final int design_error = 2131099855;

    public static final int design_fab_shadow_end_color = 2131099856;

    public static final int design_fab_shadow_mid_color = 2131099857;

    public static final int design_fab_shadow_start_color = 2131099858;

    public static final int design_fab_stroke_end_inner_color = 2131099859;

    public static final int design_fab_stroke_end_outer_color = 2131099860;

    public static final int design_fab_stroke_top_inner_color = 2131099861;

    public static final int design_fab_stroke_top_outer_color = 2131099862;

    public static final int design_icon_tint = 2131099863;

    public static final int design_snackbar_background_color = 2131099864;

    public static final int dialogBkgDark = 2131099865;

    public static final int dialogBkgIOSLight = 2131099866;

    public static final int dialogButtonBlueDark = 2131099867;

    public static final int dialogButtonBlueDarkPress = 2131099868;

    public static final int dialogButtonBlueLight = 2131099869;

    public static final int dialogButtonBlueLightPress = 2131099870;

    public static final int dialogButtonGrayDark = 2131099871;

    public static final int dialogButtonGrayDarkPress = 2131099872;

    public static final int dialogButtonGrayLight = 2131099873;

    public static final int dialogButtonGrayLightPress = 2131099874;

    public static final int dialogButtonIOSLightPress = 2131099875;

    public static final int dialogButtonIOSNormal = 2131099876;

    public static final int dialogButtonMIUITextGray = 2131099877;

    public static final int dialogSplitIOSDark = 2131099878;

    public static final int dialogSplitIOSLight = 2131099879;

    public static final int dim_foreground_disabled_material_dark = 2131099880;

    public static final int dim_foreground_disabled_material_light = 2131099881;

    public static final int dim_foreground_material_dark = 2131099882;

    public static final int dim_foreground_material_light = 2131099883;

    /**
     * empty is an ordinary identifier with the non-zero value 2131099884. Like every constant here
     * it is positive, so an int field left at its default of 0 never equals any of them.
     */
    public static final int empty = 2131099884;

    public static final int error_color_material_dark = 2131099885;

    public static final int error_color_material_light = 2131099886;

    public static final int foreground_material_dark = 2131099887;

    public static final int foreground_material_light = 2131099888;

    public static final int goods_text_color_cb_filter = 2131099889;

    public static final int highlighted_text_material_dark = 2131099890;

    public static final int highlighted_text_material_light = 2131099891;

    public static final int image_overlay_false = 2131099892;

    public static final int image_overlay_true = 2131099893;

    public static final int kongzueDarkBkgColor = 2131099894;

    public static final int line_color = 2131099895;

    public static final int line_divider = 2131099896;

    public static final int list_divider = 2131099897;

    public static final int main_bottom_check_color = 2131099898;

    public static final int main_bottom_default_color = 2131099899;

    public static final int mask_color = 2131099900;

    /**
     * materialDarkBackgroundColor, materialDarkTextColor and materialDarkTitleColor come before
     * material_blue_grey_800 because the uppercase D sorts ahead of the underscore. They take
     * 2131099901 to 2131099903, and the underscored names carry on at 2131099904.
     */
    public static final int materialDarkBackgroundColor = 2131099901;

    public static final int materialDarkTextColor = 2131099902;

    public static final int materialDarkTitleColor = 2131099903;

    public static final int material_blue_grey_800 = 2131099904;

    public static final int material_blue_grey_900 = 2131099905;

    public static final int material_blue_grey_950 = 2131099906;

    public static final int material_deep_teal_200 = 2131099907;

    public static final int material_deep_teal_500 = 2131099908;

    public static final int material_grey_100 = 2131099909;

    public static final int material_grey_300 = 2131099910;

    public static final int material_grey_50 = 2131099911;

    public static final int material_grey_600 = 2131099912;

    public static final int material_grey_800 = 2131099913;

    public static final int material_grey_850 = 2131099914;

    public static final int material_grey_900 = 2131099915;

    public static final int material_on_background_disabled = 2131099916;

    public static final int material_on_background_emphasis_high_type = 2131099917;

    public static final int material_on_background_emphasis_medium = 2131099918;

    public static final int material_on_primary_disabled = 2131099919;

    public static final int material_on_primary_emphasis_high_type = 2131099920;

    public static final int material_on_primary_emphasis_medium = 2131099921;

    public static final int material_on_surface_disabled = 2131099922;

    public static final int material_on_surface_emphasis_high_type = 2131099923;

    public static final int material_on_surface_emphasis_medium = 2131099924;

    public static final int md_btn_selected = 2131099925;

    public static final int md_btn_selected_dark = 2131099926;

    public static final int md_divider_black = 2131099927;

    public static final int md_divider_white = 2131099928;

    public static final int md_edittext_error = 2131099929;

    public static final int md_material_blue_600 = 2131099930;

    public static final int md_material_blue_800 = 2131099931;

    /**
     * menuSplitSpaceKongzue (2131099932) falls between the md_ and mtrl_ names, because "me" sorts
     * after "md" and before "mt".
     */
    public static final int menuSplitSpaceKongzue = 2131099932;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131099933;

    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099934;

    public static final int mtrl_bottom_nav_item_tint = 2131099935;

    public static final int mtrl_bottom_nav_ripple_color = 2131099936;

    public static final int mtrl_btn_bg_color_selector = 2131099937;

    public static final int mtrl_btn_ripple_color = 2131099938;

    public static final int mtrl_btn_stroke_color_selector = 2131099939;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099940;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099941;

    public static final int mtrl_btn_text_color_disabled = 2131099942;

    public static final int mtrl_btn_text_color_selector = 2131099943;

    public static final int mtrl_btn_transparent_bg_color = 2131099944;

    public static final int mtrl_calendar_item_stroke_color = 2131099945;

    public static final int mtrl_calendar_selected_range = 2131099946;

    public static final int mtrl_card_view_foreground = 2131099947;

    public static final int mtrl_card_view_ripple = 2131099948;

    public static final int mtrl_chip_background_color = 2131099949;

    public static final int mtrl_chip_close_icon_tint = 2131099950;

    public static final int mtrl_chip_ripple_color = 2131099951;

    public static final int mtrl_chip_surface_color = 2131099952;

    public static final int mtrl_chip_text_color = 2131099953;

    public static final int mtrl_choice_chip_background_color = 2131099954;

    public static final int mtrl_choice_chip_ripple_color = 2131099955;

    public static final int mtrl_choice_chip_text_color = 2131099956;

    public static final int mtrl_error = 2131099957;

    public static final int mtrl_extended_fab_bg_color_selector = 2131099958;

    public static final int mtrl_extended_fab_ripple_color = 2131099959;

    public static final int mtrl_extended_fab_text_color_selector = 2131099960;

    public static final int mtrl_fab_ripple_color = 2131099961;

    public static final int mtrl_filled_background_color = 2131099962;

    public static final int mtrl_filled_icon_tint = 2131099963;

    public static final int mtrl_filled_stroke_color = 2131099964;

    public static final int mtrl_indicator_text_color = 2131099965;

    public static final int mtrl_navigation_item_background_color = 2131099966;

    public static final int mtrl_navigation_item_icon_tint = 2131099967;

    public static final int mtrl_navigation_item_text_color = 2131099968;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099969;

    public static final int mtrl_outlined_icon_tint = 2131099970;

    public static final int mtrl_outlined_stroke_color = 2131099971;

    public static final int mtrl_popupmenu_overlay_color = 2131099972;

    public static final int mtrl_scrim_color = 2131099973;

    public static final int mtrl_tabs_colored_ripple_color = 2131099974;

    public static final int mtrl_tabs_icon_color_selector = 2131099975;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099976;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099977;

    public static final int mtrl_tabs_ripple_color = 2131099978;

    public static final int mtrl_text_btn_text_color_selector = 2131099979;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099980;

    public static final int mtrl_textinput_disabled_color = 2131099981;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099982;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131099983;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099984;

    /**
     * notificationError through notificationWarning (2131099985 to 2131099989) come before
     * notification_action_color_filter (2131099990) for the same reason: uppercase letters sort
     * ahead of the underscore.
     */
    public static final int notificationError = 2131099985;

    public static final int notificationFinish = 2131099986;

    public static final int notificationNormal = 2131099987;

    public static final int notificationTipTextColorMaterial = 2131099988;

    public static final int notificationWarning = 2131099989;

    public static final int notification_action_color_filter = 2131099990;

    public static final int notification_icon_bg_color = 2131099991;

    public static final int notification_material_background_media_default_color = 2131099992;

    public static final int pickerview_bgColor_default = 2131099993;

    public static final int pickerview_bgColor_overlay = 2131099994;

    public static final int pickerview_bg_topbar = 2131099995;

    public static final int pickerview_timebtn_nor = 2131099996;

    public static final int pickerview_timebtn_pre = 2131099997;

    public static final int pickerview_topbar_title = 2131099998;

    public static final int pickerview_wheelview_textcolor_center = 2131099999;

    public static final int pickerview_wheelview_textcolor_divider = 2131100000;

    public static final int pickerview_wheelview_textcolor_out = 2131100001;

    public static final int picture_list_text_color = 2131100002;

    public static final int picture_preview_text_color = 2131100003;

    public static final int preference_fallback_accent_color = 2131100004;

    public static final int primary_dark_material_dark = 2131100005;

    public static final int primary_dark_material_light = 2131100006;

    public static final int primary_material_dark = 2131100007;

    public static final int primary_material_light = 2131100008;

    public static final int primary_text_default_material_dark = 2131100009;

    public static final int primary_text_default_material_light = 2131100010;

    public static final int primary_text_disabled_material_dark = 2131100011;

    public static final int primary_text_disabled_material_light = 2131100012;

    /**
     * The numbering skips again: no constant here holds 2131100013 or 2131100014, so
     * ripple_material_dark takes 2131100015, right after primary_text_disabled_material_light at
     * 2131100012.
     */
    public static final int ripple_material_dark = 2131100015;

    public static final int ripple_material_light = 2131100016;

    public static final int secondary_text_default_material_dark = 2131100017;

    public static final int secondary_text_default_material_light = 2131100018;

    public static final int secondary_text_disabled_material_dark = 2131100019;

    public static final int secondary_text_disabled_material_light = 2131100020;

    public static final int shadow_color = 2131100021;

    public static final int switch_thumb_disabled_material_dark = 2131100022;

    public static final int switch_thumb_disabled_material_light = 2131100023;

    public static final int switch_thumb_material_dark = 2131100024;

    public static final int switch_thumb_material_light = 2131100025;

    public static final int switch_thumb_normal_material_dark = 2131100026;

    public static final int switch_thumb_normal_material_light = 2131100027;

    public static final int tab_color_false = 2131100028;

    public static final int tab_color_true = 2131100029;

    public static final int tab_selector_color = 2131100030;

    public static final int tab_selector_segment_title_color = 2131100031;

    public static final int test_mtrl_calendar_day = 2131100032;

    public static final int test_mtrl_calendar_day_selected = 2131100033;

    /**
     * textColorPrimary follows test_mtrl_calendar_day_selected because "tex" sorts after "tes", so
     * it takes 2131100034 after 2131100033.
     */
    public static final int textColorPrimary = 2131100034;

    public static final int tipTextColor = 2131100035;

    public static final int tooltip_background_dark = 2131100036;

    public static final int tooltip_background_light = 2131100037;

    /**
     * transparent and its suffixed forms run from 2131100038 to 2131100043. transparent_white
     * comes last because a letter sorts after the digits of the other suffixes.
     */
    public static final int transparent = 2131100038;

    public static final int transparent_39 = 2131100039;

    public static final int transparent_50 = 2131100040;

    public static final int transparent_75 = 2131100041;

    public static final int transparent_db = 2131100042;

    public static final int transparent_white = 2131100043;

    /**
     * The ucrop_ names continue one by one from 2131100044 to ucrop_scale_text_view_selector at
     * 2131100058.
     */
    public static final int ucrop_color_crop_background = 2131100044;

    public static final int ucrop_color_default_crop_frame = 2131100045;

    public static final int ucrop_color_default_crop_grid = 2131100046;

    public static final int ucrop_color_default_dimmed = 2131100047;

    public static final int ucrop_color_default_logo = 2131100048;

    public static final int ucrop_color_grey = 2131100049;

    public static final int ucrop_color_progress_wheel_line = 2131100050;

    public static final int ucrop_color_statusbar = 2131100051;

    public static final int ucrop_color_toolbar = 2131100052;

    public static final int ucrop_color_toolbar_widget = 2131100053;

    public static final int ucrop_color_widget = 2131100054;

    public static final int ucrop_color_widget_active = 2131100055;

    public static final int ucrop_color_widget_background = 2131100056;

    public static final int ucrop_color_widget_text = 2131100057;

    public static final int ucrop_scale_text_view_selector = 2131100058;

    public static final int viewBackground = 2131100059;

    public static final int waitDialogBackgroundDark = 2131100060;

    public static final int waitDialogBackgroundLight = 2131100061;

    /**
     * white (2131100062) differs from White (2131099680), and whiteAlpha10 through whiteAlpha50
     * follow at 2131100063 to 2131100065.
     */
    public static final int white = 2131100062;

    public static final int whiteAlpha10 = 2131100063;

    public static final int whiteAlpha30 = 2131100064;

    public static final int whiteAlpha50 = 2131100065;

    /**
     * windowBackground closes the class with the largest value, 2131100066. Every value fits in a
     * signed int: Integer.MAX_VALUE is 2147483647, which leaves 16383581 of room above this one,
     * so all of these constants hold positive int values.
     */
    public static final int windowBackground = 2131100066;
}
