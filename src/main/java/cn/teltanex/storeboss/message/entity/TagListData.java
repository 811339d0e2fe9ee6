/*
 * Wraps a public list of TagList entries and provides no accessor methods.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

public class TagListData {
	public List<TagList> tagList;
}
