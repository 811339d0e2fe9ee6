/*
 * Maps string resource names to the int IDs that Android resource lookups such as
 * Resources.getString take, and holds nothing but constants. A lookup works only while each number
 * here matches an entry in the string table packaged with the same build. Every field is read
 * directly by name, and no method or state ties the fields together.
 */
package cn.teltanex.storeboss;

/**
 * Each field is a public static final int set to a constant expression, so the Java compiler
 * copies the number into every class that reads it. Changing a value here without recompiling
 * those readers leaves them holding the old number, which then names a different string or none,
 * and Resources.getString throws Resources.NotFoundException for an ID it cannot find.
 */
public final class R$string {
    /**
     * Fields are listed by name, not by value. This run of abc_ entries counts up by one from
     * 2131099648 to 2131099662, ending at abc_shareactionprovider_share_with_application, fifteen
     * IDs in all.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099649;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
    public static final int abc_action_bar_up_description = 2131099651;
    public static final int abc_action_menu_overflow_description = 2131099652;
    public static final int abc_action_mode_done = 2131099653;
    public static final int abc_activity_chooser_view_see_all = 2131099654;
    public static final int abc_activitychooserview_choose_application = 2131099655;
    public static final int abc_searchview_description_clear = 2131099656;
    public static final int abc_searchview_description_query = 2131099657;
    public static final int abc_searchview_description_search = 2131099658;
    public static final int abc_searchview_description_submit = 2131099659;
    public static final int abc_searchview_description_voice = 2131099660;
    public static final int abc_shareactionprovider_share_with = 2131099661;
    public static final int abc_shareactionprovider_share_with_application = 2131099662;
    /**
     * The sequence breaks here: abc_toolbar_collapse_description jumps to 2131099705. The values
     * 2131099663 to 2131099704 belong to the pull_to_refresh_ and btg_ fields further down, so
     * neighbouring names do not imply neighbouring numbers.
     */
    public static final int abc_toolbar_collapse_description = 2131099705;
    public static final int action_settings = 2131099706;
    public static final int app_name = 2131099707;
    /**
     * The btg_ fields occupy one unbroken run of 36 IDs, from 2131099669 for btg_global_cancel up
     * to 2131099704 for btg_tag_num_min.
     */
    public static final int btg_global_cancel = 2131099669;
    public static final int btg_global_confirm = 2131099670;
    public static final int btg_global_error = 2131099671;
    public static final int btg_global_got_it = 2131099672;
    /**
     * The four btg_guide_sub_ IDs are consecutive, 2131099673 to 2131099676. Arithmetic on them,
     * such as btg_guide_sub_0 plus 2 giving btg_guide_sub_2, works only while that adjacency
     * holds.
     */
    public static final int btg_guide_sub_0 = 2131099673;
    public static final int btg_guide_sub_1 = 2131099674;
    public static final int btg_guide_sub_2 = 2131099675;
    public static final int btg_guide_sub_3 = 2131099676;
    /**
     * The btg_login_ IDs run from 2131099677 to 2131099686. Each _empty entry sits directly after
     * its base name, for example btg_login_password_empty at 2131099682 follows btg_login_password
     * at 2131099681.
     */
    public static final int btg_login_captcha = 2131099677;
    public static final int btg_login_captcha_needed = 2131099678;
    public static final int btg_login_do = 2131099679;
    public static final int btg_login_failed = 2131099680;
    public static final int btg_login_password = 2131099681;
    public static final int btg_login_password_empty = 2131099682;
    public static final int btg_login_progress = 2131099683;
    public static final int btg_login_succeed = 2131099684;
    public static final int btg_login_username = 2131099685;
    public static final int btg_login_username_empty = 2131099686;
    public static final int btg_logout_confirm = 2131099687;
    public static final int btg_logout_do = 2131099688;
    public static final int btg_logout_my_issue = 2131099689;
    public static final int btg_logout_title = 2131099690;
    public static final int btg_quick_signin_del = 2131099691;
    public static final int btg_quick_signin_desc = 2131099692;
    public static final int btg_quick_signin_title = 2131099693;
    public static final int btg_report_discard_alert = 2131099694;
    public static final int btg_report_start = 2131099695;
    public static final int btg_report_tag_bug = 2131099696;
    public static final int btg_report_tag_hint = 2131099697;
    public static final int btg_report_tag_improve = 2131099698;
    public static final int btg_restart_log_title = 2131099699;
    public static final int btg_tag_menu_delete = 2131099700;
    public static final int btg_tag_menu_edit = 2131099701;
    public static final int btg_tag_menu_info = 2131099702;
    public static final int btg_tag_num_max = 2131099703;
    public static final int btg_tag_num_min = 2131099704;
    /**
     * From bt_cancel at 2131099708 onward, values rise by one per line in listing order through
     * xlistview_header_last_time at 2131099828. The only exception is the pull_to_refresh_ group
     * inside this stretch, which carries lower numbers.
     */
    public static final int bt_cancel = 2131099708;
    public static final int bt_confirm = 2131099709;
    public static final int city_list = 2131099710;
    public static final int hello_world = 2131099711;
    /**
     * The five me_store_decoration_block fields are consecutive, block1 at 2131099712 through
     * block5 at 2131099716.
     */
    public static final int me_store_decoration_block1 = 2131099712;
    public static final int me_store_decoration_block2 = 2131099713;
    public static final int me_store_decoration_block3 = 2131099714;
    public static final int me_store_decoration_block4 = 2131099715;
    public static final int me_store_decoration_block5 = 2131099716;
    /**
     * The eight pickerview_ IDs run from 2131099717 to 2131099724. pickerview_cancel and
     * pickerview_submit fall among the time-unit names because the ordering is alphabetical.
     */
    public static final int pickerview_cancel = 2131099717;
    public static final int pickerview_day = 2131099718;
    public static final int pickerview_hours = 2131099719;
    public static final int pickerview_minutes = 2131099720;
    public static final int pickerview_month = 2131099721;
    public static final int pickerview_seconds = 2131099722;
    public static final int pickerview_submit = 2131099723;
    public static final int pickerview_year = 2131099724;
    public static final int pubblico_network_exception = 2131099725;
    public static final int pubblico_nodata_exception = 2131099726;
    /**
     * The six pull_to_refresh_ fields are ordered by name but numbered out of that order. The
     * from_bottom_ trio holds 2131099666 to 2131099668, while the plain trio below holds the lower
     * 2131099663 to 2131099665, so code must not assume the first listed field is the smallest.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131099666;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099667;
    public static final int pull_to_refresh_from_bottom_release_label = 2131099668;
    public static final int pull_to_refresh_pull_label = 2131099663;
    public static final int pull_to_refresh_refreshing_label = 2131099664;
    public static final int pull_to_refresh_release_label = 2131099665;
    /**
     * The ssdk_ fields are 85 consecutive IDs, 2131099727 to 2131099811. Many pair a short name
     * with a matching _client_inavailable entry, written exactly as shown. Renaming either side
     * changes the identifier every referencing class compiles against.
     */
    public static final int ssdk_alipay = 2131099727;
    public static final int ssdk_alipay_client_inavailable = 2131099728;
    public static final int ssdk_baidutieba = 2131099729;
    public static final int ssdk_baidutieba_client_inavailable = 2131099730;
    public static final int ssdk_bluetooth = 2131099731;
    public static final int ssdk_douban = 2131099732;
    public static final int ssdk_dropbox = 2131099733;
    public static final int ssdk_email = 2131099734;
    public static final int ssdk_evernote = 2131099735;
    public static final int ssdk_facebook = 2131099736;
    public static final int ssdk_facebookmessenger = 2131099737;
    public static final int ssdk_facebookmessenger_client_inavailable = 2131099738;
    public static final int ssdk_flickr = 2131099739;
    public static final int ssdk_foursquare = 2131099740;
    /**
     * ssdk_google_plus_client_inavailable sorts before ssdk_googleplus because the underscore
     * orders ahead of the letter p. Here the _client_inavailable entry precedes the name it pairs
     * with, unlike the other pairs.
     */
    public static final int ssdk_google_plus_client_inavailable = 2131099741;
    public static final int ssdk_googleplus = 2131099742;
    public static final int ssdk_instagram = 2131099743;
    public static final int ssdk_instagram_client_inavailable = 2131099744;
    public static final int ssdk_instapager_email_or_password_incorrect = 2131099745;
    public static final int ssdk_instapager_login_html = 2131099746;
    public static final int ssdk_instapaper = 2131099747;
    public static final int ssdk_instapaper_email = 2131099748;
    public static final int ssdk_instapaper_login = 2131099749;
    public static final int ssdk_instapaper_logining = 2131099750;
    public static final int ssdk_instapaper_pwd = 2131099751;
    public static final int ssdk_kaixin = 2131099752;
    public static final int ssdk_kakaostory = 2131099753;
    public static final int ssdk_kakaostory_client_inavailable = 2131099754;
    public static final int ssdk_kakaotalk = 2131099755;
    public static final int ssdk_kakaotalk_client_inavailable = 2131099756;
    public static final int ssdk_laiwang = 2131099757;
    public static final int ssdk_laiwang_client_inavailable = 2131099758;
    public static final int ssdk_laiwangmoments = 2131099759;
    public static final int ssdk_line = 2131099760;
    public static final int ssdk_line_client_inavailable = 2131099761;
    public static final int ssdk_linkedin = 2131099762;
    public static final int ssdk_mingdao = 2131099763;
    public static final int ssdk_mingdao_share_content = 2131099764;
    public static final int ssdk_neteasemicroblog = 2131099765;
    /**
     * The ssdk_oks_ entries form a contiguous block of twelve, 2131099766 to 2131099777, inside
     * the larger ssdk_ run.
     */
    public static final int ssdk_oks_cancel = 2131099766;
    public static final int ssdk_oks_confirm = 2131099767;
    public static final int ssdk_oks_contacts = 2131099768;
    public static final int ssdk_oks_multi_share = 2131099769;
    public static final int ssdk_oks_pull_to_refresh = 2131099770;
    public static final int ssdk_oks_refreshing = 2131099771;
    public static final int ssdk_oks_release_to_refresh = 2131099772;
    public static final int ssdk_oks_share = 2131099773;
    public static final int ssdk_oks_share_canceled = 2131099774;
    public static final int ssdk_oks_share_completed = 2131099775;
    public static final int ssdk_oks_share_failed = 2131099776;
    public static final int ssdk_oks_sharing = 2131099777;
    public static final int ssdk_pinterest = 2131099778;
    public static final int ssdk_pinterest_client_inavailable = 2131099779;
    public static final int ssdk_pocket = 2131099780;
    public static final int ssdk_qq = 2131099781;
    public static final int ssdk_qq_client_inavailable = 2131099782;
    public static final int ssdk_qzone = 2131099783;
    public static final int ssdk_renren = 2131099784;
    public static final int ssdk_share_to_baidutieba = 2131099785;
    public static final int ssdk_share_to_mingdao = 2131099786;
    public static final int ssdk_share_to_qq = 2131099787;
    public static final int ssdk_share_to_qzone = 2131099788;
    public static final int ssdk_share_to_qzone_default = 2131099789;
    public static final int ssdk_shortmessage = 2131099790;
    public static final int ssdk_sinaweibo = 2131099791;
    public static final int ssdk_sohumicroblog = 2131099792;
    public static final int ssdk_sohusuishenkan = 2131099793;
    public static final int ssdk_tencentweibo = 2131099794;
    public static final int ssdk_tumblr = 2131099795;
    public static final int ssdk_twitter = 2131099796;
    public static final int ssdk_use_login_button = 2131099797;
    public static final int ssdk_vkontakte = 2131099798;
    public static final int ssdk_website = 2131099799;
    public static final int ssdk_wechat = 2131099800;
    public static final int ssdk_wechat_client_inavailable = 2131099801;
    public static final int ssdk_wechatfavorite = 2131099802;
    public static final int ssdk_wechatmoments = 2131099803;
    public static final int ssdk_weibo_oauth_regiseter = 2131099804;
    public static final int ssdk_weibo_upload_content = 2131099805;
    public static final int ssdk_whatsapp = 2131099806;
    public static final int ssdk_whatsapp_client_inavailable = 2131099807;
    public static final int ssdk_yixin = 2131099808;
    public static final int ssdk_yixin_client_inavailable = 2131099809;
    public static final int ssdk_yixinmoments = 2131099810;
    public static final int ssdk_youdao = 2131099811;
    /**
     * The ten title_activity_ IDs, 2131099812 to 2131099821, follow directly after the last ssdk_
     * value, 2131099811.
     */
    public static final int title_activity_admin_choose_good = 2131099812;
    public static final int title_activity_admin_muti_choose_good = 2131099813;
    public static final int title_activity_admin_search_good = 2131099814;
    public static final int title_activity_fans = 2131099815;
    public static final int title_activity_message = 2131099816;
    public static final int title_activity_order_detail = 2131099817;
    public static final int title_activity_order_list = 2131099818;
    public static final int title_activity_receive_money = 2131099819;
    public static final int title_activity_register = 2131099820;
    public static final int title_activity_return_money_status = 2131099821;
    public static final int viewpager_indicator = 2131099822;
    public static final int xlistview_footer_hint_normal = 2131099823;
    public static final int xlistview_footer_hint_ready = 2131099824;
    public static final int xlistview_header_hint_loading = 2131099825;
    public static final int xlistview_header_hint_normal = 2131099826;
    public static final int xlistview_header_hint_ready = 2131099827;
    /**
     * The six xlistview_ fields take 2131099823 to 2131099828, and this one holds the largest
     * value in the class. The smallest is abc_action_bar_home_description at 2131099648, so all
     * 181 fields fill a span of exactly 181 numbers with none repeated.
     */
    public static final int xlistview_header_last_time = 2131099828;
}
