package com.braberia.store.main;

/**
 * 常量
 */
public class Constant {

     /**
      * Every endpoint below is built from this value once, when the class loads. It must stay
      * declared before them, and changing it at runtime does not change the endpoints. The system
      * property "store.server.url" (set before this class loads) points the app at another server.
      */
     private static String SERVER_URL = System.getProperty("store.server.url", "https://api.store-service.example");

    // 用户协议
    public static String USER_AGREEMENT = "https://files.store-service.example/store-app/useragreement.html";
    // 用户隐私政策
    public static String USER_PRIVACY = "https://files.store-service.example/store-app/userprivacy.html";

    public static int IM_SDK_APPID = 0;
    public static String SERVICE_ACCOUNT_ID = "338537";
    public static String SERVICE_ACCOUNT_NAME = "觅小助";

    // 服务器地址接口
     public static String USER_LOGIN = SERVER_URL+"/store/store/user/login/v10";
     /**
      * All API endpoints share this base plus a path that ends in "/v10".
      */
     public static String MSG_CODE = SERVER_URL+"/store/store/user/code/v10";
     public static String UPDATE_PASSWORD = SERVER_URL+"/store/store/user/password/change/v10";

    /**
     * 以下有关私信的接口
     */

    // 给服务号发消息
     public static String SEND_IM_STATUS = SERVER_URL+"/user/user/im/pair/v10";
    // 获取腾讯云签名
     public static String TENCENT_IM_SIGN = SERVER_URL+"/user/user/tencent/im/sign/v10";

    /**
     * 以下为服务号端接口
     */
    // 帮约订单列表
    public static String ORDER_LIST = SERVER_URL+"/store/store/meet/pre/page/v10";
    // 我的帮约列表
    public static String MY_HELP_LIST = SERVER_URL+"/store/store/meet/my/page/v10";
    // 抢单列表
    public static String STORE_HELP_LIST = SERVER_URL+"/store/store/meet/like/filter/page/v10";
    // 资源列表
    public static String STORE_RESOURCE_LIST = SERVER_URL+"/store/store/meet/page/v10";
    // 添加帮约
    public static String ADD_HELP = SERVER_URL+"/store/store/meet/add/v10";
    // 修改帮约状态
    public static String UPDATE_ORDER_STATE = SERVER_URL+"/store/store/meet/status/v10";
    // 文件列表
    public static String FILE_LIST = SERVER_URL+"/store/store/file/list/v10";
    // 查询个人信息
    public static String ACCOUNT_INFO = SERVER_URL+"/store/store/user/info/v10";
    // 更新个人信息
    public static String UPDATE_USERINFO = SERVER_URL+"/store/store/user/info/update/v10";
    // 销毁账号
    public static String DESTORY_ACCOUNT = SERVER_URL+"/store/store/user/destory/v10";
    // 获取OSS ak、key
    public static String GET_AKKEY = SERVER_URL+"/user/get_oss_key/v10";
}
