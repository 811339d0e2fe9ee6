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
}
