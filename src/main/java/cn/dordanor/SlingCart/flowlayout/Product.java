package cn.dordanor.SlingCart.flowlayout;

/**
 * 工种选择页的分类类型（TwoRankPostListActivity 的 classifies 列表元素）
 */
public class Product {
    public static class Classify {
    }
}
