/*
 * One selectable third-level category. The id and name start empty and have no setters; isSelected
 * starts false and is the only value a caller can change.
 */
package cn.teltanex.storeboss.admin.entity;

/**
 * 商品筛选项（三级分类）
 */
public class GoodFilterEntity {

    private String class3Id = "", name = "";
    private boolean isSelected = false;

    public String getClass3Id() {
        return class3Id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
