/*
 * Serializable record of one requested work line: kind, work category, post and level, each as an
 * id plus a display name, then a count and a single cost. Compared with the group version, it has
 * no duration, units, unit price or line total, only one cost string.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.io.Serializable;

public class WorkNeedBean implements Serializable {
    /**
     * Each id field has a name partner that must be set separately; no accessor links them.
     */
    public String Kindid;
    public String Kindidname;
    public String WorkCateid;
    public String WorkCatename;
    public String Postid;
    public String Postname;
    public String Levelid;
    public String Levelname;
    /**
     * number and cost are kept as text with no parsing, range or empty check, so a caller doing
     * sums must convert them first.
     */
    public String number;
    public String cost;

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

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
