package cn.dordanor.SlingCart.activity.fragment.order;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.myretrofit.present.OrderListPresenter;
import cn.dordanor.SlingCart.util.StringUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表“待接单”页：state "0"。行内按钮、详情跳转和刷新都与 OrderFragment3 相同，只是请求的订单状态不同。
 */
public class OrderFragment2 extends OrderFragment3 {
    private String nowpage = "1";
    private String state = "0";

    @Override
    protected void getLoadData(int pageIndex) {
        nowpage = String.valueOf(pageIndex);
        orderListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        orderListPresenter();
    }

    @Override
    public void orderListPresenter() {
        OrderListPresenter orderListPresenter = new OrderListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> maps = new HashMap<>();
        maps.put("id", Constant.UID);
        maps.put("page", nowpage);
        maps.put("state", state);
        String keys = StringUtil.getKeyValues(maps);
        String sign = EncryptUtils.encryptMD5ToString(keys, timestamp + Constant.REQUESTKEY).toLowerCase();
        orderListPresenter.orderlist(timestamp, sign, Constant.UID, nowpage, state);
    }
}
