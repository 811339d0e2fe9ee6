/*
 * Describes a goods category as public string fields, each starting empty, plus a nested Class2
 * list. The selection flag is kept as a string rather than a boolean.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表分类实体类
 */
public class Class1 implements Serializable {

    public String cid = ""; // 商品分类ID
    public String name = ""; // 商品分类名称
    public String type = ""; // 商品分类类型
    public String selected = ""; // 分类是否选中
    /**
     * Starts null, unlike the string fields.
     */
    public List<Class2> class2; // 二级分类

    public void setSelected(String selected){
        this.selected = selected;
    }
}
