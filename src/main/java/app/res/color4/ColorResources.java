package app.res.color4;

/**
 * Holds int IDs of color resources, not ARGB color values; a field such as White or color_text_red
 * must be resolved through the Android resource system (for example Resources.getColor or
 * ContextCompat.getColor) before it can be painted or compared with a color.
 */
public final class ColorResources {
    // aapt resource value: 0x7f060000
    public static final int Amber = 2131099648;

    // aapt resource value: 0x7f060001
    public static final int Black = 2131099649;

    // aapt resource value: 0x7f060002
    public static final int Black04 = 2131099650;

    // aapt resource value: 0x7f060003
    public static final int Black08 = 2131099651;

    // aapt resource value: 0x7f060004
    public static final int Black_77 = 2131099652;

    // aapt resource value: 0x7f060005
    public static final int Blue = 2131099653;

    // aapt resource value: 0x7f060006
    public static final int Blue_Grey = 2131099654;

    // aapt resource value: 0x7f060007
    public static final int Brown = 2131099655;

    // aapt resource value: 0x7f060008
    public static final int Cyan = 2131099656;

    // aapt resource value: 0x7f060009
    public static final int Deep_Orange = 2131099657;

    // aapt resource value: 0x7f06000a
    public static final int Deep_Purple = 2131099658;

    // aapt resource value: 0x7f06000b
    public static final int Green = 2131099659;

    // aapt resource value: 0x7f06000c
    public static final int Grey = 2131099660;

    // aapt resource value: 0x7f06000d
    public static final int Grey100 = 2131099661;

    // aapt resource value: 0x7f06000e
    public static final int Grey200 = 2131099662;

    // aapt resource value: 0x7f06000f
    public static final int Grey300 = 2131099663;

    // aapt resource value: 0x7f060010
    public static final int Grey400 = 2131099664;

    // aapt resource value: 0x7f060011
    public static final int Grey50 = 2131099665;

    // aapt resource value: 0x7f060012
    public static final int Grey500 = 2131099666;

    // aapt resource value: 0x7f060013
    public static final int Grey600 = 2131099667;

    // aapt resource value: 0x7f060014
    public static final int Grey700 = 2131099668;

    // aapt resource value: 0x7f060015
    public static final int Grey800 = 2131099669;

    // aapt resource value: 0x7f060016
    public static final int Grey900 = 2131099670;

    // aapt resource value: 0x7f060017
    public static final int Indigo = 2131099671;

    // aapt resource value: 0x7f060018
    public static final int Light_Blue = 2131099672;

    // aapt resource value: 0x7f060019
    public static final int Light_Green = 2131099673;

    // aapt resource value: 0x7f06001a
    public static final int Lime = 2131099674;

    // aapt resource value: 0x7f06001b
    public static final int Orange = 2131099675;

    // aapt resource value: 0x7f06001c
    public static final int Pink = 2131099676;

    // aapt resource value: 0x7f06001d
    public static final int Purple = 2131099677;

    // aapt resource value: 0x7f06001e
    public static final int Red = 2131099678;

    // aapt resource value: 0x7f06001f
    public static final int Teal = 2131099679;

    // aapt resource value: 0x7f060020
    public static final int White = 2131099680;

    // aapt resource value: 0x7f060021
    public static final int White60 = 2131099681;

    // aapt resource value: 0x7f060022
    public static final int Yellow = 2131099682;

    // aapt resource value: 0x7f060023
    public static final int abc_background_cache_hint_selector_material_dark = 2131099683;

    // aapt resource value: 0x7f060024
    public static final int abc_background_cache_hint_selector_material_light = 2131099684;

    // aapt resource value: 0x7f060025
    public static final int abc_btn_colored_borderless_text_material = 2131099685;

    // aapt resource value: 0x7f060026
    public static final int abc_btn_colored_text_material = 2131099686;

    // aapt resource value: 0x7f060027
    public static final int abc_color_highlight_material = 2131099687;

    // aapt resource value: 0x7f060028
    public static final int abc_hint_foreground_material_dark = 2131099688;

    // aapt resource value: 0x7f060029
    public static final int abc_hint_foreground_material_light = 2131099689;

    // aapt resource value: 0x7f06002a
    public static final int abc_input_method_navigation_guard = 2131099690;

    // aapt resource value: 0x7f06002b
    public static final int abc_primary_text_disable_only_material_dark = 2131099691;

    // aapt resource value: 0x7f06002c
    public static final int abc_primary_text_disable_only_material_light = 2131099692;

    // aapt resource value: 0x7f06002d
    public static final int abc_primary_text_material_dark = 2131099693;

    // aapt resource value: 0x7f06002e
    public static final int abc_primary_text_material_light = 2131099694;

    // aapt resource value: 0x7f06002f
    public static final int abc_search_url_text = 2131099695;

    // aapt resource value: 0x7f060030
    public static final int abc_search_url_text_normal = 2131099696;

    // aapt resource value: 0x7f060031
    public static final int abc_search_url_text_pressed = 2131099697;

    // aapt resource value: 0x7f060032
    public static final int abc_search_url_text_selected = 2131099698;

    // aapt resource value: 0x7f060033
    public static final int abc_secondary_text_material_dark = 2131099699;

    // aapt resource value: 0x7f060034
    public static final int abc_secondary_text_material_light = 2131099700;

    // aapt resource value: 0x7f060035
    public static final int abc_tint_btn_checkable = 2131099701;

    // aapt resource value: 0x7f060036
    public static final int abc_tint_default = 2131099702;

    // aapt resource value: 0x7f060037
    public static final int abc_tint_edittext = 2131099703;

    // aapt resource value: 0x7f060038
    public static final int abc_tint_seek_thumb = 2131099704;

    // aapt resource value: 0x7f060039
    public static final int abc_tint_spinner = 2131099705;

    // aapt resource value: 0x7f06003a
    public static final int abc_tint_switch_track = 2131099706;

    // aapt resource value: 0x7f06003b
    public static final int accent_material_dark = 2131099707;

    // aapt resource value: 0x7f06003c
    public static final int accent_material_light = 2131099708;

    // aapt resource value: 0x7f06003d
    public static final int app_color = 2131099709;

    // aapt resource value: 0x7f06003e
    public static final int app_color16 = 2131099710;

    // aapt resource value: 0x7f06003f
    public static final int app_colorF86 = 2131099711;

    // aapt resource value: 0x7f060040
    public static final int background_floating_material_dark = 2131099712;

    // aapt resource value: 0x7f060041
    public static final int background_floating_material_light = 2131099713;

    // aapt resource value: 0x7f060042
    public static final int background_material_dark = 2131099714;

    // aapt resource value: 0x7f060043
    public static final int background_material_light = 2131099715;

    // aapt resource value: 0x7f060044
    public static final int bar_grey = 2131099716;

    // aapt resource value: 0x7f060045
    public static final int bar_grey_90 = 2131099717;

    // aapt resource value: 0x7f060046
    public static final int black = 2131099718;

    // aapt resource value: 0x7f060047
    public static final int blackAlpha10 = 2131099719;

    // aapt resource value: 0x7f060048
    public static final int blackAlpha30 = 2131099720;

    // aapt resource value: 0x7f060049
    public static final int blue = 2131099721;

    // aapt resource value: 0x7f06004a
    public static final int bright_foreground_disabled_material_dark = 2131099722;

    // aapt resource value: 0x7f06004b
    public static final int bright_foreground_disabled_material_light = 2131099723;

    // aapt resource value: 0x7f06004c
    public static final int bright_foreground_inverse_material_dark = 2131099724;

    // aapt resource value: 0x7f06004d
    public static final int bright_foreground_inverse_material_light = 2131099725;

    // aapt resource value: 0x7f06004e
    public static final int bright_foreground_material_dark = 2131099726;

    // aapt resource value: 0x7f06004f
    public static final int bright_foreground_material_light = 2131099727;

    // aapt resource value: 0x7f060050
    public static final int button_material_dark = 2131099728;

    // aapt resource value: 0x7f060051
    public static final int button_material_light = 2131099729;

    // aapt resource value: 0x7f060052
    public static final int cardview_dark_background = 2131099730;

    // aapt resource value: 0x7f060053
    public static final int cardview_light_background = 2131099731;

    // aapt resource value: 0x7f060054
    public static final int cardview_shadow_end_color = 2131099732;

    // aapt resource value: 0x7f060055
    public static final int cardview_shadow_start_color = 2131099733;

    // aapt resource value: 0x7f060056
    public static final int checkbox_themeable_attribute_color = 2131099734;

    // aapt resource value: 0x7f060057
    public static final int circular_arc_progress_view_first_background_color = 2131099735;

    // aapt resource value: 0x7f060058
    public static final int circular_arc_progress_view_first_progress_color = 2131099736;

    // aapt resource value: 0x7f060059
    public static final int circular_arc_progress_view_fourth_background_color = 2131099737;

    // aapt resource value: 0x7f06005a
    public static final int circular_arc_progress_view_fourth_progress_color = 2131099738;

    // aapt resource value: 0x7f06005b
    public static final int circular_arc_progress_view_second_background_color = 2131099739;

    // aapt resource value: 0x7f06005c
    public static final int circular_arc_progress_view_second_progress_color = 2131099740;

    // aapt resource value: 0x7f06005d
    public static final int circular_arc_progress_view_third_background_color = 2131099741;

    // aapt resource value: 0x7f06005e
    public static final int circular_arc_progress_view_third_progress_color = 2131099742;

    // aapt resource value: 0x7f060063
    public static final int color_144e6fec = 2131099747;

    // aapt resource value: 0x7f060069
    public static final int color_303F = 2131099753;

    // aapt resource value: 0x7f06006c
    public static final int color_3df86c2c = 2131099756;

    // aapt resource value: 0x7f06006d
    public static final int color_4E6FEC = 2131099757;

    // aapt resource value: 0x7f06006e
    public static final int color_4d = 2131099758;

    // aapt resource value: 0x7f06006f
    public static final int color_53 = 2131099759;

    // aapt resource value: 0x7f060070
    public static final int color_69 = 2131099760;

    // aapt resource value: 0x7f060073
    public static final int color_7f7 = 2131099763;

    // aapt resource value: 0x7f060075
    public static final int color_8216 = 2131099765;

    // aapt resource value: 0x7f060077
    public static final int color_B3B = 2131099767;

    // aapt resource value: 0x7f06007b
    public static final int color_border = 2131099771;

    // aapt resource value: 0x7f06007e
    public static final int color_divider_block = 2131099774;

    // aapt resource value: 0x7f06007f
    public static final int color_divider_line = 2131099775;

    // aapt resource value: 0x7f060080
    public static final int color_f0 = 2131099776;

    // aapt resource value: 0x7f060081
    public static final int color_f1f = 2131099777;

    // aapt resource value: 0x7f060082
    public static final int color_f2 = 2131099778;

    // aapt resource value: 0x7f060083
    public static final int color_f4e = 2131099779;

    // aapt resource value: 0x7f060084
    public static final int color_fa = 2131099780;

    // aapt resource value: 0x7f060085
    public static final int color_fb3 = 2131099781;

    // aapt resource value: 0x7f060086
    public static final int color_fe3 = 2131099782;

    // aapt resource value: 0x7f06009a
    public static final int color_ffeeeeee = 2131099802;

    // aapt resource value: 0x7f0600a0
    public static final int color_fff86c2c = 2131099808;

    // aapt resource value: 0x7f0600a5
    public static final int color_orange = 2131099813;

    // aapt resource value: 0x7f0600a6
    public static final int color_state_menu_navi = 2131099814;

    // aapt resource value: 0x7f0600a7
    public static final int color_text_333 = 2131099815;

    // aapt resource value: 0x7f0600a8
    public static final int color_text_33360 = 2131099816;

    // aapt resource value: 0x7f0600a9
    public static final int color_text_666 = 2131099817;

    // aapt resource value: 0x7f0600aa
    public static final int color_text_66660 = 2131099818;

    // aapt resource value: 0x7f0600ab
    public static final int color_text_999 = 2131099819;

    // aapt resource value: 0x7f0600ac
    public static final int color_text_99960 = 2131099820;

    // aapt resource value: 0x7f0600ad
    public static final int color_text_red = 2131099821;

    // aapt resource value: 0x7f0600ae
    public static final int color_text_red60 = 2131099822;

    // aapt resource value: 0x7f0600af
    public static final int common_colorBlacklight = 2131099823;

    // aapt resource value: 0x7f0600b0
    public static final int dark = 2131099824;

    // aapt resource value: 0x7f0600b1
    public static final int default_shadow_color = 2131099825;

    // aapt resource value: 0x7f0600b2
    public static final int default_shadowback_color = 2131099826;

    // aapt resource value: 0x7f0600b3
    public static final int design_bottom_navigation_shadow_color = 2131099827;

    // aapt resource value: 0x7f0600b4
    public static final int design_box_stroke_color = 2131099828;

    // aapt resource value: 0x7f0600b5
    public static final int design_dark_default_color_background = 2131099829;

    // aapt resource value: 0x7f0600b6
    public static final int design_dark_default_color_error = 2131099830;

    // aapt resource value: 0x7f0600b7
    public static final int design_dark_default_color_on_background = 2131099831;

    // aapt resource value: 0x7f0600b8
    public static final int design_dark_default_color_on_error = 2131099832;

    // aapt resource value: 0x7f0600b9
    public static final int design_dark_default_color_on_primary = 2131099833;

    // aapt resource value: 0x7f0600ba
    public static final int design_dark_default_color_on_secondary = 2131099834;

    // aapt resource value: 0x7f0600bb
    public static final int design_dark_default_color_on_surface = 2131099835;

    // aapt resource value: 0x7f0600bc
    public static final int design_dark_default_color_primary = 2131099836;

    // aapt resource value: 0x7f0600bd
    public static final int design_dark_default_color_primary_dark = 2131099837;

    // aapt resource value: 0x7f0600be
    public static final int design_dark_default_color_primary_variant = 2131099838;

    // aapt resource value: 0x7f0600bf
    public static final int design_dark_default_color_secondary = 2131099839;

    // aapt resource value: 0x7f0600c0
    public static final int design_dark_default_color_secondary_variant = 2131099840;

    // aapt resource value: 0x7f0600c1
    public static final int design_dark_default_color_surface = 2131099841;

    // aapt resource value: 0x7f0600c2
    public static final int design_default_color_background = 2131099842;

    // aapt resource value: 0x7f0600c3
    public static final int design_default_color_error = 2131099843;

    // aapt resource value: 0x7f0600c4
    public static final int design_default_color_on_background = 2131099844;

    // aapt resource value: 0x7f0600c5
    public static final int design_default_color_on_error = 2131099845;

    // aapt resource value: 0x7f0600c6
    public static final int design_default_color_on_primary = 2131099846;

    // aapt resource value: 0x7f0600c7
    public static final int design_default_color_on_secondary = 2131099847;

    // aapt resource value: 0x7f0600c8
    public static final int design_default_color_on_surface = 2131099848;

    // aapt resource value: 0x7f0600c9
    public static final int design_default_color_primary = 2131099849;

    // aapt resource value: 0x7f0600ca
    public static final int design_default_color_primary_dark = 2131099850;

    // aapt resource value: 0x7f0600cb
    public static final int design_default_color_primary_variant = 2131099851;

    // aapt resource value: 0x7f0600cc
    public static final int design_default_color_secondary = 2131099852;

    // aapt resource value: 0x7f0600cd
    public static final int design_default_color_secondary_variant = 2131099853;

    // aapt resource value: 0x7f0600ce
    public static final int design_default_color_surface = 2131099854;

    // aapt resource value: 0x7f0600cf
    public static final int design_error = 2131099855;

    // aapt resource value: 0x7f0600d0
    public static final int design_fab_shadow_end_color = 2131099856;

    // aapt resource value: 0x7f0600d1
    public static final int design_fab_shadow_mid_color = 2131099857;

    // aapt resource value: 0x7f0600d2
    public static final int design_fab_shadow_start_color = 2131099858;

    // aapt resource value: 0x7f0600d3
    public static final int design_fab_stroke_end_inner_color = 2131099859;

    // aapt resource value: 0x7f0600d4
    public static final int design_fab_stroke_end_outer_color = 2131099860;

    // aapt resource value: 0x7f0600d5
    public static final int design_fab_stroke_top_inner_color = 2131099861;

    // aapt resource value: 0x7f0600d6
    public static final int design_fab_stroke_top_outer_color = 2131099862;

    // aapt resource value: 0x7f0600d7
    public static final int design_icon_tint = 2131099863;

    // aapt resource value: 0x7f0600d8
    public static final int design_snackbar_background_color = 2131099864;

    // aapt resource value: 0x7f0600d9
    public static final int dialogBkgDark = 2131099865;

    // aapt resource value: 0x7f0600da
    public static final int dialogBkgIOSLight = 2131099866;

    // aapt resource value: 0x7f0600db
    public static final int dialogButtonBlueDark = 2131099867;

    // aapt resource value: 0x7f0600dc
    public static final int dialogButtonBlueDarkPress = 2131099868;

    // aapt resource value: 0x7f0600dd
    public static final int dialogButtonBlueLight = 2131099869;

    // aapt resource value: 0x7f0600de
    public static final int dialogButtonBlueLightPress = 2131099870;

    // aapt resource value: 0x7f0600df
    public static final int dialogButtonGrayDark = 2131099871;

    // aapt resource value: 0x7f0600e0
    public static final int dialogButtonGrayDarkPress = 2131099872;

    // aapt resource value: 0x7f0600e1
    public static final int dialogButtonGrayLight = 2131099873;

    // aapt resource value: 0x7f0600e2
    public static final int dialogButtonGrayLightPress = 2131099874;

    // aapt resource value: 0x7f0600e3
    public static final int dialogButtonIOSLightPress = 2131099875;

    // aapt resource value: 0x7f0600e4
    public static final int dialogButtonIOSNormal = 2131099876;

    // aapt resource value: 0x7f0600e5
    public static final int dialogButtonMIUITextGray = 2131099877;

    // aapt resource value: 0x7f0600e6
    public static final int dialogSplitIOSDark = 2131099878;

    // aapt resource value: 0x7f0600e7
    public static final int dialogSplitIOSLight = 2131099879;

    // aapt resource value: 0x7f0600e8
    public static final int dim_foreground_disabled_material_dark = 2131099880;

    // aapt resource value: 0x7f0600e9
    public static final int dim_foreground_disabled_material_light = 2131099881;

    // aapt resource value: 0x7f0600ea
    public static final int dim_foreground_material_dark = 2131099882;

    // aapt resource value: 0x7f0600eb
    public static final int dim_foreground_material_light = 2131099883;

    // aapt resource value: 0x7f0600ec
    public static final int empty = 2131099884;

    // aapt resource value: 0x7f0600ed
    public static final int error_color_material_dark = 2131099885;

    // aapt resource value: 0x7f0600ee
    public static final int error_color_material_light = 2131099886;

    // aapt resource value: 0x7f0600ef
    public static final int foreground_material_dark = 2131099887;

    // aapt resource value: 0x7f0600f0
    public static final int foreground_material_light = 2131099888;

    // aapt resource value: 0x7f0600f1
    public static final int goods_text_color_cb_filter = 2131099889;

    // aapt resource value: 0x7f0600f2
    public static final int highlighted_text_material_dark = 2131099890;

    // aapt resource value: 0x7f0600f3
    public static final int highlighted_text_material_light = 2131099891;

    // aapt resource value: 0x7f0600f4
    public static final int image_overlay_false = 2131099892;

    // aapt resource value: 0x7f0600f5
    public static final int image_overlay_true = 2131099893;

    // aapt resource value: 0x7f0600f6
    public static final int kongzueDarkBkgColor = 2131099894;

    // aapt resource value: 0x7f0600f7
    public static final int line_color = 2131099895;

    // aapt resource value: 0x7f0600f8
    public static final int line_divider = 2131099896;

    // aapt resource value: 0x7f0600f9
    public static final int list_divider = 2131099897;

    // aapt resource value: 0x7f0600fc
    public static final int mask_color = 2131099900;

    // aapt resource value: 0x7f0600fd
    public static final int materialDarkBackgroundColor = 2131099901;

    // aapt resource value: 0x7f0600fe
    public static final int materialDarkTextColor = 2131099902;

    // aapt resource value: 0x7f0600ff
    public static final int materialDarkTitleColor = 2131099903;

    // aapt resource value: 0x7f060100
    public static final int material_blue_grey_800 = 2131099904;

    // aapt resource value: 0x7f060101
    public static final int material_blue_grey_900 = 2131099905;

    // aapt resource value: 0x7f060102
    public static final int material_blue_grey_950 = 2131099906;

    // aapt resource value: 0x7f060103
    public static final int material_deep_teal_200 = 2131099907;

    // aapt resource value: 0x7f060104
    public static final int material_deep_teal_500 = 2131099908;

    // aapt resource value: 0x7f060105
    public static final int material_grey_100 = 2131099909;

    // aapt resource value: 0x7f060106
    public static final int material_grey_300 = 2131099910;

    // aapt resource value: 0x7f060107
    public static final int material_grey_50 = 2131099911;

    // aapt resource value: 0x7f060108
    public static final int material_grey_600 = 2131099912;

    // aapt resource value: 0x7f060109
    public static final int material_grey_800 = 2131099913;

    // aapt resource value: 0x7f06010a
    public static final int material_grey_850 = 2131099914;

    // aapt resource value: 0x7f06010b
    public static final int material_grey_900 = 2131099915;

    // aapt resource value: 0x7f06010c
    public static final int material_on_background_disabled = 2131099916;

    // aapt resource value: 0x7f06010d
    public static final int material_on_background_emphasis_high_type = 2131099917;

    // aapt resource value: 0x7f06010e
    public static final int material_on_background_emphasis_medium = 2131099918;

    // aapt resource value: 0x7f06010f
    public static final int material_on_primary_disabled = 2131099919;

    // aapt resource value: 0x7f060110
    public static final int material_on_primary_emphasis_high_type = 2131099920;

    // aapt resource value: 0x7f060111
    public static final int material_on_primary_emphasis_medium = 2131099921;

    // aapt resource value: 0x7f060112
    public static final int material_on_surface_disabled = 2131099922;

    // aapt resource value: 0x7f060113
    public static final int material_on_surface_emphasis_high_type = 2131099923;

    // aapt resource value: 0x7f060114
    public static final int material_on_surface_emphasis_medium = 2131099924;

    // aapt resource value: 0x7f060115
    public static final int md_btn_selected = 2131099925;

    // aapt resource value: 0x7f060116
    public static final int md_btn_selected_dark = 2131099926;

    // aapt resource value: 0x7f060117
    public static final int md_divider_black = 2131099927;

    // aapt resource value: 0x7f060118
    public static final int md_divider_white = 2131099928;

    // aapt resource value: 0x7f060119
    public static final int md_edittext_error = 2131099929;

    // aapt resource value: 0x7f06011a
    public static final int md_material_blue_600 = 2131099930;

    // aapt resource value: 0x7f06011b
    public static final int md_material_blue_800 = 2131099931;

    // aapt resource value: 0x7f06011c
    public static final int menuSplitSpaceKongzue = 2131099932;

    // aapt resource value: 0x7f06011d
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099933;

    // aapt resource value: 0x7f06011e
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099934;

    // aapt resource value: 0x7f06011f
    public static final int mtrl_bottom_nav_item_tint = 2131099935;

    // aapt resource value: 0x7f060120
    public static final int mtrl_bottom_nav_ripple_color = 2131099936;

    // aapt resource value: 0x7f060121
    public static final int mtrl_btn_bg_color_selector = 2131099937;

    // aapt resource value: 0x7f060122
    public static final int mtrl_btn_ripple_color = 2131099938;

    // aapt resource value: 0x7f060123
    public static final int mtrl_btn_stroke_color_selector = 2131099939;

    // aapt resource value: 0x7f060124
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099940;

    // aapt resource value: 0x7f060125
    public static final int mtrl_btn_text_btn_ripple_color = 2131099941;

    // aapt resource value: 0x7f060126
    public static final int mtrl_btn_text_color_disabled = 2131099942;

    // aapt resource value: 0x7f060127
    public static final int mtrl_btn_text_color_selector = 2131099943;

    // aapt resource value: 0x7f060128
    public static final int mtrl_btn_transparent_bg_color = 2131099944;

    // aapt resource value: 0x7f060129
    public static final int mtrl_calendar_item_stroke_color = 2131099945;

    // aapt resource value: 0x7f06012a
    public static final int mtrl_calendar_selected_range = 2131099946;

    // aapt resource value: 0x7f06012b
    public static final int mtrl_card_view_foreground = 2131099947;

    // aapt resource value: 0x7f06012c
    public static final int mtrl_card_view_ripple = 2131099948;

    // aapt resource value: 0x7f06012d
    public static final int mtrl_chip_background_color = 2131099949;

    // aapt resource value: 0x7f06012e
    public static final int mtrl_chip_close_icon_tint = 2131099950;

    // aapt resource value: 0x7f06012f
    public static final int mtrl_chip_ripple_color = 2131099951;

    // aapt resource value: 0x7f060130
    public static final int mtrl_chip_surface_color = 2131099952;

    // aapt resource value: 0x7f060131
    public static final int mtrl_chip_text_color = 2131099953;

    // aapt resource value: 0x7f060132
    public static final int mtrl_choice_chip_background_color = 2131099954;

    // aapt resource value: 0x7f060133
    public static final int mtrl_choice_chip_ripple_color = 2131099955;

    // aapt resource value: 0x7f060134
    public static final int mtrl_choice_chip_text_color = 2131099956;

    // aapt resource value: 0x7f060135
    public static final int mtrl_error = 2131099957;

    // aapt resource value: 0x7f060136
    public static final int mtrl_extended_fab_bg_color_selector = 2131099958;

    // aapt resource value: 0x7f060137
    public static final int mtrl_extended_fab_ripple_color = 2131099959;

    // aapt resource value: 0x7f060138
    public static final int mtrl_extended_fab_text_color_selector = 2131099960;

    // aapt resource value: 0x7f060139
    public static final int mtrl_fab_ripple_color = 2131099961;

    // aapt resource value: 0x7f06013a
    public static final int mtrl_filled_background_color = 2131099962;

    // aapt resource value: 0x7f06013b
    public static final int mtrl_filled_icon_tint = 2131099963;

    // aapt resource value: 0x7f06013c
    public static final int mtrl_filled_stroke_color = 2131099964;

    // aapt resource value: 0x7f06013d
    public static final int mtrl_indicator_text_color = 2131099965;

    // aapt resource value: 0x7f06013e
    public static final int mtrl_navigation_item_background_color = 2131099966;

    // aapt resource value: 0x7f06013f
    public static final int mtrl_navigation_item_icon_tint = 2131099967;

    // aapt resource value: 0x7f060140
    public static final int mtrl_navigation_item_text_color = 2131099968;

    // aapt resource value: 0x7f060141
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099969;

    // aapt resource value: 0x7f060142
    public static final int mtrl_outlined_icon_tint = 2131099970;

    // aapt resource value: 0x7f060143
    public static final int mtrl_outlined_stroke_color = 2131099971;

    // aapt resource value: 0x7f060144
    public static final int mtrl_popupmenu_overlay_color = 2131099972;

    // aapt resource value: 0x7f060145
    public static final int mtrl_scrim_color = 2131099973;

    // aapt resource value: 0x7f060146
    public static final int mtrl_tabs_colored_ripple_color = 2131099974;

    // aapt resource value: 0x7f060147
    public static final int mtrl_tabs_icon_color_selector = 2131099975;

    // aapt resource value: 0x7f060148
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099976;

    // aapt resource value: 0x7f060149
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099977;

    // aapt resource value: 0x7f06014a
    public static final int mtrl_tabs_ripple_color = 2131099978;

    // aapt resource value: 0x7f06014b
    public static final int mtrl_text_btn_text_color_selector = 2131099979;

    // aapt resource value: 0x7f06014c
    public static final int mtrl_textinput_default_box_stroke_color = 2131099980;

    // aapt resource value: 0x7f06014d
    public static final int mtrl_textinput_disabled_color = 2131099981;

    // aapt resource value: 0x7f06014e
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099982;

    // aapt resource value: 0x7f06014f
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099983;

    // aapt resource value: 0x7f060150
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099984;

    // aapt resource value: 0x7f060151
    public static final int notificationError = 2131099985;

    // aapt resource value: 0x7f060152
    public static final int notificationFinish = 2131099986;

    // aapt resource value: 0x7f060153
    public static final int notificationNormal = 2131099987;

    // aapt resource value: 0x7f060154
    public static final int notificationTipTextColorMaterial = 2131099988;

    // aapt resource value: 0x7f060155
    public static final int notificationWarning = 2131099989;

    // aapt resource value: 0x7f060156
    public static final int notification_action_color_filter = 2131099990;

    // aapt resource value: 0x7f060157
    public static final int notification_icon_bg_color = 2131099991;

    // aapt resource value: 0x7f060158
    public static final int notification_material_background_media_default_color = 2131099992;

    // aapt resource value: 0x7f060159
    public static final int pickerview_bgColor_default = 2131099993;

    // aapt resource value: 0x7f06015a
    public static final int pickerview_bgColor_overlay = 2131099994;

    // aapt resource value: 0x7f06015b
    public static final int pickerview_bg_topbar = 2131099995;

    // aapt resource value: 0x7f06015c
    public static final int pickerview_timebtn_nor = 2131099996;

    // aapt resource value: 0x7f06015d
    public static final int pickerview_timebtn_pre = 2131099997;

    // aapt resource value: 0x7f06015e
    public static final int pickerview_topbar_title = 2131099998;

    // aapt resource value: 0x7f06015f
    public static final int pickerview_wheelview_textcolor_center = 2131099999;

    // aapt resource value: 0x7f060160
    public static final int pickerview_wheelview_textcolor_divider = 2131100000;

    // aapt resource value: 0x7f060161
    public static final int pickerview_wheelview_textcolor_out = 2131100001;

    // aapt resource value: 0x7f060162
    public static final int picture_list_text_color = 2131100002;

    // aapt resource value: 0x7f060163
    public static final int picture_preview_text_color = 2131100003;

    // aapt resource value: 0x7f060164
    public static final int preference_fallback_accent_color = 2131100004;

    // aapt resource value: 0x7f060165
    public static final int primary_dark_material_dark = 2131100005;

    // aapt resource value: 0x7f060166
    public static final int primary_dark_material_light = 2131100006;

    // aapt resource value: 0x7f060167
    public static final int primary_material_dark = 2131100007;

    // aapt resource value: 0x7f060168
    public static final int primary_material_light = 2131100008;

    // aapt resource value: 0x7f060169
    public static final int primary_text_default_material_dark = 2131100009;

    // aapt resource value: 0x7f06016a
    public static final int primary_text_default_material_light = 2131100010;

    // aapt resource value: 0x7f06016b
    public static final int primary_text_disabled_material_dark = 2131100011;

    // aapt resource value: 0x7f06016c
    public static final int primary_text_disabled_material_light = 2131100012;

    // aapt resource value: 0x7f06016d
    public static final int progress_view_background_color = 2131100013;

    // aapt resource value: 0x7f06016e
    public static final int progress_view_progress_color = 2131100014;

    // aapt resource value: 0x7f06016f
    public static final int ripple_material_dark = 2131100015;

    // aapt resource value: 0x7f060170
    public static final int ripple_material_light = 2131100016;

    // aapt resource value: 0x7f060171
    public static final int secondary_text_default_material_dark = 2131100017;

    // aapt resource value: 0x7f060172
    public static final int secondary_text_default_material_light = 2131100018;

    // aapt resource value: 0x7f060173
    public static final int secondary_text_disabled_material_dark = 2131100019;

    // aapt resource value: 0x7f060174
    public static final int secondary_text_disabled_material_light = 2131100020;

    // aapt resource value: 0x7f060175
    public static final int shadow_color = 2131100021;

    // aapt resource value: 0x7f060176
    public static final int switch_thumb_disabled_material_dark = 2131100022;

    // aapt resource value: 0x7f060177
    public static final int switch_thumb_disabled_material_light = 2131100023;

    // aapt resource value: 0x7f060178
    public static final int switch_thumb_material_dark = 2131100024;

    // aapt resource value: 0x7f060179
    public static final int switch_thumb_material_light = 2131100025;

    // aapt resource value: 0x7f06017a
    public static final int switch_thumb_normal_material_dark = 2131100026;

    // aapt resource value: 0x7f06017b
    public static final int switch_thumb_normal_material_light = 2131100027;

    // aapt resource value: 0x7f06017c
    public static final int tab_color_false = 2131100028;

    // aapt resource value: 0x7f06017d
    public static final int tab_color_true = 2131100029;

    // aapt resource value: 0x7f06017e
    public static final int tab_selector_color = 2131100030;

    // aapt resource value: 0x7f06017f
    public static final int tab_selector_segment_title_color = 2131100031;

    // aapt resource value: 0x7f060180
    public static final int test_mtrl_calendar_day = 2131100032;

    // aapt resource value: 0x7f060181
    public static final int test_mtrl_calendar_day_selected = 2131100033;

    // aapt resource value: 0x7f060182
    public static final int textColorPrimary = 2131100034;

    // aapt resource value: 0x7f060183
    public static final int tipTextColor = 2131100035;

    // aapt resource value: 0x7f060184
    public static final int tooltip_background_dark = 2131100036;

    // aapt resource value: 0x7f060185
    public static final int tooltip_background_light = 2131100037;

    // aapt resource value: 0x7f060186
    public static final int transparent = 2131100038;

    // aapt resource value: 0x7f060187
    public static final int transparent_39 = 2131100039;

    // aapt resource value: 0x7f060188
    public static final int transparent_50 = 2131100040;

    // aapt resource value: 0x7f060189
    public static final int transparent_75 = 2131100041;

    // aapt resource value: 0x7f06018a
    public static final int transparent_db = 2131100042;

    // aapt resource value: 0x7f06018b
    public static final int transparent_white = 2131100043;

    // aapt resource value: 0x7f06018c
    public static final int ucrop_color_crop_background = 2131100044;

    // aapt resource value: 0x7f06018d
    public static final int ucrop_color_default_crop_frame = 2131100045;

    // aapt resource value: 0x7f06018e
    public static final int ucrop_color_default_crop_grid = 2131100046;

    // aapt resource value: 0x7f06018f
    public static final int ucrop_color_default_dimmed = 2131100047;

    // aapt resource value: 0x7f060190
    public static final int ucrop_color_default_logo = 2131100048;

    // aapt resource value: 0x7f060191
    public static final int ucrop_color_grey = 2131100049;

    // aapt resource value: 0x7f060192
    public static final int ucrop_color_progress_wheel_line = 2131100050;

    // aapt resource value: 0x7f060193
    public static final int ucrop_color_statusbar = 2131100051;

    // aapt resource value: 0x7f060194
    public static final int ucrop_color_toolbar = 2131100052;

    // aapt resource value: 0x7f060195
    public static final int ucrop_color_toolbar_widget = 2131100053;

    // aapt resource value: 0x7f060196
    public static final int ucrop_color_widget = 2131100054;

    // aapt resource value: 0x7f060197
    public static final int ucrop_color_widget_active = 2131100055;

    // aapt resource value: 0x7f060198
    public static final int ucrop_color_widget_background = 2131100056;

    // aapt resource value: 0x7f060199
    public static final int ucrop_color_widget_text = 2131100057;

    // aapt resource value: 0x7f06019a
    public static final int ucrop_scale_text_view_selector = 2131100058;

    // aapt resource value: 0x7f06019b
    public static final int viewBackground = 2131100059;

    // aapt resource value: 0x7f06019c
    public static final int waitDialogBackgroundDark = 2131100060;

    // aapt resource value: 0x7f06019d
    public static final int waitDialogBackgroundLight = 2131100061;

    // aapt resource value: 0x7f06019e
    public static final int white = 2131100062;

    // aapt resource value: 0x7f06019f
    public static final int whiteAlpha10 = 2131100063;

    // aapt resource value: 0x7f0601a0
    public static final int whiteAlpha30 = 2131100064;

    // aapt resource value: 0x7f0601a1
    public static final int whiteAlpha50 = 2131100065;

    // aapt resource value: 0x7f0601a2
    public static final int windowBackground = 2131100066;

}
