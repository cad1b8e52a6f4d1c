/*
 * Reuses all of OrderFragment3; the constructor only sets the inherited state to "0".
 */
package cn.dordanor.SlingCart.activity.fragment.order;

/**
 * 订单列表“待接单”页：state "0"。行内按钮、详情跳转和刷新都与 OrderFragment3 相同，只是请求的订单状态不同。
 */
public class OrderFragment2 extends OrderFragment3 {
    public OrderFragment2() {
        state = "0";
    }
}
