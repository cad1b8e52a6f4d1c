package cn.dordanor.SlingCart.myretrofit.bean;

/**
 * One work need as submitted in the workNeed json (Gson leaves out null fields).
 */
public class WorkNeedJsonBean {

    public String kindId;
    public String workCateId;
    public String postId;
    public String level;
    public String count;
    public String price;
    public String priceUnitId;
    public String length;
    public String lengthUnitId;
    public String total;
}
