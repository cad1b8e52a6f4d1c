/*
 * Holds app-wide constants and mutable session values. `SERVER_URL` comes from the system property
 * "server.url", falling back to the built-in address. `salt` feeds the request signatures in
 * `HttpUtil`. The non-final fields live only in process memory and return to their defaults when
 * the process restarts.
 */
package cn.dordanor.SlingCart.util;

public class SysConstant {
    //服务器地址
    public static final String SERVER_URL = System.getProperty("server.url", "http://api.example/");
     /*拼接规则：MD5加密（请求参数+时间戳+salt）
    最终加密转小写*/
    public static final String MEMBER_ID_KEY="userid"; //用户ID
    public static final String IDENTITY_ID_KEY="identity";//用户身份
    public static final String ORDER_ID_KEY="orderid";//订单号
    public static final String USER_INFO_KEY = "userInfoJSON";//用户信息存放
    /**
     * Read each time `HttpUtil` signs a request. It is not final, so any change applies to every
     * request signed afterwards.
     */
    public static   String salt="YOUR_SALT";
    /**
     * This field and the ones below hold the current order, user and location in memory only; they
     * are not persisted.
     */
    public static String orderId="";//订单Id
    public static  String memberId = "";//用户Id
    public static  String identity = "";//用户身份
    public static  int user_type = 0;
    public static int TYPEWORK=0;
    public static  String city = "";//所在城市
    public static  String longitude = "";//经度
    public static  String latitude = "";//纬度

}
