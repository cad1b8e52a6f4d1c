package cn.dordanor.SlingCart.activity;

/**
 * 劳务者的订单详情：与企业订单详情同一布局和逻辑（ComapnyOrderDetailsActivity 已按 user_type 1 处理按钮），
 * 控件绑定沿用父类的 ComapnyOrderDetailsActivity_ViewBinding。
 */
public class LaborOrderDetailsActivity extends ComapnyOrderDetailsActivity {
}
