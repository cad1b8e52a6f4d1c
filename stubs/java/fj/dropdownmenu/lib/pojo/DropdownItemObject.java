/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.pojo.DropdownItemObject), which no
 * Maven repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.pojo;

/**
 * 下拉列表的一行：id、显示的 text、取用的 value；第二列的行另有所属第一列行的 parentId。
 */
public class DropdownItemObject {
    public int parentId;
    public int id;
    public String text;
    public String value;

    public DropdownItemObject(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    public DropdownItemObject(int parentId, int id, String text, String value) {
        this(id, text, value);
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
