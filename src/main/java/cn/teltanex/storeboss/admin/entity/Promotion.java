/*
 * Public fields hold the name, type code and selection. The constructor sets all three, and
 * setSelected changes only the selection.
 */
package cn.teltanex.storeboss.admin.entity;

/**
 * 可复制的促销类目：名称、类型编码和是否选中
 */
public class Promotion {

    public String name = "";
    public String type = "";
    public boolean selected = false;

    public Promotion(String name, String type, boolean selected) {
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
