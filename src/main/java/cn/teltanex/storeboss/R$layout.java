/*
 * Maps each name to a distinct int identifier through public static final constants on one final
 * class, so other code can refer to a layout by name instead of by number. The values run from
 * 2130903040 to 2130903405 in steps of exactly one. They follow the ascending character order of
 * their names, so each value equals 2130903040 plus the constant's zero-based position in the
 * list, and no two constants share a value. The class has no methods and no instance state. Its
 * only behaviour is the public no-argument constructor, which builds an empty instance.
 */
package cn.teltanex.storeboss;

/**
 * Every field is a public static final int set from a constant expression, so Java treats it as a
 * constant variable. Referencing classes copy the number into their own code when compiled, and
 * the field may appear as a switch case label. A changed value here therefore reaches only classes
 * compiled again against this one.
 */
public final class R$layout {
    /**
     * This is the first and lowest value, 2130903040, and each later constant is this plus its
     * zero-based position. For example, abc_action_bar_up_container at position 1 holds
     * 2130903041. The abc_ names run from here to abc_simple_dropdown_hint at 2130903062, 23
     * entries in all.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    /**
     * The abc_activity_chooser_ names come after every abc_action_ name because action and
     * activity first differ at the fifth letter, where o sorts before v. That places them at
     * 2130903047 through 2130903049.
     */
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout = 2130903050;
    public static final int abc_list_menu_item_checkbox = 2130903051;
    public static final int abc_list_menu_item_icon = 2130903052;
    public static final int abc_list_menu_item_layout = 2130903053;
    public static final int abc_list_menu_item_radio = 2130903054;
    public static final int abc_popup_menu_item_layout = 2130903055;
    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple = 2130903057;
    public static final int abc_screen_simple_overlay_action_mode = 2130903058;
    public static final int abc_screen_toolbar = 2130903059;
    public static final int abc_search_dropdown_item_icons_2line = 2130903060;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;
    /**
     * The activity_ names start here at 2130903063, which is 2130903040 plus the 23 entries before
     * it. They end with activity_yesterday_valid_consultation at 2130903179, 117 constants in a
     * row. In this ordering an underscore sorts before any lowercase letter, so
     * activity_b_confirm_order (2130903073) precedes activity_bbx (2130903074).
     */
    public static final int activity_aboutus = 2130903063;
    public static final int activity_add_tag = 2130903064;
    public static final int activity_add_yaodian_dianzhang = 2130903065;
    public static final int activity_admin_choose_good = 2130903066;
    public static final int activity_admin_editpromotion = 2130903067;
    public static final int activity_admin_editzengpromotion = 2130903068;
    public static final int activity_admin_editzupromotion = 2130903069;
    public static final int activity_admin_muti_choose_good = 2130903070;
    public static final int activity_admin_search_good = 2130903071;
    public static final int activity_apply_close_order = 2130903072;
    public static final int activity_b_confirm_order = 2130903073;
    public static final int activity_bbx = 2130903074;
    public static final int activity_bind_account = 2130903075;
    public static final int activity_bound_alipay = 2130903076;
    public static final int activity_bound_bank_card = 2130903077;
    public static final int activity_bound_id_card = 2130903078;
    /**
     * The activity_c_ names follow every activity_b name and precede activity_check_goods at
     * 2130903098, because the underscore after c sorts before h. The run covers 2130903079 through
     * 2130903097.
     */
    public static final int activity_c_bind_bank = 2130903079;
    public static final int activity_c_creat_order = 2130903080;
    public static final int activity_c_edit_address = 2130903081;
    public static final int activity_c_get_cash = 2130903082;
    public static final int activity_c_get_cash_detail = 2130903083;
    public static final int activity_c_get_cash_record = 2130903084;
    public static final int activity_c_goods_list = 2130903085;
    public static final int activity_c_income_amount = 2130903086;
    public static final int activity_c_income_index = 2130903087;
    public static final int activity_c_main = 2130903088;
    public static final int activity_c_order_detail = 2130903089;
    public static final int activity_c_receive_money = 2130903090;
    public static final int activity_c_return_money_status = 2130903091;
    public static final int activity_c_save_express_info = 2130903092;
    public static final int activity_c_search_order = 2130903093;
    public static final int activity_c_search_order_result = 2130903094;
    public static final int activity_c_select_store = 2130903095;
    public static final int activity_c_store_income = 2130903096;
    public static final int activity_c_store_order_list = 2130903097;
    public static final int activity_check_goods = 2130903098;
    public static final int activity_choose_drug = 2130903099;
    public static final int activity_choose_store = 2130903100;
    public static final int activity_city_select = 2130903101;
    public static final int activity_close_order_detail = 2130903102;
    public static final int activity_commit_feedback = 2130903103;
    public static final int activity_common_see_self_druglist = 2130903104;
    public static final int activity_complete_file = 2130903105;
    public static final int activity_confirm_order = 2130903106;
    public static final int activity_consult_income = 2130903107;
    public static final int activity_copy_promotion = 2130903108;
    public static final int activity_cutmain = 2130903109;
    public static final int activity_develop_switch = 2130903110;
    public static final int activity_edit_gift = 2130903111;
    public static final int activity_editzengpromotion_info = 2130903112;
    public static final int activity_employee_see_common_druglist = 2130903113;
    public static final int activity_fans = 2130903114;
    public static final int activity_feedback_detail = 2130903115;
    public static final int activity_feedback_list = 2130903116;
    public static final int activity_goods_check_list = 2130903117;
    public static final int activity_income_bill = 2130903118;
    public static final int activity_income_rules = 2130903119;
    public static final int activity_legal_notice = 2130903120;
    /**
     * As a worked check, activity_login sits at zero-based position 81, so its value is 2130903040
     * + 81 = 2130903121.
     */
    public static final int activity_login = 2130903121;
    public static final int activity_main = 2130903122;
    public static final int activity_me_defend_fans = 2130903123;
    public static final int activity_me_every_fans_group = 2130903124;
    public static final int activity_message = 2130903125;
    public static final int activity_message_reminder = 2130903126;
    public static final int activity_micro_community = 2130903127;
    public static final int activity_modify_nickname = 2130903128;
    public static final int activity_my_account = 2130903129;
    public static final int activity_my_collection = 2130903130;
    public static final int activity_my_income = 2130903131;
    public static final int activity_my_own_order_drug_new_item = 2130903132;
    public static final int activity_my_store_edit = 2130903133;
    public static final int activity_my_store_photo = 2130903134;
    public static final int activity_order_detail = 2130903135;
    public static final int activity_order_list = 2130903136;
    public static final int activity_order_select = 2130903137;
    public static final int activity_photo_browse = 2130903138;
    public static final int activity_pic_select = 2130903139;
    public static final int activity_post_detail = 2130903140;
    public static final int activity_post_filter = 2130903141;
    public static final int activity_promotion = 2130903142;
    public static final int activity_promotion_detail = 2130903143;
    public static final int activity_qualification = 2130903144;
    public static final int activity_receive_money = 2130903145;
    public static final int activity_refind_password = 2130903146;
    public static final int activity_refind_password_result = 2130903147;
    public static final int activity_register = 2130903148;
    public static final int activity_register_input_code = 2130903149;
    public static final int activity_register_input_password = 2130903150;
    public static final int activity_register_progress = 2130903151;
    public static final int activity_register_success = 2130903152;
    public static final int activity_reset_password = 2130903153;
    public static final int activity_return_money_status = 2130903154;
    public static final int activity_sales_order_list = 2130903155;
    public static final int activity_scan_goods = 2130903156;
    public static final int activity_search_store_promotion = 2130903157;
    public static final int activity_search_tag = 2130903158;
    public static final int activity_setpassword = 2130903159;
    public static final int activity_setting = 2130903160;
    public static final int activity_simple_me = 2130903161;
    public static final int activity_store_buy_b = 2130903162;
    public static final int activity_store_buy_b_list = 2130903163;
    public static final int activity_store_buy_yb = 2130903164;
    public static final int activity_store_certs = 2130903165;
    public static final int activity_store_order_item = 2130903166;
    public static final int activity_store_tag = 2130903167;
    public static final int activity_test_edit = 2130903168;
    public static final int activity_userinfo = 2130903169;
    public static final int activity_with_comment = 2130903170;
    public static final int activity_withdraw_cash = 2130903171;
    public static final int activity_withdraw_cash_detail = 2130903172;
    public static final int activity_withdraw_cash_record = 2130903173;
    public static final int activity_write_post = 2130903174;
    public static final int activity_yb_confirm_order = 2130903175;
    public static final int activity_yesterday_comment = 2130903176;
    public static final int activity_yesterday_income = 2130903177;
    public static final int activity_yesterday_invalid_consult = 2130903178;
    public static final int activity_yesterday_valid_consultation = 2130903179;
    /**
     * add_yaodian_time_dialog sorts after every activity_ name because ad follows ac. It therefore
     * takes the next value, 2130903180, directly after 2130903179.
     */
    public static final int add_yaodian_time_dialog = 2130903180;
    /**
     * The btg_ names occupy 13 consecutive values, 2130903181 through 2130903193. btg_activity
     * comes first because activity sorts before fragment and view.
     */
    public static final int btg_activity = 2130903181;
    public static final int btg_fragment_guide = 2130903182;
    public static final int btg_fragment_login = 2130903183;
    public static final int btg_fragment_quick_signin = 2130903184;
    public static final int btg_fragment_report = 2130903185;
    public static final int btg_fragment_tag_edit = 2130903186;
    public static final int btg_view_fab_action = 2130903187;
    public static final int btg_view_fab_bg = 2130903188;
    public static final int btg_view_global_progress = 2130903189;
    public static final int btg_view_member = 2130903190;
    public static final int btg_view_priority_pick = 2130903191;
    public static final int btg_view_quick_signin = 2130903192;
    public static final int btg_view_tag_state = 2130903193;
    /**
     * cert_item (2130903194) precedes cert_item_footview (2130903195) because a name sorts before
     * any longer name that begins with it.
     */
    public static final int cert_item = 2130903194;
    public static final int cert_item_footview = 2130903195;
    /**
     * The chat_ names fill 27 consecutive values, 2130903196 through 2130903222. Within them
     * chat_receiver_text sits at 2130903211 and chat_send_text at 2130903220, nine apart, because
     * three extra receiver names fall between.
     */
    public static final int chat_layout_employee = 2130903196;
    public static final int chat_layout_order_manager = 2130903197;
    public static final int chat_layout_weixin = 2130903198;
    public static final int chat_layout_zy = 2130903199;
    public static final int chat_new_receiver_order = 2130903200;
    public static final int chat_no_response_tip = 2130903201;
    public static final int chat_receiver_comment_content = 2130903202;
    public static final int chat_receiver_druglist = 2130903203;
    public static final int chat_receiver_employee = 2130903204;
    public static final int chat_receiver_info = 2130903205;
    public static final int chat_receiver_order = 2130903206;
    public static final int chat_receiver_pic = 2130903207;
    public static final int chat_receiver_qiu_comment = 2130903208;
    public static final int chat_receiver_qiu_focus = 2130903209;
    public static final int chat_receiver_qiu_share = 2130903210;
    public static final int chat_receiver_text = 2130903211;
    public static final int chat_receiver_weihu_employee = 2130903212;
    public static final int chat_send_comment_content = 2130903213;
    public static final int chat_send_druglist = 2130903214;
    public static final int chat_send_info = 2130903215;
    public static final int chat_send_pic = 2130903216;
    public static final int chat_send_qiu_comment = 2130903217;
    public static final int chat_send_qiu_focus = 2130903218;
    public static final int chat_send_qiu_share = 2130903219;
    public static final int chat_send_text = 2130903220;
    public static final int chat_tip = 2130903221;
    public static final int chat_user_list_item = 2130903222;
    /**
     * The choose_ entries take 2130903223 and 2130903224, placed after chat_user_list_item because
     * the third letter o follows a.
     */
    public static final int choose_drug_item = 2130903223;
    public static final int choose_good_list_layout = 2130903224;
    public static final int common_datetime = 2130903225;
    public static final int common_druglist_item = 2130903226;
    /**
     * The name sorts by its spelling as it stands. Its durglist follows druglist because u comes
     * after r, giving 2130903227, one past common_druglist_item.
     */
    public static final int common_durglist_footview = 2130903227;
    public static final int date_dialog = 2130903228;
    public static final int dialog_c_goods_list = 2130903229;
    public static final int dialog_changeprice = 2130903230;
    public static final int dialog_close_order_reason = 2130903231;
    public static final int dialog_express_list = 2130903232;
    public static final int dialog_yb_rule = 2130903233;
    /**
     * The drug_ names take 2130903234 and 2130903235, after the dialog_ run that ends at
     * 2130903233, since r follows i.
     */
    public static final int drug_activity_druglist_by_symptom = 2130903234;
    public static final int drug_detail_coupon_item = 2130903235;
    public static final int employee_edit_druglist_item = 2130903236;
    public static final int employee_list_item = 2130903237;
    public static final int filter_good_list_layout = 2130903238;
    /**
     * The footview_ names hold 2130903239 to 2130903241. footview_confirm_c_order precedes
     * footview_confirm_order because c sorts before o after the shared prefix.
     */
    public static final int footview_b_confirm_order = 2130903239;
    public static final int footview_confirm_c_order = 2130903240;
    public static final int footview_confirm_order = 2130903241;
    /**
     * The fragment_ names take ten consecutive values, 2130903242 to 2130903251. They sort after
     * every footview_ name because r follows o.
     */
    public static final int fragment_byemail = 2130903242;
    public static final int fragment_byphone = 2130903243;
    public static final int fragment_community_list = 2130903244;
    public static final int fragment_income_order = 2130903245;
    public static final int fragment_income_order_all = 2130903246;
    public static final int fragment_income_order_yesterday = 2130903247;
    public static final int fragment_promotion_goods = 2130903248;
    public static final int fragment_promotion_info = 2130903249;
    public static final int fragment_store_promotion_info = 2130903250;
    public static final int fragment_store_promotion_preview = 2130903251;
    /**
     * freeze_money_dialog_layout at 2130903252 follows the fragment_ run, since fra sorts before
     * fre.
     */
    public static final int freeze_money_dialog_layout = 2130903252;
    public static final int gender_dialog = 2130903253;
    public static final int good_search_list_layout = 2130903254;
    public static final int grid_addtag_item = 2130903255;
    public static final int gridview_storecerts_item = 2130903256;
    public static final int gridview_storepic_item = 2130903257;
    public static final int headerview_income_all = 2130903258;
    public static final int headerview_income_yesterday = 2130903259;
    public static final int headerview_order_select = 2130903260;
    public static final int image_detail_fragment = 2130903261;
    public static final int image_detail_pager = 2130903262;
    public static final int include_main_data_item = 2130903263;
    public static final int include_pickerview_topbar = 2130903264;
    public static final int income_list_layout = 2130903265;
    public static final int income_rule_dialog = 2130903266;
    /**
     * index_1px precedes index_top_ad_item because the digit 1 sorts before any letter, giving
     * 2130903267 and 2130903268.
     */
    public static final int index_1px = 2130903267;
    public static final int index_top_ad_item = 2130903268;
    /**
     * The item_ names form the second-largest prefix run, 36 values from 2130903269 to 2130903304.
     * item_add_zupromotion comes before item_address because the underscore after add sorts before
     * r.
     */
    public static final int item_add_zupromotion = 2130903269;
    public static final int item_address = 2130903270;
    public static final int item_b_goods = 2130903271;
    public static final int item_c_amount = 2130903272;
    public static final int item_c_get_cash_record = 2130903273;
    public static final int item_c_goods_list = 2130903274;
    public static final int item_c_income = 2130903275;
    public static final int item_c_order_list = 2130903276;
    public static final int item_choose_clerk = 2130903277;
    public static final int item_close_order_pic = 2130903278;
    public static final int item_close_order_pic_edit = 2130903279;
    public static final int item_close_order_reason = 2130903280;
    public static final int item_confirm_order = 2130903281;
    public static final int item_drugdetail_employee = 2130903282;
    public static final int item_employee = 2130903283;
    public static final int item_employee_income = 2130903284;
    public static final int item_express = 2130903285;
    public static final int item_feedback = 2130903286;
    public static final int item_feedback_img = 2130903287;
    public static final int item_goods_check_list = 2130903288;
    public static final int item_homepage_menu = 2130903289;
    public static final int item_hotcity_grid = 2130903290;
    public static final int item_income = 2130903291;
    public static final int item_loading = 2130903292;
    public static final int item_me_my_collection = 2130903293;
    /**
     * item_order_status (2130903294) precedes item_orderdetail_good (2130903295) because the
     * underscore sorts before d.
     */
    public static final int item_order_status = 2130903294;
    public static final int item_orderdetail_good = 2130903295;
    public static final int item_photofolder = 2130903296;
    public static final int item_pic_select = 2130903297;
    public static final int item_pic_select_photograph = 2130903298;
    public static final int item_register_check_list = 2130903299;
    public static final int item_scangoods = 2130903300;
    public static final int item_search_location = 2130903301;
    public static final int item_store_buy_b = 2130903302;
    public static final int item_store_buy_b_list = 2130903303;
    public static final int item_store_buy_yb_list = 2130903304;
    /**
     * The layout_ names follow item_store_buy_yb_list (2130903304) because i precedes l, starting
     * at 2130903305.
     */
    public static final int layout_basepickerview = 2130903305;
    public static final int layout_other_image = 2130903306;
    public static final int list_community_layout = 2130903307;
    public static final int list_item_city = 2130903308;
    public static final int list_item_city_index = 2130903309;
    public static final int list_item_city_index_letter = 2130903310;
    public static final int list_item_city_location = 2130903311;
    public static final int list_item_hotcity_grid = 2130903312;
    public static final int list_my_concern_doctor_item = 2130903313;
    public static final int list_my_fans_item = 2130903314;
    public static final int list_position = 2130903315;
    public static final int list_tagresult_item = 2130903316;
    public static final int mall_info_detail_bottom_menu = 2130903317;
    /**
     * The me_ names take 19 values, 2130903318 to 2130903336. They come after
     * mall_info_detail_bottom_menu at 2130903317 because a sorts before e.
     */
    public static final int me_activity_add_sales_clerk = 2130903318;
    public static final int me_activity_defend_fans_list_item = 2130903319;
    public static final int me_activity_distribute_order = 2130903320;
    public static final int me_activity_edit_sales_clerk = 2130903321;
    public static final int me_activity_manage_sales_clerk = 2130903322;
    public static final int me_activity_my_own_order_detail = 2130903323;
    public static final int me_activity_my_own_order_drug_item = 2130903324;
    public static final int me_activity_my_own_order_item = 2130903325;
    public static final int me_activity_orders_accept_setting_new = 2130903326;
    public static final int me_activity_orders_accept_setting_time = 2130903327;
    public static final int me_activity_return_goods = 2130903328;
    public static final int me_activity_return_goods_item = 2130903329;
    public static final int me_activity_sales_clerk_list_item = 2130903330;
    public static final int me_activity_store_order_list = 2130903331;
    public static final int me_fragment_store_order_list_by_sales = 2130903332;
    public static final int me_fragment_store_order_list_by_sales_item = 2130903333;
    public static final int me_fragment_store_order_list_by_time = 2130903334;
    public static final int me_fragment_store_order_page = 2130903335;
    public static final int me_include_payway_and_cost = 2130903336;
    /**
     * The micro_community_ names precede miro_community_pop_layout (2130903339) because c sorts
     * before r at the third letter.
     */
    public static final int micro_community_popwindow_layout = 2130903337;
    public static final int micro_community_title_dialog_layout = 2130903338;
    public static final int miro_community_pop_layout = 2130903339;
    public static final int more_employee_list_item = 2130903340;
    public static final int muti_choose_good_list_layout = 2130903341;
    public static final int pickerview_options = 2130903342;
    public static final int pickerview_time = 2130903343;
    public static final int post_detail_comment_list_layout = 2130903344;
    public static final int post_detail_image_grid_layout = 2130903345;
    public static final int post_detail_list_header_layout = 2130903346;
    public static final int promotion_delete_dialog = 2130903347;
    public static final int promotion_gift_item = 2130903348;
    public static final int promotion_goods_item = 2130903349;
    /**
     * The pubblico_ names fill 22 values, 2130903350 to 2130903371. They sort before the
     * pull_to_refresh_ names because b comes before l at the third letter.
     */
    public static final int pubblico_activity_choose_location = 2130903350;
    public static final int pubblico_activity_webview = 2130903351;
    public static final int pubblico_activity_welcome = 2130903352;
    public static final int pubblico_addandsubview_dialog = 2130903353;
    public static final int pubblico_check_good = 2130903354;
    public static final int pubblico_choose_clerk = 2130903355;
    public static final int pubblico_common_dialog = 2130903356;
    public static final int pubblico_common_dialog_with_title = 2130903357;
    public static final int pubblico_common_longclick_dialog = 2130903358;
    public static final int pubblico_include_error_and_loading_layout = 2130903359;
    public static final int pubblico_include_title = 2130903360;
    public static final int pubblico_layout_detail_comments = 2130903361;
    public static final int pubblico_layout_detail_comments_item = 2130903362;
    public static final int pubblico_moremenupop = 2130903363;
    public static final int pubblico_moremenupop_item = 2130903364;
    public static final int pubblico_p_and_s_dialog = 2130903365;
    public static final int pubblico_pop_share = 2130903366;
    public static final int pubblico_share2sina_dialog = 2130903367;
    public static final int pubblico_take_photo = 2130903368;
    public static final int pubblico_update_dialog = 2130903369;
    public static final int pubblico_update_progress_dialog = 2130903370;
    public static final int pubblico_update_select_dialog = 2130903371;
    /**
     * The pull_to_refresh_ names take three values, 2130903372 to 2130903374. The footer entry
     * precedes both header entries because fo sorts before he.
     */
    public static final int pull_to_refresh_footer_load_more = 2130903372;
    public static final int pull_to_refresh_header_horizontal = 2130903373;
    public static final int pull_to_refresh_header_vertical = 2130903374;
    public static final int refund_dialog_layout = 2130903375;
    /**
     * select_status_dialog (2130903376) comes before selet_employee_dialog (2130903377), because c
     * sorts before t at the fifth letter.
     */
    public static final int select_status_dialog = 2130903376;
    public static final int selet_employee_dialog = 2130903377;
    public static final int sheild_post_list_layout = 2130903378;
    /**
     * The store_ names span 15 values, 2130903379 to 2130903393.
     * support_simple_spinner_dropdown_item follows at 2130903394 since t sorts before u.
     */
    public static final int store_activity_search_location = 2130903379;
    public static final int store_bbx_item = 2130903380;
    public static final int store_copy_promotion_item = 2130903381;
    public static final int store_detail = 2130903382;
    public static final int store_detail_model = 2130903383;
    public static final int store_detail_qualify_item = 2130903384;
    public static final int store_detail_yaodian_tags = 2130903385;
    public static final int store_detail_yaodian_tags_grid_item = 2130903386;
    public static final int store_goods_child_item = 2130903387;
    public static final int store_goods_father_item = 2130903388;
    public static final int store_location_headview = 2130903389;
    public static final int store_promotion_item = 2130903390;
    public static final int store_search_item = 2130903391;
    public static final int store_search_promotion_item = 2130903392;
    public static final int store_search_promotion_result_item = 2130903393;
    public static final int support_simple_spinner_dropdown_item = 2130903394;
    public static final int view_photofolder = 2130903395;
    public static final int with_comment_layout = 2130903396;
    public static final int withdraw_cash_record_layout = 2130903397;
    public static final int write_post_image_grid_layout = 2130903398;
    public static final int write_post_simple_tag_layout = 2130903399;
    /**
     * xlistview_footer (2130903400) precedes xlistview_header (2130903401), because f sorts before
     * h.
     */
    public static final int xlistview_footer = 2130903400;
    public static final int xlistview_header = 2130903401;
    /**
     * yaodian_activity_add_yaodian_week_select_popup sorts before the yesterday_ names since a
     * precedes e, taking 2130903402.
     */
    public static final int yaodian_activity_add_yaodian_week_select_popup = 2130903402;
    public static final int yesterday_comment_layout = 2130903403;
    public static final int yesterday_invalid_consult_layout = 2130903404;
    /**
     * This is the last and highest value, 2130903405, equal to 2130903040 + 365. The class
     * therefore holds 366 constants, each with its own value.
     */
    public static final int zu_promotion_item = 2130903405;

    /**
     * The constructor takes no arguments and sets nothing, since every field is static. An
     * instance carries no data, and the constants are read through the class name.
     */
    public R$layout() {
    }
}
