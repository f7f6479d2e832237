package com.braberia.store;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f060022;

    public static int splash_background_color = 0x7f060402;

    public static int white = 0x7f060416;

    private color() {}
  }

  public static final class drawable {
    public static int black_button_bg = 0x7f08007f;

    public static int bottom_dialog_bg = 0x7f080081;

    public static int cityfg_item_man_bg = 0x7f080132;

    public static int cityfg_item_realname_bg = 0x7f080133;

    public static int cityfg_item_woman_bg = 0x7f080134;

    public static int common_dialog_cancelbg = 0x7f080135;

    public static int common_dialog_okbg = 0x7f080136;

    public static int common_gray_bg = 0x7f08014a;

    public static int common_white_bg = 0x7f08014b;

    public static int filter_reset_button_bg = 0x7f080196;

    public static int gap_line_gray = 0x7f080197;

    public static int ic_launcher_background = 0x7f0801af;

    public static int ic_launcher_foreground = 0x7f0801b0;

    public static int line_button_bg = 0x7f0801e1;

    public static int login_white_bg = 0x7f0801e3;

    public static int picker_select_bg = 0x7f080240;

    public static int resourcefilter_seekbar_default_bg = 0x7f080290;

    public static int resourcefilter_seekbar_progress_bg = 0x7f080291;

    public static int splash_background = 0x7f08029a;

    public static int spv_item_bg = 0x7f08029b;

    private drawable() {}
  }

  public static final class id {
    public static int aboutusaty_appinfo = 0x7f090013;

    public static int aboutusaty_icp = 0x7f090014;

    public static int aboutusaty_logoff = 0x7f090015;

    public static int aboutusaty_titlebar = 0x7f090016;

    public static int aboutusaty_web1 = 0x7f090017;

    public static int aboutusaty_web2 = 0x7f090018;

    public static int addhelp_dialog_bg = 0x7f090057;

    public static int addhelp_dialog_cancel = 0x7f090058;

    public static int addhelp_dialog_inviteddetail = 0x7f090059;

    public static int addhelp_dialog_invitedetail = 0x7f09005a;

    public static int addhelp_dialog_invitedinfo = 0x7f09005b;

    public static int addhelp_dialog_inviteinfo = 0x7f09005c;

    public static int addhelp_dialog_ok = 0x7f09005d;

    public static int cancelhelp_dialog_cancel = 0x7f0900a4;

    public static int cancelhelp_dialog_content = 0x7f0900a5;

    public static int cancelhelp_dialog_lengthtip = 0x7f0900a6;

    public static int cancelhelp_dialog_send = 0x7f0900a7;

    public static int common_dialog_cancel = 0x7f0900da;

    public static int common_dialog_content = 0x7f0900db;

    public static int common_dialog_ok = 0x7f0900dc;

    public static int commontitlebar_back = 0x7f0900dd;

    public static int commontitlebar_rightiv = 0x7f0900de;

    public static int commontitlebar_rootview = 0x7f0900df;

    public static int commontitlebar_statebar = 0x7f0900e0;

    public static int commontitlebar_title = 0x7f0900e1;

    public static int cropaty_cancel = 0x7f09010d;

    public static int cropaty_cropview = 0x7f09010e;

    public static int cropaty_ok = 0x7f09010f;

    public static int fileaty_emptyview = 0x7f090181;

    public static int fileaty_item_recitem_name = 0x7f090182;

    public static int fileaty_item_recitem_rootview = 0x7f090183;

    public static int fileaty_item_recitem_space = 0x7f090184;

    public static int fileaty_item_recyclerView = 0x7f090185;

    public static int fileaty_item_title = 0x7f090186;

    public static int fileaty_recyclerView = 0x7f090187;

    public static int fileaty_titlebar = 0x7f090188;

    public static int filepreviewaty_pdfview = 0x7f090189;

    public static int filepreviewaty_titlebar = 0x7f09018a;

    public static int helpfg_myhelpline = 0x7f0901c2;

    public static int helpfg_myhelpll = 0x7f0901c3;

    public static int helpfg_myhelptv = 0x7f0901c4;

    public static int helpfg_storehelpline = 0x7f0901c5;

    public static int helpfg_storehelpll = 0x7f0901c6;

    public static int helpfg_storehelptv = 0x7f0901c7;

    public static int helpfg_titlebar = 0x7f0901c8;

    public static int helpfg_viewpager = 0x7f0901c9;

    public static int helpresourceaty_emptyview = 0x7f0901ca;

    public static int helpresourceaty_filter = 0x7f0901cb;

    public static int helpresourceaty_ok = 0x7f0901cc;

    public static int helpresourceaty_recyclerView = 0x7f0901cd;

    public static int helpresourceaty_refreshLayout = 0x7f0901ce;

    public static int helpresourceaty_searchbg = 0x7f0901cf;

    public static int helpresourceaty_searchet = 0x7f0901d0;

    public static int helpresourceaty_titlebar = 0x7f0901d1;

    public static int loading_iv = 0x7f09022f;

    public static int loginaty_login = 0x7f090230;

    public static int loginaty_ok = 0x7f090231;

    public static int loginaty_phone = 0x7f090232;

    public static int loginaty_privacy_agreeiv = 0x7f090233;

    public static int loginaty_privacy_ll = 0x7f090234;

    public static int loginaty_privacy_web1 = 0x7f090235;

    public static int loginaty_privacy_web2 = 0x7f090236;

    public static int loginaty_pwd = 0x7f090237;

    public static int loginaty_regist = 0x7f090238;

    public static int loginaty_resetpwd = 0x7f090239;

    public static int loginaty_titlebar = 0x7f09023a;

    public static int logoffaty_commit = 0x7f09023b;

    public static int logoffaty_reason = 0x7f09023c;

    public static int logoffaty_titlebar = 0x7f09023d;

    public static int mainaty_helpiv = 0x7f090240;

    public static int mainaty_helpll = 0x7f090241;

    public static int mainaty_helptv = 0x7f090242;

    public static int mainaty_myiv = 0x7f090243;

    public static int mainaty_myll = 0x7f090244;

    public static int mainaty_mytv = 0x7f090245;

    public static int mainaty_orderiv = 0x7f090246;

    public static int mainaty_orderll = 0x7f090247;

    public static int mainaty_ordertv = 0x7f090248;

    public static int mainaty_resourceiv = 0x7f090249;

    public static int mainaty_resourcell = 0x7f09024a;

    public static int mainaty_resourcetv = 0x7f09024b;

    public static int mainaty_viewpager = 0x7f09024c;

    public static int messageaty_conversationlayout = 0x7f090280;

    public static int messageaty_titlebar = 0x7f090281;

    public static int myarrangeaty_emptyview = 0x7f0902c2;

    public static int myarrangeaty_item_invitedid = 0x7f0902c3;

    public static int myarrangeaty_item_invitedname = 0x7f0902c4;

    public static int myarrangeaty_item_invitedphone = 0x7f0902c5;

    public static int myarrangeaty_item_inviteid = 0x7f0902c6;

    public static int myarrangeaty_item_invitename = 0x7f0902c7;

    public static int myarrangeaty_item_invitephone = 0x7f0902c8;

    public static int myarrangeaty_item_time = 0x7f0902c9;

    public static int myarrangeaty_recyclerView = 0x7f0902ca;

    public static int myarrangeaty_refreshLayout = 0x7f0902cb;

    public static int myarrangeaty_titlebar = 0x7f0902cc;

    public static int myfg_aboutus = 0x7f0902cd;

    public static int myfg_arrange = 0x7f0902ce;

    public static int myfg_cachesize = 0x7f0902cf;

    public static int myfg_clearcache = 0x7f0902d0;

    public static int myfg_file = 0x7f0902d1;

    public static int myfg_logout = 0x7f0902d2;

    public static int myfg_myhelp = 0x7f0902d3;

    public static int myfg_scrollview = 0x7f0902d4;

    public static int myfg_service_unread = 0x7f0902d5;

    public static int myfg_titlebar_back = 0x7f0902d6;

    public static int myfg_titlebar_rightiv = 0x7f0902d7;

    public static int myfg_titlebar_rootview = 0x7f0902d8;

    public static int myfg_titlebar_statebar = 0x7f0902d9;

    public static int myfg_titlebar_title = 0x7f0902da;

    public static int myfg_useraccount = 0x7f0902db;

    public static int myfg_userdetail = 0x7f0902dc;

    public static int myfg_userimg = 0x7f0902dd;

    public static int myfg_username = 0x7f0902de;

    public static int myhelpaty_emptyview = 0x7f0902df;

    public static int myhelpaty_item_inviteid = 0x7f0902e0;

    public static int myhelpaty_item_invitename = 0x7f0902e1;

    public static int myhelpaty_item_invitephone = 0x7f0902e2;

    public static int myhelpaty_item_time = 0x7f0902e3;

    public static int myhelpaty_recyclerView = 0x7f0902e4;

    public static int myhelpaty_refreshLayout = 0x7f0902e5;

    public static int myhelpaty_titlebar = 0x7f0902e6;

    public static int myhelpfg_emptyview = 0x7f0902e7;

    public static int myhelpfg_recyclerView = 0x7f0902e8;

    public static int myhelpfg_refreshLayout = 0x7f0902e9;

    public static int myhelpitemview_btnll = 0x7f0902ea;

    public static int myhelpitemview_cancelbtn = 0x7f0902eb;

    public static int myhelpitemview_finishbtn = 0x7f0902ec;

    public static int myhelpitemview_instorebtn = 0x7f0902ed;

    public static int myhelpitemview_invitePhone = 0x7f0902ee;

    public static int myhelpitemview_invitedPhone = 0x7f0902ef;

    public static int myhelpitemview_inviteddetail = 0x7f0902f0;

    public static int myhelpitemview_invitedetail = 0x7f0902f1;

    public static int myhelpitemview_invitedinfo = 0x7f0902f2;

    public static int myhelpitemview_inviteinfo = 0x7f0902f3;

    public static int myhelpitemview_ordertime = 0x7f0902f4;

    public static int myhelpitemview_othertime = 0x7f0902f5;

    public static int myhelpitemview_resettimebtn = 0x7f0902f6;

    public static int myhelpitemview_settimebtn = 0x7f0902f7;

    public static int myhelpitemview_status = 0x7f0902f8;

    public static int myhelpitemview_topspace = 0x7f0902f9;

    public static int mywebaty_titlebar = 0x7f0902fa;

    public static int mywebaty_webview = 0x7f0902fb;

    public static int orderfg_emptyview = 0x7f09032d;

    public static int orderfg_recyclerView = 0x7f09032e;

    public static int orderfg_refreshLayout = 0x7f09032f;

    public static int orderfg_titlebar = 0x7f090330;

    public static int orderitemview_getorder = 0x7f090331;

    public static int orderitemview_invitePhone = 0x7f090332;

    public static int orderitemview_invitedPhone = 0x7f090333;

    public static int orderitemview_inviteddetail = 0x7f090334;

    public static int orderitemview_invitedetail = 0x7f090335;

    public static int orderitemview_invitedinfo = 0x7f090336;

    public static int orderitemview_inviteinfo = 0x7f090337;

    public static int orderitemview_ordertime = 0x7f090338;

    public static int picker_cancel = 0x7f090357;

    public static int picker_date = 0x7f090358;

    public static int picker_multi = 0x7f090359;

    public static int picker_ok = 0x7f09035a;

    public static int picker_single = 0x7f09035b;

    public static int picker_title = 0x7f09035c;

    public static int privacy_dialog_agree = 0x7f09036f;

    public static int privacy_dialog_cancel = 0x7f090370;

    public static int privacy_dialog_content = 0x7f090371;

    public static int privacy_dialog_know = 0x7f090372;

    public static int resetpwdaty_code = 0x7f0903b8;

    public static int resetpwdaty_codetip = 0x7f0903b9;

    public static int resetpwdaty_getcode = 0x7f0903ba;

    public static int resetpwdaty_phone = 0x7f0903bb;

    public static int resetpwdaty_pwd = 0x7f0903bc;

    public static int resetpwdaty_repwd = 0x7f0903bd;

    public static int resetpwdaty_titlebar = 0x7f0903be;

    public static int resourcefg_emptyview = 0x7f0903bf;

    public static int resourcefg_filter = 0x7f0903c0;

    public static int resourcefg_recyclerView = 0x7f0903c1;

    public static int resourcefg_refreshLayout = 0x7f0903c2;

    public static int resourcefg_searchbg = 0x7f0903c3;

    public static int resourcefg_searchet = 0x7f0903c4;

    public static int resourcefg_titlebar = 0x7f0903c5;

    public static int resourceitemview_bottomview = 0x7f0903c6;

    public static int resourceitemview_call = 0x7f0903c7;

    public static int resourceitemview_copyid = 0x7f0903c8;

    public static int resourceitemview_img = 0x7f0903c9;

    public static int resourceitemview_instorenum = 0x7f0903ca;

    public static int resourceitemview_invitednum = 0x7f0903cb;

    public static int resourceitemview_invitenum = 0x7f0903cc;

    public static int resourceitemview_rootview = 0x7f0903cd;

    public static int resourceitemview_selectiv = 0x7f0903ce;

    public static int resourceitemview_userid = 0x7f0903cf;

    public static int resourceitemview_userinfo = 0x7f0903d0;

    public static int spv_album = 0x7f090423;

    public static int spv_cancel = 0x7f090424;

    public static int spv_takephoto = 0x7f090425;

    public static int startaty_icon = 0x7f090435;

    public static int startaty_next = 0x7f090436;

    public static int storefilter_tagitem_name = 0x7f09043f;

    public static int storefilteraty_ageseekbar = 0x7f090440;

    public static int storefilteraty_edutag = 0x7f090441;

    public static int storefilteraty_genderll = 0x7f090442;

    public static int storefilteraty_gendertag = 0x7f090443;

    public static int storefilteraty_heightseekbar = 0x7f090444;

    public static int storefilteraty_marrytag = 0x7f090445;

    public static int storefilteraty_maxage = 0x7f090446;

    public static int storefilteraty_maxheight = 0x7f090447;

    public static int storefilteraty_minage = 0x7f090448;

    public static int storefilteraty_minheight = 0x7f090449;

    public static int storefilteraty_moneytag = 0x7f09044a;

    public static int storefilteraty_ok = 0x7f09044b;

    public static int storefilteraty_reset = 0x7f09044c;

    public static int storefilteraty_titlebar = 0x7f09044d;

    public static int storehelpfg_emptyview = 0x7f09044e;

    public static int storehelpfg_recyclerView = 0x7f09044f;

    public static int storehelpfg_refreshLayout = 0x7f090450;

    public static int storehelpitemview_addhelp = 0x7f090451;

    public static int storehelpitemview_invitePhone = 0x7f090452;

    public static int storehelpitemview_invitedPhone = 0x7f090453;

    public static int storehelpitemview_inviteddetail = 0x7f090454;

    public static int storehelpitemview_invitedetail = 0x7f090455;

    public static int storehelpitemview_invitedinfo = 0x7f090456;

    public static int storehelpitemview_inviteinfo = 0x7f090457;

    public static int storehelpitemview_ordertime = 0x7f090458;

    public static int storehelpitemview_othertime = 0x7f090459;

    public static int storehelpitemview_status = 0x7f09045a;

    public static int storehelpitemview_topspace = 0x7f09045b;

    public static int timpicker_dialog_cancel = 0x7f090497;

    public static int timpicker_dialog_ok = 0x7f090498;

    public static int timpicker_dialog_picker = 0x7f090499;

    private id() {}
  }

  public static final class layout {
    public static int activity_aboutus = 0x7f0c001c;

    public static int activity_file = 0x7f0c001e;

    public static int activity_filepreview = 0x7f0c001f;

    public static int activity_helpresource = 0x7f0c0020;

    public static int activity_login = 0x7f0c0021;

    public static int activity_logoff = 0x7f0c0022;

    public static int activity_main = 0x7f0c0023;

    public static int activity_message = 0x7f0c0024;

    public static int activity_myarrange = 0x7f0c0026;

    public static int activity_myhelp = 0x7f0c0027;

    public static int activity_myweb = 0x7f0c0028;

    public static int activity_resetpwd = 0x7f0c0029;

    public static int activity_resourcefilter = 0x7f0c002a;

    public static int activity_splash = 0x7f0c002b;

    public static int activity_start = 0x7f0c002c;

    public static int commom_empty_view = 0x7f0c005f;

    public static int common_titlebar = 0x7f0c0060;

    public static int crop_image_aty = 0x7f0c0073;

    public static int dialog_addhelp = 0x7f0c0087;

    public static int dialog_cancelhelp = 0x7f0c0088;

    public static int dialog_common = 0x7f0c0089;

    public static int dialog_permission = 0x7f0c0091;

    public static int dialog_privacy = 0x7f0c0092;

    public static int dialog_timepicker = 0x7f0c0093;

    public static int fileaty_item_recitem_view = 0x7f0c0095;

    public static int fileaty_item_view = 0x7f0c0096;

    public static int fragment_help = 0x7f0c00a2;

    public static int fragment_my = 0x7f0c00a3;

    public static int fragment_myhelp = 0x7f0c00a4;

    public static int fragment_order = 0x7f0c00a5;

    public static int fragment_resource = 0x7f0c00a6;

    public static int fragment_storehelp = 0x7f0c00a7;

    public static int loading_dialog_view = 0x7f0c00b6;

    public static int myarrange_item_view = 0x7f0c0116;

    public static int myhelp_item_view = 0x7f0c0117;

    public static int myhelpaty_item_view = 0x7f0c0118;

    public static int order_item_view = 0x7f0c0129;

    public static int picker_dialog_view = 0x7f0c012c;

    public static int resource_item_view = 0x7f0c0148;

    public static int resourcefilter_tag_view = 0x7f0c0149;

    public static int select_photo_view = 0x7f0c014d;

    public static int storehelp_item_view = 0x7f0c0150;

    private layout() {}
  }

  public static final class mipmap {
    public static int app_icon = 0x7f0e0000;

    public static int cityfg_item_man_icon = 0x7f0e0001;

    public static int cityfg_item_woman_icon = 0x7f0e0002;

    public static int commontitlebar_black_back_icon = 0x7f0e0003;

    public static int cropaty_left_bottom_icon = 0x7f0e0004;

    public static int cropaty_left_top_icon = 0x7f0e0005;

    public static int cropaty_right_bottom_icon = 0x7f0e0006;

    public static int cropaty_right_top_icon = 0x7f0e0007;

    public static int dialog_bg = 0x7f0e0008;

    public static int empty_view_img = 0x7f0e000a;

    public static int file_download_icon = 0x7f0e000b;

    public static int ic_launcher = 0x7f0e000c;

    public static int ic_launcher_round = 0x7f0e000d;

    public static int loading_img = 0x7f0e000e;

    public static int login_top_img = 0x7f0e000f;

    public static int logoff_top_icon = 0x7f0e0010;

    public static int maintab_help = 0x7f0e0011;

    public static int maintab_help_light = 0x7f0e0012;

    public static int maintab_my = 0x7f0e0013;

    public static int maintab_my_light = 0x7f0e0014;

    public static int maintab_order = 0x7f0e0015;

    public static int maintab_order_light = 0x7f0e0016;

    public static int maintab_resource = 0x7f0e0017;

    public static int maintab_resource_light = 0x7f0e0018;

    public static int myfg_aboutus_icon = 0x7f0e0019;

    public static int myfg_arrange_icon = 0x7f0e001a;

    public static int myfg_arrow_icon = 0x7f0e001b;

    public static int myfg_bg_img = 0x7f0e001c;

    public static int myfg_clear_icon = 0x7f0e001d;

    public static int myfg_helporder_icon = 0x7f0e001e;

    public static int myfg_msg_icon = 0x7f0e001f;

    public static int myfg_resource_icon = 0x7f0e0020;

    public static int phone_black_icon = 0x7f0e0021;

    public static int phone_green_icon = 0x7f0e0022;

    public static int resourcefg_search_icon = 0x7f0e0023;

    public static int resourcefilter_arrow = 0x7f0e0024;

    public static int resourcefilter_seekbar_thumb = 0x7f0e0025;

    public static int select_item_icon = 0x7f0e0026;

    public static int splash_bg = 0x7f0e0027;

    public static int startaty_center_img = 0x7f0e0028;

    public static int startaty_xm_icon = 0x7f0e0029;

    public static int unselect_item_icon = 0x7f0e002a;

    private mipmap() {}
  }

  public static final class string {
    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11013b;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11013c;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f11013d;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f11013e;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f11013f;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110140;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110141;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110142;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110143;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110144;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110145;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110146;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110147;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110148;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110149;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f11014a;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f11014b;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f11014c;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f11014d;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f11014e;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11014f;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110150;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110151;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110152;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110153;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110154;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110155;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110156;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110157;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110158;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110159;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f11015a;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f11015b;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f11015c;

    public static int app_name = 0x7f110164;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Xinmi_store = 0x7f12007a;

    public static int BottomSheetDialog = 0x7f120126;

    public static int BottomSheetStyleWrapper = 0x7f120127;

    public static int LoadingDialog = 0x7f12013b;

    public static int SplashTheme = 0x7f1201b7;

    public static int TipDialog = 0x7f12031e;

    public static int XinmistoreTheme = 0x7f1204a0;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int network_security_config = 0x7f140003;

    private xml() {}
  }
}
