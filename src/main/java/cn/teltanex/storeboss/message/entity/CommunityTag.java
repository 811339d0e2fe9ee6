/*
 * Holds the micro-community tag list reply; getTagList returns null until the list is set.
 */
package cn.teltanex.storeboss.message.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 微社区标签列表 (weibo/tagList)；随 "comTag" 传给发帖页，所以可序列化。
 */
public class CommunityTag implements Serializable {

	private List<Tag> tagList;

	public List<Tag> getTagList() {
		return tagList;
	}

	public void setTagList(List<Tag> tagList) {
		this.tagList = tagList;
	}

}
