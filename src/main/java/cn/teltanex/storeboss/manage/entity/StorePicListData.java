/*
 * Serializable wrapper for a public list of StorePicList entries.
 */
package cn.teltanex.storeboss.manage.entity;

import java.io.Serializable;
import java.util.List;

public class StorePicListData implements Serializable{

    public List<StorePicList> storePicList;
}
