/*
 * Defines a flat table of 635 named int identifiers and nothing else: no methods, no instance
 * state and no order of calls to respect. Every field is a public static final int set from a
 * literal, so each is a compile-time constant that callers read as ResourceIds.name, can use as a
 * switch case label, and compare with ==. Names are sorted by character code, so uppercase-initial
 * names come first, and within a shared prefix uppercase letters and digits sort before the
 * underscore, which sorts before lowercase letters. The values rise in that same order with gaps,
 * so no two names share a value and neighbours in the list are not always one apart.
 */
package app.res2;

/**
 * Declared final with only static members, so callers always go through the class name. Each field
 * is a constant variable, so the compiler copies its literal value into every class that reads it.
 * After a value changes here, every class that uses it must be recompiled, or it keeps the old
 * number. The values span 2131296257 to 2131297438. That range holds 1182 possible numbers for 635
 * names, which leaves 547 numbers inside the range unused.
 */
public final class ResourceIds {
  /**
   * Lowest value in the table. The uppercase names BOTTOM, CENTER, LEFT, RIGHT and TOP each have a
   * lowercase twin further down with a different value. For example, BOTTOM is 2131296257 while
   * bottom is 2131296348, so the two spellings are not interchangeable, and picking the wrong case
   * still compiles.
   */
  public static final int BOTTOM = 2131296257;
  public static final int BOTTOM_END = 2131296258;
  public static final int BOTTOM_START = 2131296259;
  /**
   * The four BaseQuickAdapter_ names hold the consecutive values 2131296260 to 2131296263. They
   * sit after BOTTOM_START because the lowercase a in Base has a higher character code than the
   * uppercase O in BOTTOM.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296260;
  public static final int BaseQuickAdapter_dragging_support = 2131296261;
  public static final int BaseQuickAdapter_swiping_support = 2131296262;
  public static final int BaseQuickAdapter_viewholder_support = 2131296263;
  /**
   * Values here are not dense: CENTER is 2131296264 and the next name, FixedBehind, is 2131296267,
   * so 2131296265 and 2131296266 belong to no name in this table. A neighbouring identifier can
   * never be derived by adding or subtracting one.
   */
  public static final int CENTER = 2131296264;
  public static final int FixedBehind = 2131296267;
  public static final int FixedFront = 2131296268;
  public static final int LEFT = 2131296269;
  public static final int MatchLayout = 2131296271;
  public static final int RIGHT = 2131296272;
  public static final int Scale = 2131296275;
  public static final int TOP = 2131296276;
  public static final int TOP_END = 2131296277;
  public static final int TOP_START = 2131296278;
  /**
   * Last of the uppercase-initial names. Every name below starts with a lowercase letter, and the
   * lowercase block begins at 2131296280, one above this value.
   */
  public static final int Translate = 2131296279;
  public static final int accessibility_action_clickable_span = 2131296280;
  /**
   * The 32 accessibility_custom_action_ names from _0 to _31 fill the unbroken run 2131296281 to
   * 2131296312, but they are ordered by text rather than by number. _1 is 2131296282, _10 is
   * 2131296283 and _19 is 2131296292, and only then does _2 appear at 2131296293. So the
   * identifier for suffix n is not the _0 value plus n: for n equal to 2 that guess gives
   * 2131296283, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131296281;
  public static final int accessibility_custom_action_1 = 2131296282;
  public static final int accessibility_custom_action_10 = 2131296283;
  public static final int accessibility_custom_action_11 = 2131296284;
  public static final int accessibility_custom_action_12 = 2131296285;
  public static final int accessibility_custom_action_13 = 2131296286;
  public static final int accessibility_custom_action_14 = 2131296287;
  public static final int accessibility_custom_action_15 = 2131296288;
  public static final int accessibility_custom_action_16 = 2131296289;
  public static final int accessibility_custom_action_17 = 2131296290;
  public static final int accessibility_custom_action_18 = 2131296291;
  public static final int accessibility_custom_action_19 = 2131296292;
  /**
   * Here the text ordering is visible: _19 at 2131296292 is followed by _2 at 2131296293 and then
   * _20 at 2131296294. When one name is a prefix of the other, as _2 is of _20, the shorter one
   * sorts first.
   */
  public static final int accessibility_custom_action_2 = 2131296293;
  public static final int accessibility_custom_action_20 = 2131296294;
  public static final int accessibility_custom_action_21 = 2131296295;
  public static final int accessibility_custom_action_22 = 2131296296;
  public static final int accessibility_custom_action_23 = 2131296297;
  public static final int accessibility_custom_action_24 = 2131296298;
  public static final int accessibility_custom_action_25 = 2131296299;
  public static final int accessibility_custom_action_26 = 2131296300;
  public static final int accessibility_custom_action_27 = 2131296301;
  public static final int accessibility_custom_action_28 = 2131296302;
  public static final int accessibility_custom_action_29 = 2131296303;
  public static final int accessibility_custom_action_3 = 2131296304;
  public static final int accessibility_custom_action_30 = 2131296305;
  public static final int accessibility_custom_action_31 = 2131296306;
  public static final int accessibility_custom_action_4 = 2131296307;
  public static final int accessibility_custom_action_5 = 2131296308;
  public static final int accessibility_custom_action_6 = 2131296309;
  public static final int accessibility_custom_action_7 = 2131296310;
  public static final int accessibility_custom_action_8 = 2131296311;
  public static final int accessibility_custom_action_9 = 2131296312;
  /**
   * action0 sorts before action_bar because the digit 0 has a lower character code than the
   * underscore. The step up from 2131296312 to this value leaves 2131296313 unnamed.
   */
  public static final int action0 = 2131296314;
  public static final int action_bar = 2131296315;
  public static final int action_bar_activity_content = 2131296316;
  public static final int action_bar_container = 2131296317;
  public static final int action_bar_root = 2131296318;
  public static final int action_bar_spinner = 2131296319;
  public static final int action_bar_subtitle = 2131296320;
  public static final int action_bar_title = 2131296321;
  public static final int action_container = 2131296322;
  public static final int action_context_bar = 2131296323;
  public static final int action_divider = 2131296324;
  public static final int action_image = 2131296325;
  public static final int action_menu_divider = 2131296326;
  public static final int action_menu_presenter = 2131296327;
  public static final int action_mode_bar = 2131296328;
  public static final int action_mode_bar_stub = 2131296329;
  public static final int action_mode_close_button = 2131296330;
  public static final int action_text = 2131296331;
  public static final int actions = 2131296332;
  public static final int activity_chooser_view_content = 2131296333;
  public static final int add = 2131296334;
  public static final int alertTitle = 2131296335;
  /**
   * all_buttons at 2131296337 sorts ahead of always at 2131296338 because the underscore has a
   * lower character code than w. The number 2131296336, between alertTitle and all_buttons, is
   * unused.
   */
  public static final int all_buttons = 2131296337;
  public static final int always = 2131296338;
  public static final int async = 2131296341;
  public static final int auto = 2131296342;
  public static final int banner_view = 2131296343;
  public static final int beginning = 2131296345;
  public static final int bkg = 2131296346;
  public static final int blocking = 2131296347;
  public static final int bottom = 2131296348;
  /**
   * The box_ names from box_blur to box_zoom_activity take the sixteen consecutive values
   * 2131296350 to 2131296365, in alphabetical order of their suffixes.
   */
  public static final int box_blur = 2131296350;
  public static final int box_body = 2131296351;
  public static final int box_body_parent = 2131296352;
  public static final int box_button = 2131296353;
  public static final int box_cancel = 2131296354;
  public static final int box_custom = 2131296355;
  public static final int box_input = 2131296356;
  public static final int box_item = 2131296357;
  public static final int box_list = 2131296358;
  public static final int box_progress = 2131296359;
  public static final int box_root = 2131296360;
  public static final int box_scroller = 2131296361;
  public static final int box_share = 2131296362;
  public static final int box_tip = 2131296363;
  public static final int box_title = 2131296364;
  public static final int box_zoom_activity = 2131296365;
  /**
   * btnCancel and btnSubmit come before btn_buy because uppercase letters sort before the
   * underscore. Names that differ only by an underscore or by case are separate constants with
   * separate values: btn_cancel is 2131296370, while btnCancel is 2131296366.
   */
  public static final int btnCancel = 2131296366;
  public static final int btnSubmit = 2131296367;
  public static final int btn_buy = 2131296368;
  public static final int btn_cancel = 2131296370;
  public static final int btn_commit = 2131296372;
  public static final int btn_negative = 2131296377;
  public static final int btn_notic = 2131296378;
  public static final int btn_positive = 2131296382;
  public static final int btn_progress = 2131296383;
  public static final int btn_save_become_report = 2131296384;
  public static final int btn_selectNegative = 2131296385;
  public static final int btn_selectOther = 2131296386;
  public static final int btn_selectPositive = 2131296387;
  public static final int buffer = 2131296388;
  public static final int buttonPanel = 2131296389;
  public static final int camera = 2131296390;
  public static final int cancel = 2131296391;
  public static final int cancel_action = 2131296392;
  public static final int cancel_button = 2131296393;
  /**
   * Lowercase center is 2131296402, which is 138 above uppercase CENTER at 2131296264. Swapping
   * the case compiles but yields a different identifier, so a comparison against one never matches
   * the other.
   */
  public static final int center = 2131296402;
  public static final int ch_showpsd = 2131296406;
  public static final int check = 2131296408;
  public static final int checkbox = 2131296409;
  public static final int checked = 2131296410;
  public static final int chip = 2131296411;
  public static final int chip_group = 2131296412;
  public static final int chronometer = 2131296413;
  public static final int circle = 2131296414;
  public static final int circular = 2131296416;
  public static final int clear_text = 2131296417;
  public static final int collapseActionView = 2131296420;
  public static final int confirm = 2131296422;
  public static final int confirm_button = 2131296423;
  public static final int container = 2131296425;
  public static final int content = 2131296426;
  public static final int contentPanel = 2131296427;
  public static final int content_container = 2131296428;
  public static final int content_view = 2131296429;
  public static final int coordinator = 2131296430;
  public static final int custom = 2131296431;
  public static final int customPanel = 2131296432;
  public static final int cut = 2131296433;
  public static final int date_picker_actions = 2131296435;
  public static final int day = 2131296436;
  public static final int decor_content_parent = 2131296437;
  public static final int default_activity_button = 2131296438;
  public static final int design_bottom_sheet = 2131296439;
  public static final int design_menu_item_action_area = 2131296440;
  public static final int design_menu_item_action_area_stub = 2131296441;
  public static final int design_menu_item_text = 2131296442;
  public static final int design_navigation_view = 2131296443;
  public static final int determinate = 2131296446;
  public static final int dialog_button = 2131296447;
  public static final int disableHome = 2131296450;
  public static final int divider = 2131296451;
  public static final int dlg_content = 2131296455;
  public static final int dlg_title = 2131296456;
  public static final int dropdown_menu = 2131296460;
  public static final int dynamic = 2131296461;
  public static final int edit_query = 2131296462;
  public static final int edit_single = 2131296464;
  public static final int empty_retry_view = 2131296465;
  public static final int empty_view = 2131296466;
  public static final int empty_view_tv = 2131296467;
  public static final int end = 2131296468;
  public static final int end_padder = 2131296469;
  public static final int error_retry_view = 2131296472;
  public static final int error_view = 2131296473;
  public static final int error_view_tv = 2131296474;
  /**
   * The ten et_input_ score names hold the unbroken run 2131296482 to 2131296491, in alphabetical
   * order of the subject word from biological to technology. The run is contiguous only for these
   * ten names; et_search_content jumps to 2131296499.
   */
  public static final int et_input_biological_score = 2131296482;
  public static final int et_input_chemistry_score = 2131296483;
  public static final int et_input_chinese_score = 2131296484;
  public static final int et_input_english_score = 2131296485;
  public static final int et_input_geography_score = 2131296486;
  public static final int et_input_history_score = 2131296487;
  public static final int et_input_mathematics_score = 2131296488;
  public static final int et_input_physical_score = 2131296489;
  public static final int et_input_political_score = 2131296490;
  public static final int et_input_technology_score = 2131296491;
  public static final int et_search_content = 2131296499;
  public static final int expand_activities_button = 2131296502;
  public static final int expanded_menu = 2131296503;
  public static final int fade = 2131296504;
  public static final int fill = 2131296505;
  public static final int filled = 2131296508;
  public static final int filter_chip = 2131296509;
  public static final int first_image = 2131296510;
  public static final int fixed = 2131296512;
  public static final int fl_content = 2131296513;
  public static final int flow_layout = 2131296514;
  public static final int folder_list = 2131296515;
  public static final int forever = 2131296516;
  public static final int fragment_container_view_tag = 2131296517;
  public static final int ghost_view = 2131296518;
  public static final int ghost_view_holder = 2131296519;
  public static final int glide_custom_view_target_tag = 2131296521;
  public static final int gone = 2131296522;
  public static final int group_divider = 2131296523;
  public static final int home = 2131296526;
  public static final int homeAsUp = 2131296527;
  public static final int horizontal = 2131296528;
  public static final int hour = 2131296529;
  public static final int icon = 2131296530;
  public static final int icon_frame = 2131296531;
  public static final int icon_group = 2131296532;
  public static final int icon_type = 2131296533;
  /**
   * id_ll_ok and id_ll_root sort before ifRoom because d has a lower character code than f. Their
   * values, 2131296535 and 2131296536, sit just below ifRoom at 2131296538, with 2131296537 taken
   * by id_titleBar.
   */
  public static final int id_ll_ok = 2131296535;
  public static final int id_ll_root = 2131296536;
  public static final int id_titleBar = 2131296537;
  public static final int ifRoom = 2131296538;
  public static final int image = 2131296539;
  public static final int image_left = 2131296540;
  public static final int image_num = 2131296541;
  public static final int image_right = 2131296542;
  public static final int image_view_crop = 2131296543;
  public static final int image_view_state_aspect_ratio = 2131296544;
  public static final int image_view_state_rotate = 2131296545;
  public static final int image_view_state_scale = 2131296546;
  public static final int img_icon = 2131296549;
  public static final int img_material_slide_bar = 2131296550;
  public static final int img_split = 2131296552;
  public static final int img_tab = 2131296553;
  public static final int img_zoom_activity = 2131296554;
  /**
   * The three immersion_ names take the consecutive values 2131296555 to 2131296557, ordered by
   * the text after the prefix rather than by any grouping of their own.
   */
  public static final int immersion_fits_layout_overlap = 2131296555;
  public static final int immersion_navigation_bar_view = 2131296556;
  public static final int immersion_status_bar_view = 2131296557;
  public static final int indeterminate = 2131296558;
  public static final int indicator_container = 2131296560;
  public static final int info = 2131296561;
  public static final int info_number = 2131296562;
  public static final int info_text = 2131296563;
  public static final int invisible = 2131296564;
  public static final int italic = 2131296565;
  public static final int item_touch_helper_previous_elevation = 2131296566;
  public static final int iv_back_left = 2131296571;
  public static final int iv_clear = 2131296573;
  public static final int iv_close_dialog = 2131296575;
  public static final int iv_delete = 2131296577;
  public static final int iv_dot = 2131296578;
  public static final int iv_more = 2131296585;
  public static final int iv_photo = 2131296586;
  public static final int iv_picture = 2131296587;
  public static final int iv_play = 2131296588;
  public static final int iv_product = 2131296592;
  public static final int iv_select = 2131296594;
  public static final int iv_title_icon = 2131296598;
  public static final int iv_top_banner = 2131296599;
  public static final int labeled = 2131296603;
  public static final int largeLabel = 2131296604;
  /**
   * layoutHomeTopBar, layoutMgs and layoutSearch come before every layout_ name because uppercase
   * letters sort before the underscore. The values then jump from 2131296607 to 2131296614,
   * skipping six numbers.
   */
  public static final int layoutHomeTopBar = 2131296605;
  public static final int layoutMgs = 2131296606;
  public static final int layoutSearch = 2131296607;
  public static final int layout_apkinfo = 2131296614;
  public static final int layout_aspect_ratio = 2131296615;
  public static final int layout_bottom = 2131296617;
  public static final int layout_choose_school_section = 2131296630;
  public static final int layout_dialog_title = 2131296639;
  public static final int layout_fill_score = 2131296645;
  public static final int layout_grade_name = 2131296649;
  public static final int layout_home_empty = 2131296650;
  public static final int layout_instructions_for_use = 2131296651;
  public static final int layout_left = 2131296653;
  public static final int layout_right = 2131296682;
  public static final int layout_root = 2131296683;
  public static final int layout_rotate_wheel = 2131296684;
  public static final int layout_scale_wheel = 2131296685;
  public static final int layout_search = 2131296687;
  public static final int layout_search_top_bar = 2131296690;
  public static final int layout_search_words = 2131296691;
  public static final int layout_service_features = 2131296692;
  public static final int layout_top = 2131296699;
  public static final int left = 2131296703;
  public static final int left_back = 2131296704;
  public static final int line1 = 2131296705;
  public static final int line3 = 2131296706;
  public static final int listMode = 2131296708;
  public static final int list_item = 2131296709;
  public static final int list_menu = 2131296710;
  public static final int ll_check = 2131296718;
  public static final int ll_choose_city_pop = 2131296720;
  public static final int ll_exam_search = 2131296726;
  public static final int ll_header_content = 2131296731;
  public static final int ll_rec_section_header = 2131296745;
  public static final int ll_root = 2131296747;
  public static final int ll_sce_and_vf = 2131296748;
  public static final int ll_search = 2131296749;
  public static final int load_more_load_complete_view = 2131296756;
  public static final int load_more_load_end_view = 2131296757;
  public static final int load_more_load_fail_view = 2131296758;
  public static final int load_more_loading_view = 2131296759;
  public static final int loading = 2131296760;
  public static final int loading_progress = 2131296761;
  public static final int loading_text = 2131296762;
  public static final int loading_view = 2131296763;
  public static final int longImg = 2131296764;
  /**
   * mRecyclerViewHome at 2131296769 comes before manage_progressBar at 2131296776 because the
   * uppercase R sorts before the lowercase a.
   */
  public static final int mRecyclerViewHome = 2131296769;
  public static final int manage_progressBar = 2131296776;
  public static final int masked = 2131296777;
  /**
   * The three md_buttonDefault names hold 2131296779 to 2131296781 in the text order Negative,
   * Neutral, Positive.
   */
  public static final int md_buttonDefaultNegative = 2131296779;
  public static final int md_buttonDefaultNeutral = 2131296780;
  public static final int md_buttonDefaultPositive = 2131296781;
  /**
   * Each single-letter md_color name is followed by its Label and Value names on the next two
   * values, so md_colorA, md_colorALabel and md_colorAValue are 2131296782, 2131296783 and
   * 2131296784. The same triple pattern holds for B, G and R. Sort order places
   * md_colorChooserCustomFrame and md_colorIndicator between the triples.
   */
  public static final int md_colorA = 2131296782;
  public static final int md_colorALabel = 2131296783;
  public static final int md_colorAValue = 2131296784;
  public static final int md_colorB = 2131296785;
  public static final int md_colorBLabel = 2131296786;
  public static final int md_colorBValue = 2131296787;
  public static final int md_colorChooserCustomFrame = 2131296788;
  public static final int md_colorG = 2131296789;
  public static final int md_colorGLabel = 2131296790;
  public static final int md_colorGValue = 2131296791;
  public static final int md_colorIndicator = 2131296792;
  public static final int md_colorR = 2131296793;
  public static final int md_colorRLabel = 2131296794;
  public static final int md_colorRValue = 2131296795;
  public static final int md_content = 2131296796;
  public static final int md_contentListViewFrame = 2131296797;
  public static final int md_contentRecyclerView = 2131296798;
  public static final int md_contentScrollView = 2131296799;
  public static final int md_control = 2131296800;
  public static final int md_customViewFrame = 2131296801;
  public static final int md_grid = 2131296802;
  public static final int md_hexInput = 2131296803;
  public static final int md_icon = 2131296804;
  public static final int md_label = 2131296805;
  public static final int md_minMax = 2131296806;
  public static final int md_promptCheckbox = 2131296807;
  public static final int md_root = 2131296808;
  public static final int md_title = 2131296809;
  public static final int md_titleFrame = 2131296810;
  public static final int media_actions = 2131296811;
  public static final int menu_crop = 2131296812;
  public static final int menu_loader = 2131296813;
  public static final int message = 2131296814;
  public static final int middle = 2131296815;
  public static final int min = 2131296816;
  public static final int mini = 2131296817;
  public static final int month = 2131296818;
  public static final int month_grid = 2131296819;
  public static final int month_navigation_bar = 2131296820;
  public static final int month_navigation_fragment_toggle = 2131296821;
  public static final int month_navigation_next = 2131296822;
  public static final int month_navigation_previous = 2131296823;
  public static final int month_title = 2131296824;
  public static final int msg_red_point = 2131296826;
  /**
   * The mtrl_ names run unbroken from 2131296827 to 2131296846, twenty values for twenty names.
   * multiply follows at 2131296848, so 2131296847 is unused.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296827;
  public static final int mtrl_calendar_days_of_week = 2131296828;
  public static final int mtrl_calendar_frame = 2131296829;
  public static final int mtrl_calendar_main_pane = 2131296830;
  public static final int mtrl_calendar_months = 2131296831;
  public static final int mtrl_calendar_selection_frame = 2131296832;
  public static final int mtrl_calendar_text_input_frame = 2131296833;
  public static final int mtrl_calendar_year_selector_frame = 2131296834;
  public static final int mtrl_card_checked_layer_id = 2131296835;
  public static final int mtrl_child_content_container = 2131296836;
  public static final int mtrl_internal_children_alpha_tag = 2131296837;
  public static final int mtrl_picker_fullscreen = 2131296838;
  public static final int mtrl_picker_header = 2131296839;
  public static final int mtrl_picker_header_selection_text = 2131296840;
  public static final int mtrl_picker_header_title_and_selection = 2131296841;
  public static final int mtrl_picker_header_toggle = 2131296842;
  public static final int mtrl_picker_text_input_date = 2131296843;
  public static final int mtrl_picker_text_input_range_end = 2131296844;
  public static final int mtrl_picker_text_input_range_start = 2131296845;
  public static final int mtrl_picker_title_text = 2131296846;
  public static final int multiply = 2131296848;
  public static final int musicSeekBar = 2131296849;
  public static final int navigation_header_container = 2131296850;
  public static final int never = 2131296851;
  public static final int no_network_retry_view = 2131296853;
  public static final int no_network_view = 2131296854;
  public static final int no_network_view_tv = 2131296855;
  public static final int none = 2131296856;
  public static final int normal = 2131296857;
  public static final int notification_background = 2131296858;
  public static final int notification_main_column = 2131296859;
  public static final int notification_main_column_container = 2131296860;
  public static final int ntb = 2131296861;
  public static final int off = 2131296862;
  public static final int on = 2131296863;
  public static final int one_button_layout = 2131296864;
  public static final int one_confirm = 2131296865;
  /**
   * options1, options2 and options3 hold 2131296866 to 2131296868 in step with their digits. Here
   * the numeric suffix and the value order agree because each suffix is a single digit. tv_option1
   * to tv_option3 follow the same pattern at 2131297246 to 2131297248.
   */
  public static final int options1 = 2131296866;
  public static final int options2 = 2131296867;
  public static final int options3 = 2131296868;
  public static final int optionspicker = 2131296869;
  public static final int outline = 2131296870;
  public static final int outmost_container = 2131296871;
  public static final int packed = 2131296872;
  public static final int parallax = 2131296873;
  public static final int parent = 2131296874;
  public static final int parentPanel = 2131296875;
  public static final int parent_matrix = 2131296876;
  public static final int password_toggle = 2131296877;
  public static final int per_value = 2131296881;
  public static final int percent = 2131296882;
  public static final int picture_id_preview = 2131296885;
  public static final int picture_left_back = 2131296886;
  public static final int picture_recycler = 2131296887;
  public static final int picture_right = 2131296888;
  public static final int picture_title = 2131296889;
  public static final int picture_tv_cancel = 2131296890;
  public static final int picture_tv_img_num = 2131296891;
  public static final int picture_tv_ok = 2131296892;
  public static final int picture_tv_photo = 2131296893;
  public static final int picture_tv_video = 2131296894;
  public static final int pin = 2131296895;
  public static final int preview_image = 2131296897;
  public static final int preview_pager = 2131296898;
  public static final int progress = 2131296899;
  public static final int progressBar = 2131296900;
  public static final int progress_circular = 2131296902;
  public static final int progress_horizontal = 2131296904;
  public static final int progress_view = 2131296911;
  public static final int query = 2131296914;
  public static final int radio = 2131296915;
  public static final int rect_rounded = 2131296920;
  /**
   * recyclerView at 2131296921 and recycler_view at 2131296922 are adjacent values for two
   * spellings. Using one in place of the other compiles and silently refers to a different
   * identifier.
   */
  public static final int recyclerView = 2131296921;
  public static final int recycler_view = 2131296922;
  public static final int recycler_view_choose_grade = 2131296926;
  public static final int recycler_view_stage = 2131296943;
  /**
   * Lowercase right at 2131296947 is distinct from uppercase RIGHT at 2131296272. The lowercase
   * left, top and bottom follow the same pattern against their uppercase twins.
   */
  public static final int right = 2131296947;
  public static final int right_icon = 2131296948;
  public static final int right_side = 2131296949;
  public static final int rl_bottom = 2131296956;
  public static final int rl_first_image = 2131296961;
  public static final int rl_include_subject_choose_exam = 2131296962;
  public static final int rl_include_voluntary_filling = 2131296963;
  public static final int rl_picture_title = 2131296966;
  public static final int rl_price = 2131296967;
  public static final int rl_progress = 2131296970;
  public static final int rl_subject_choose_exam = 2131296976;
  public static final int rl_title = 2131296979;
  public static final int rl_voluntary_filling = 2131296981;
  public static final int rotate_scroll_wheel = 2131296982;
  public static final int rounded = 2131296983;
  public static final int rv_topbar = 2131296986;
  public static final int save_non_transition_alpha = 2131296987;
  public static final int save_overlay_view = 2131296988;
  /**
   * scale at 2131296989 and Scale at 2131296275 are separate constants. So are scrollView and
   * scroll_view a few lines below, whose values 2131296995 and 2131296996 differ by one.
   */
  public static final int scale = 2131296989;
  public static final int scale_scroll_wheel = 2131296990;
  public static final int screen = 2131296991;
  public static final int scrollIndicatorDown = 2131296993;
  public static final int scrollIndicatorUp = 2131296994;
  public static final int scrollView = 2131296995;
  public static final int scroll_view = 2131296996;
  public static final int scrollable = 2131296997;
  public static final int search_badge = 2131296999;
  public static final int search_bar = 2131297000;
  public static final int search_button = 2131297001;
  public static final int search_close_btn = 2131297002;
  public static final int search_edit_frame = 2131297003;
  public static final int search_go_btn = 2131297004;
  public static final int search_mag_icon = 2131297005;
  public static final int search_plate = 2131297006;
  public static final int search_src_text = 2131297007;
  public static final int search_voice_btn = 2131297009;
  public static final int second = 2131297010;
  public static final int seekbar = 2131297011;
  public static final int seekbar_value = 2131297012;
  public static final int select_bar_layout = 2131297013;
  public static final int select_dialog_listview = 2131297014;
  public static final int selected = 2131297015;
  public static final int sh_layout_test_root = 2131297016;
  public static final int shortcut = 2131297018;
  public static final int showCustom = 2131297019;
  public static final int showHome = 2131297020;
  public static final int showTitle = 2131297021;
  public static final int slide = 2131297023;
  public static final int smallLabel = 2131297024;
  public static final int smart_layout = 2131297025;
  public static final int snackbar_action = 2131297026;
  public static final int snackbar_text = 2131297027;
  public static final int spacer = 2131297030;
  public static final int spinner = 2131297031;
  public static final int split_action_bar = 2131297032;
  public static final int split_horizontal = 2131297033;
  public static final int split_vertical1 = 2131297034;
  public static final int split_vertical2 = 2131297035;
  public static final int spread = 2131297036;
  public static final int spread_inside = 2131297037;
  public static final int src_atop = 2131297038;
  public static final int src_in = 2131297039;
  public static final int src_over = 2131297040;
  /**
   * The five srl_classics_ names take the consecutive values 2131297041 to 2131297045. start
   * follows at 2131297047, so 2131297046 is unused.
   */
  public static final int srl_classics_arrow = 2131297041;
  public static final int srl_classics_center = 2131297042;
  public static final int srl_classics_progress = 2131297043;
  public static final int srl_classics_title = 2131297044;
  public static final int srl_classics_update = 2131297045;
  public static final int start = 2131297047;
  public static final int state_aspect_ratio = 2131297048;
  public static final int state_rotate = 2131297049;
  public static final int state_scale = 2131297050;
  public static final int status_bar_latest_event_content = 2131297051;
  public static final int statusbarutil_fake_status_bar_view = 2131297052;
  public static final int statusbarutil_translucent_view = 2131297053;
  public static final int stretch = 2131297054;
  public static final int submenuarrow = 2131297055;
  public static final int submit_area = 2131297056;
  public static final int switchWidget = 2131297057;
  public static final int tabMode = 2131297059;
  /**
   * The tag_ names mostly run in sequence, but the number between tag_screen_reader_focusable at
   * 2131297065 and tag_transition_group at 2131297067 is unused. This is another place where
   * adding one to a neighbour gives no name.
   */
  public static final int tag_accessibility_actions = 2131297061;
  public static final int tag_accessibility_clickable_spans = 2131297062;
  public static final int tag_accessibility_heading = 2131297063;
  public static final int tag_accessibility_pane_title = 2131297064;
  public static final int tag_screen_reader_focusable = 2131297065;
  public static final int tag_transition_group = 2131297067;
  public static final int tag_unhandled_key_event_manager = 2131297068;
  public static final int tag_unhandled_key_listeners = 2131297069;
  public static final int test_checkbox_android_button_tint = 2131297071;
  public static final int test_checkbox_app_button_tint = 2131297072;
  public static final int text = 2131297073;
  public static final int text2 = 2131297074;
  public static final int textSpacerNoButtons = 2131297076;
  public static final int textSpacerNoTitle = 2131297077;
  public static final int text_input_end_icon = 2131297080;
  public static final int text_input_start_icon = 2131297081;
  public static final int text_view_rotate = 2131297082;
  public static final int text_view_scale = 2131297083;
  public static final int textinput_counter = 2131297084;
  public static final int textinput_error = 2131297085;
  public static final int textinput_helper_text = 2131297086;
  public static final int time = 2131297087;
  public static final int timepicker = 2131297088;
  public static final int title = 2131297089;
  public static final int titleBar = 2131297090;
  public static final int titleDividerNoCustom = 2131297091;
  public static final int title_container = 2131297092;
  public static final int title_split_line = 2131297093;
  public static final int title_template = 2131297094;
  public static final int toolbar = 2131297095;
  public static final int toolbar_title = 2131297096;
  /**
   * Lowercase top is 2131297097 and uppercase TOP is 2131296276. TOP_START and TOP_END have no
   * lowercase twins in this table.
   */
  public static final int top = 2131297097;
  public static final int topPanel = 2131297098;
  public static final int top_view = 2131297101;
  public static final int touch_outside = 2131297102;
  public static final int transition_current_scene = 2131297103;
  public static final int transition_layout_save = 2131297104;
  public static final int transition_position = 2131297105;
  public static final int transition_scene_layoutid_cache = 2131297106;
  public static final int transition_transform = 2131297107;
  /**
   * tvTitle comes before every tv_ name. Within tv_, the capitalised tv_PlayPause, tv_Quit and
   * tv_Stop come before tv_back, because uppercase letters sort before lowercase letters.
   */
  public static final int tvTitle = 2131297109;
  public static final int tv_PlayPause = 2131297114;
  public static final int tv_Quit = 2131297115;
  public static final int tv_Stop = 2131297116;
  public static final int tv_back = 2131297129;
  public static final int tv_btn = 2131297130;
  public static final int tv_buy_and_completion_people_count = 2131297131;
  public static final int tv_cancel = 2131297133;
  public static final int tv_choose_grade = 2131297135;
  public static final int tv_content = 2131297149;
  public static final int tv_current_price = 2131297156;
  public static final int tv_duration = 2131297165;
  public static final int tv_empty = 2131297166;
  public static final int tv_ensure = 2131297167;
  public static final int tv_exam_status = 2131297181;
  public static final int tv_filed_name = 2131297185;
  public static final int tv_folder_name = 2131297188;
  public static final int tv_goto_exam = 2131297193;
  public static final int tv_grade = 2131297195;
  public static final int tv_grade_name = 2131297197;
  public static final int tv_header_title = 2131297203;
  public static final int tv_history_exam_tip_content = 2131297204;
  public static final int tv_img_num = 2131297206;
  public static final int tv_input_score = 2131297208;
  public static final int tv_instructions = 2131297209;
  public static final int tv_isGif = 2131297211;
  public static final int tv_long_chart = 2131297223;
  public static final int tv_more = 2131297229;
  public static final int tv_musicStatus = 2131297234;
  public static final int tv_musicTime = 2131297235;
  public static final int tv_musicTotal = 2131297236;
  public static final int tv_ok = 2131297245;
  public static final int tv_option1 = 2131297246;
  public static final int tv_option2 = 2131297247;
  public static final int tv_option3 = 2131297248;
  public static final int tv_original_price = 2131297261;
  public static final int tv_physical_chemistry = 2131297264;
  public static final int tv_product_name = 2131297269;
  public static final int tv_prompt = 2131297270;
  public static final int tv_result = 2131297285;
  public static final int tv_right = 2131297286;
  public static final int tv_search = 2131297297;
  public static final int tv_search_words = 2131297300;
  public static final int tv_segment_table_title = 2131297302;
  public static final int tv_service_features = 2131297305;
  public static final int tv_sign = 2131297307;
  /**
   * The tv_subject_ names are ordered alphabetically and their values rise from 2131297314. Unlike
   * the et_input_ score names, they are not one contiguous run.
   */
  public static final int tv_subject_chemistry = 2131297314;
  public static final int tv_subject_chinese = 2131297315;
  public static final int tv_subject_choose_exam = 2131297316;
  public static final int tv_subject_english = 2131297317;
  public static final int tv_subject_geography = 2131297318;
  public static final int tv_subject_history = 2131297319;
  /**
   * tv_subject_history is 2131297319 and tv_subject_mathematics is 2131297322, leaving 2131297320
   * and 2131297321 unnamed. One subject's value cannot be reached by stepping from another.
   */
  public static final int tv_subject_mathematics = 2131297322;
  public static final int tv_table_title = 2131297324;
  public static final int tv_tips = 2131297333;
  public static final int tv_title = 2131297334;
  public static final int tv_title_camera = 2131297335;
  public static final int tv_title_desc = 2131297336;
  public static final int tv_voluntary_filling = 2131297354;
  public static final int txt_dialog_tip = 2131297366;
  public static final int txt_dialog_title = 2131297367;
  public static final int txt_info = 2131297368;
  public static final int txt_input = 2131297369;
  public static final int txt_label = 2131297370;
  public static final int txt_message = 2131297371;
  public static final int txt_title = 2131297372;
  /**
   * The four ucrop names take the consecutive values 2131297373 to 2131297376, exactly as spelled
   * in their field names.
   */
  public static final int ucrop = 2131297373;
  public static final int ucrop_frame = 2131297374;
  public static final int ucrop_mulit_photobox = 2131297375;
  public static final int ucrop_photobox = 2131297376;
  public static final int unchecked = 2131297377;
  public static final int uniform = 2131297378;
  public static final int unlabeled = 2131297379;
  public static final int up = 2131297380;
  public static final int useLogo = 2131297381;
  public static final int video_view = 2131297384;
  public static final int view = 2131297385;
  public static final int view_banner_default = 2131297392;
  public static final int view_bottom = 2131297393;
  public static final int view_offset_helper = 2131297400;
  public static final int view_overlay = 2131297401;
  public static final int view_top = 2131297406;
  public static final int visible = 2131297408;
  public static final int visible_removing_fragment_view_tag = 2131297409;
  public static final int vw_line = 2131297417;
  /**
   * webView at 2131297423 and webview at 2131297429 differ only in the case of one letter and are
   * six apart. The uppercase V sorts first.
   */
  public static final int webView = 2131297423;
  public static final int webview = 2131297429;
  public static final int withText = 2131297430;
  public static final int wrap = 2131297431;
  public static final int wrap_content = 2131297432;
  public static final int wrapper_controls = 2131297433;
  public static final int wrapper_reset_rotate = 2131297434;
  public static final int wrapper_rotate_by_angle = 2131297435;
  public static final int wrapper_states = 2131297436;
  public static final int xbanner_pointId = 2131297437;
  /**
   * Highest value in the table. 2131297438 is 16186209 below Integer.MAX_VALUE, so every
   * identifier fits an int, but arithmetic on them can overflow: year + year wraps to -32372420.
   * Treat them as labels compared with ==, not as numbers to combine.
   */
  public static final int year = 2131297438;
}
