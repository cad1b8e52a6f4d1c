/*
 * Reuses all of OrderFragment3; the constructor only changes the inherited state field.
 */
package cn.dordanor.SlingCart.activity.fragment.order;

/**
 * 订单列表“全部订单（不按状态筛选）”页：state ""。行内按钮、详情跳转和刷新都与 OrderFragment3 相同，只是请求的订单状态不同。
 */
public class OrderFragment1 extends OrderFragment3 {
    public OrderFragment1() {
        state = "";
    }
}
