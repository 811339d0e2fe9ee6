/*
 * Wraps the top categories of the goods tree. hasFirstSubcategory checks the list, then the first
 * entry's class2, for null and empty in that order.
 */
package cn.teltanex.storeboss.admin.entity;

import java.util.List;

/**
 * 店铺入口：商品分类树
 */
public class ChooseGoodEntity {

    private List<Class1> class1;

    public List<Class1> getClass1() {
        return class1;
    }

    /** Whether there is a first top category and it holds at least one subcategory. */
    public boolean hasFirstSubcategory() {
        return class1 != null && !class1.isEmpty() && class1.get(0).class2 != null && !class1.get(0).class2.isEmpty();
    }
}
