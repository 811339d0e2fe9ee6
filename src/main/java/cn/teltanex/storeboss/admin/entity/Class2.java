/*
 * Describes a second-level category as a string id, name and selection flag, each starting empty.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;

/**
 * 二级分类实体类
 */
public class Class2 implements Serializable {

    public String cid = ""; // 二级分类ID
    public String name = "";// 二级分类名称
    public String selected = "";// 是否已经选中
    public void setSelected(String selected){
        this.selected = selected;
    }
}
