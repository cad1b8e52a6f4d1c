/*
 * Serializable record of one requested line for a group job: the chosen kind, work category, post
 * and level, each as an id plus its display name, then quantity, duration and price with their
 * unit ids and names, and a per-line total. Every value is a public String with a matching getter
 * and setter, so callers can read the fields directly or through the accessors. Nothing here
 * parses, validates or computes.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.io.Serializable;

public class GroupWorkNeedBean implements Serializable {
    /**
     * Each id and its name are separate fields, and setting one never updates the other, so
     * callers must keep each pair in step.
     */
    public String Kindid;//种类
    public String Kindidname;
    public String WorkCateid;//工种
    public String WorkCatename;
    public String Postid;//岗位
    public String Postname;
    public String Levelid;//等级
    public String Levelname;
    /**
     * number, length and price are text, not numbers, so any arithmetic needs parsing by the
     * caller; a blank or non-numeric value is stored as is.
     */
    public String number;//数量
    public String length;//时长
    public String lengthUnitId;//时长单位
    public String lengthUnit;//时长单位
    public String price;//单价
    public String priceUnitId;//单价单位
    public String priceUnit;//单价单位
    /**
     * total is not derived here; it holds whatever the caller set, so it can drift from the other
     * fields if they change later.
     */
    public String total;//单条合计

    public String getKindid() {
        return Kindid;
    }

    public void setKindid(String kindid) {
        Kindid = kindid;
    }

    public String getKindidname() {
        return Kindidname;
    }

    public void setKindidname(String kindidname) {
        Kindidname = kindidname;
    }

    public String getWorkCateid() {
        return WorkCateid;
    }

    public void setWorkCateid(String workCateid) {
        WorkCateid = workCateid;
    }

    public String getWorkCatename() {
        return WorkCatename;
    }

    public void setWorkCatename(String workCatename) {
        WorkCatename = workCatename;
    }

    public String getPostid() {
        return Postid;
    }

    public void setPostid(String postid) {
        Postid = postid;
    }

    public String getPostname() {
        return Postname;
    }

    public void setPostname(String postname) {
        Postname = postname;
    }

    public String getLevelid() {
        return Levelid;
    }

    public void setLevelid(String levelid) {
        Levelid = levelid;
    }

    public String getLevelname() {
        return Levelname;
    }

    public void setLevelname(String levelname) {
        Levelname = levelname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLengthUnitId() {
        return lengthUnitId;
    }

    public void setLengthUnitId(String lengthUnitId) {
        this.lengthUnitId = lengthUnitId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnitId() {
        return priceUnitId;
    }

    public void setPriceUnitId(String priceUnitId) {
        this.priceUnitId = priceUnitId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}
