package com.sdk;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int badgeBackgroundColor = 0x7f010000;
        public static final int badgeBorderColor = 0x7f010001;
        public static final int badgeBorderWidth = 0x7f010002;
        public static final int badgeBottom = 0x7f010003;
        public static final int badgeLeft = 0x7f010004;
        public static final int badgeNum = 0x7f010005;
        public static final int badgeNumColor = 0x7f010006;
        public static final int badgeNumPre = 0x7f010007;
        public static final int badgeNumSize = 0x7f010008;
        public static final int badgeRedSize = 0x7f010009;
        public static final int iconHeight = 0x7f01000a;
        public static final int iconSize = 0x7f01000b;
        public static final int iconSrc = 0x7f01000c;
        public static final int iconWidth = 0x7f01000d;
        public static final int showNum = 0x7f01000e;
        public static final int text = 0x7f01000f;
        public static final int textColor = 0x7f010010;
        public static final int textSize = 0x7f010011;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f020000;
        public static final int edit_text_color = 0x7f020001;
        public static final int edit_text_hint_color = 0x7f020002;
        public static final int red = 0x7f020003;
        public static final int white = 0x7f020004;
        public static final int yegame_black = 0x7f020005;
        public static final int yegame_red = 0x7f020006;
        public static final int yegame_white = 0x7f020007;
    }

    public static final class drawable {
        private drawable() {}

        public static final int blues_btn_style = 0x7f030000;
        public static final int bx_youbi_pay_btn_style = 0x7f030001;
        public static final int floatview_bindphone = 0x7f030002;
        public static final int floatview_closs = 0x7f030003;
        public static final int floatview_closs2 = 0x7f030004;
        public static final int floatview_closs3 = 0x7f030005;
        public static final int floatview_coupon = 0x7f030006;
        public static final int floatview_dialog_icon_gift = 0x7f030007;
        public static final int floatview_dialog_icon_gongzhonghao = 0x7f030008;
        public static final int floatview_game = 0x7f030009;
        public static final int floatview_gongzhonghao_ic = 0x7f03000a;
        public static final int floatview_icon_red = 0x7f03000b;
        public static final int floatview_message = 0x7f03000c;
        public static final int floatview_realname = 0x7f03000d;
        public static final int floatview_service = 0x7f03000e;
        public static final int floatview_wallet = 0x7f03000f;
        public static final int floatview_wechat = 0x7f030010;
        public static final int floatview_welfare = 0x7f030011;
        public static final int floatvivew_close3 = 0x7f030012;
        public static final int floatvivew_enter = 0x7f030013;
        public static final int game_arrow_down = 0x7f030014;
        public static final int game_btn_back = 0x7f030015;
        public static final int game_float_logo2 = 0x7f030016;
        public static final int game_float_logo2_red = 0x7f030017;
        public static final int game_unlock = 0x7f030018;
        public static final int grey_shape_corner = 0x7f030019;
        public static final int logo = 0x7f03001a;
        public static final int logo_flash = 0x7f03001b;
        public static final int logo_phone = 0x7f03001c;
        public static final int logo_user = 0x7f03001d;
        public static final int pay_charge_alipay = 0x7f03001e;
        public static final int pay_charge_selece = 0x7f03001f;
        public static final int pay_charge_wallet = 0x7f030020;
        public static final int pay_charge_weixin = 0x7f030021;
        public static final int pay_charge_youbi = 0x7f030022;
        public static final int shape_conor_title = 0x7f030023;
        public static final int shape_corner = 0x7f030024;
        public static final int shape_corner_20 = 0x7f030025;
        public static final int shape_corner_orange = 0x7f030026;
        public static final int shape_corner_pink = 0x7f030027;
        public static final int shape_half_bottom_corner = 0x7f030028;
        public static final int shape_half_corner = 0x7f030029;
        public static final int shape_half_corner_orange = 0x7f03002a;
        public static final int shape_half_right_corner = 0x7f03002b;
        public static final int shape_pay_confirm_title_bg = 0x7f03002c;
        public static final int yj_floatview_dialog_icon_service = 0x7f030030;
        public static final int yj_floatview_dialog_icon_userinfo = 0x7f030031;
        public static final int yj_pay_selected = 0x7f030032;
        public static final int zw_arrows_right = 0x7f030033;
        public static final int zw_bg_change_pwd = 0x7f030034;
        public static final int zw_bg_fcm = 0x7f030035;
        public static final int zw_float_guidance = 0x7f030036;
        public static final int zw_float_view_account = 0x7f030037;
        public static final int zw_logo = 0x7f030038;
        public static final int zw_logo_flash = 0x7f030039;
        public static final int zw_uc_level_list_float_button = 0x7f03003a;
        public static final int zw_userinfo_bindphone = 0x7f03003b;
        public static final int zw_userinfo_change_pwd = 0x7f03003c;
        public static final int zw_userinfo_realname = 0x7f03003d;
    }

    public static final class id {
        private id() {}

        public static final int btn_confirm = 0x7f040000;
        public static final int btn_download = 0x7f040001;
        public static final int cancel = 0x7f040009;
        public static final int count_down_remain_time = 0x7f04000a;
        public static final int dialog_checkbox = 0x7f04000b;
        public static final int dialog_download_message = 0x7f04000c;
        public static final int dialog_float_charge_balance = 0x7f04000d;
        public static final int dialog_float_charge_youbi_balance = 0x7f04000e;
        public static final int dialog_layout_forget_pass = 0x7f04000f;
        public static final int dialog_layout_forget_pass_txt = 0x7f040010;
        public static final int dialog_layout_login_acount = 0x7f040011;
        public static final int dialog_layout_login_acount_editacount = 0x7f040012;
        public static final int dialog_layout_login_acount_logo = 0x7f040013;
        public static final int dialog_layout_login_acount_phone = 0x7f040014;
        public static final int dialog_layout_login_acount_psd = 0x7f040015;
        public static final int dialog_layout_login_acount_submit = 0x7f040016;
        public static final int dialog_layout_relative = 0x7f040017;
        public static final int edit_idcard = 0x7f040018;
        public static final int edit_new_password = 0x7f040019;
        public static final int edit_new_password_confirm = 0x7f04001a;
        public static final int edit_old_password = 0x7f04001b;
        public static final int edit_trueName = 0x7f04001c;
        public static final int float_btn_exit = 0x7f04001d;
        public static final int float_close = 0x7f04001e;
        public static final int float_icon_account = 0x7f04001f;
        public static final int float_icon_account_red = 0x7f040020;
        public static final int float_icon_gongzhonghao = 0x7f040021;
        public static final int float_icon_gongzhonghao_red = 0x7f040022;
        public static final int float_icon_kefu = 0x7f040023;
        public static final int float_icon_kefu1 = 0x7f040024;
        public static final int float_icon_kefu3 = 0x7f040025;
        public static final int float_icon_kefu4 = 0x7f040026;
        public static final int float_icon_message = 0x7f040027;
        public static final int float_icon_message_red = 0x7f040028;
        public static final int float_icon_userinfo_red = 0x7f040029;
        public static final int float_icon_wallet = 0x7f04002a;
        public static final int float_icon_wallet_red = 0x7f04002b;
        public static final int float_tv_gzh = 0x7f04002c;
        public static final int floatview_switchAcount = 0x7f04002d;
        public static final int floatview_title_account = 0x7f04002e;
        public static final int floatview_title_uid = 0x7f04002f;
        public static final int gongzhonghao_click_copy = 0x7f040030;
        public static final int imageView = 0x7f040031;
        public static final int install = 0x7f040032;
        public static final int iv_close = 0x7f040033;
        public static final int layout_account = 0x7f040034;
        public static final int layout_acount = 0x7f040035;
        public static final int layout_acount_txt = 0x7f040036;
        public static final int layout_passworld = 0x7f040037;
        public static final int layout_phone = 0x7f040038;
        public static final int layout_psd = 0x7f040039;
        public static final int layout_psd_text = 0x7f04003a;
        public static final int layout_quicklogin = 0x7f04003b;
        public static final int ll_icon = 0x7f04003c;
        public static final int ll_logo = 0x7f04003d;
        public static final int ll_menu_1 = 0x7f04003e;
        public static final int ll_menu_2 = 0x7f04003f;
        public static final int ll_youbi = 0x7f040040;
        public static final int loadinglogin_username = 0x7f040041;
        public static final int login_textview_phone = 0x7f040042;
        public static final int login_textview_reg = 0x7f040043;
        public static final int login_textview_xieyi = 0x7f040044;
        public static final int login_textview_xieyi2 = 0x7f040045;
        public static final int pay_charge_layout_alipay = 0x7f040046;
        public static final int pay_charge_layout_wallet = 0x7f040047;
        public static final int pay_charge_layout_weixin = 0x7f040048;
        public static final int pay_charge_layout_youbi = 0x7f040049;
        public static final int pay_charge_price = 0x7f04004a;
        public static final int pay_charge_productname = 0x7f04004b;
        public static final int pay_charge_selece_alipay = 0x7f04004c;
        public static final int pay_charge_selece_wallet = 0x7f04004d;
        public static final int pay_charge_selece_wx = 0x7f04004e;
        public static final int pay_charge_selece_youbi = 0x7f04004f;
        public static final int pay_submit = 0x7f040050;
        public static final int rl_menu_account = 0x7f040052;
        public static final int rl_menu_gzh = 0x7f040053;
        public static final int rl_menu_message = 0x7f040054;
        public static final int rl_menu_service = 0x7f040055;
        public static final int rl_menu_wallet = 0x7f040056;
        public static final int split_line = 0x7f040059;
        public static final int split_line1 = 0x7f04005a;
        public static final int submit = 0x7f04005b;
        public static final int submit_code = 0x7f04005c;
        public static final int text = 0x7f04005d;
        public static final int title = 0x7f04005e;
        public static final int tv_buy_youbi = 0x7f04005f;
        public static final int tv_download_msg = 0x7f040060;
        public static final int tv_message_no = 0x7f040061;
        public static final int tv_tips = 0x7f040062;
        public static final int tv_to_bindphone = 0x7f040063;
        public static final int tv_to_realname = 0x7f040064;
        public static final int tv_vip = 0x7f040065;
        public static final int tv_youbi_balance = 0x7f040066;
        public static final int userinfo_bind_phone = 0x7f040067;
        public static final int userinfo_bind_phone_tips = 0x7f040068;
        public static final int userinfo_change_password = 0x7f040069;
        public static final int userinfo_id_verify = 0x7f04006a;
        public static final int userinfo_id_verify_code = 0x7f04006b;
        public static final int userinfo_id_verify_name = 0x7f04006c;
        public static final int userinfo_id_verify_tips = 0x7f04006d;
        public static final int userinfo_new_password = 0x7f04006e;
        public static final int userinfo_new_password_comfirm = 0x7f04006f;
        public static final int userinfo_old_password = 0x7f040070;
        public static final int wallet_tips = 0x7f040071;
        public static final int zw_btn_binding = 0x7f040072;
        public static final int zw_btn_get_code = 0x7f040073;
        public static final int zw_et_phone_code = 0x7f040074;
        public static final int zw_et_phone_number = 0x7f040075;
        public static final int zw_exit_continue = 0x7f040076;
        public static final int zw_exit_copy_gzh = 0x7f040077;
        public static final int zw_exit_exit = 0x7f040078;
        public static final int zw_imgBtn_float_window = 0x7f040079;
        public static final int zw_iv_guidance = 0x7f04007a;
        public static final int zw_iv_login_account_clear = 0x7f04007b;
        public static final int zw_iv_login_more_account = 0x7f04007c;
        public static final int zw_iv_login_pwd_clear = 0x7f04007d;
        public static final int zw_line = 0x7f04007e;
        public static final int zw_lv_message = 0x7f04007f;
        public static final int zw_message_date = 0x7f040080;
        public static final int zw_message_title = 0x7f040081;
        public static final int zw_rl_account = 0x7f040082;
        public static final int zw_rl_pwd = 0x7f040083;
        public static final int zw_tv_message_content = 0x7f040084;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_float_bind_phone = 0x7f050001;
        public static final int dialog_float_change_password = 0x7f050002;
        public static final int dialog_float_charge = 0x7f050003;
        public static final int dialog_float_gongzhonghao = 0x7f050004;
        public static final int dialog_float_home = 0x7f050005;
        public static final int dialog_float_idverify = 0x7f050006;
        public static final int dialog_float_message = 0x7f050007;
        public static final int dialog_float_message_content = 0x7f050008;
        public static final int dialog_float_userinfo = 0x7f050009;
        public static final int dialog_idverify_force = 0x7f05000a;
        public static final int dialog_layout_login = 0x7f05000b;
        public static final int dialog_layout_login_acount = 0x7f05000c;
        public static final int dialog_layout_login_phone = 0x7f05000d;
        public static final int dialog_layout_reg_acount = 0x7f05000e;
        public static final int dialog_layout_screenshot = 0x7f05000f;
        public static final int dialog_loadinglogin = 0x7f050010;
        public static final int updata_tips_dialog = 0x7f050012;
        public static final int zw_dialog_check_timeout_tips = 0x7f050013;
        public static final int zw_dialog_exit = 0x7f050014;
        public static final int zw_dialog_fcm_tips = 0x7f050015;
        public static final int zw_dialog_update = 0x7f050016;
        public static final int zw_uc_server_float_window = 0x7f050017;
        public static final int zw_windows_float_guidance = 0x7f050018;
    }

    public static final class string {
        private string() {}

        public static final int id_verify_tips = 0x7f070001;
        public static final int yegame_gzh = 0x7f070002;
        public static final int yegame_id_verify_tips = 0x7f070003;
    }

    public static final class style {
        private style() {}

        public static final int yegame_dialogFullScreen = 0x7f080000;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BadgeView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011
        };
        public static final int BadgeView_badgeBackgroundColor = 0;
        public static final int BadgeView_badgeBorderColor = 1;
        public static final int BadgeView_badgeBorderWidth = 2;
        public static final int BadgeView_badgeBottom = 3;
        public static final int BadgeView_badgeLeft = 4;
        public static final int BadgeView_badgeNum = 5;
        public static final int BadgeView_badgeNumColor = 6;
        public static final int BadgeView_badgeNumPre = 7;
        public static final int BadgeView_badgeNumSize = 8;
        public static final int BadgeView_badgeRedSize = 9;
        public static final int BadgeView_iconHeight = 10;
        public static final int BadgeView_iconSize = 11;
        public static final int BadgeView_iconSrc = 12;
        public static final int BadgeView_iconWidth = 13;
        public static final int BadgeView_showNum = 14;
        public static final int BadgeView_text = 15;
        public static final int BadgeView_textColor = 16;
        public static final int BadgeView_textSize = 17;
    }

    public static final class xml {
        private xml() {}

        public static final int provider_paths = 0x7f0a0000;
    }
}
