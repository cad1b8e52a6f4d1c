/*
 * Process-wide mutable settings that any screen can read and overwrite directly, with no locking.
 * The server address and request salt are copied from SysConstant once, when this class is first
 * loaded; later changes to SysConstant are not seen here.
 */
package cn.dordanor.SlingCart;

import cn.dordanor.SlingCart.util.SysConstant;

public class Constant {
    //服务器地址
    public static String Base_Url = SysConstant.SERVER_URL;
    //请求校验的盐值
    public static String REQUESTKEY = SysConstant.salt;
    public static String WeChat_APP_ID = "";
    public static String UID = "";//用户Id
    public static String UIden = "";//用户身份
    public static String UidenCheck = "";//身份审核状态
    public static String longitude = "";//经度
    public static String latitude = "";//纬度
    public static String ProvinceId = "";
    public static String CityId = "";
    public static String CityName = "";
    public static String Adress = "";
    public static String WeChat_OpenId = "";
    public static String WeChat_Code = "";
    public static int LoginState = 0;
    public static int OrderState = 0;
    public static int WeChatLoginState = 0;

    /**
     * Two codes that tell a full refresh (0) apart from loading another page (1).
     */
    public static class RefreshState {
        public static final int STATE_REFRESH = 0;//刷新
        public static final int STATE_LOADMORE = 1;//加载更多
    }
}
