/*
 * A tag id and name pair with getters and setters; it is Serializable with no declared
 * serialVersionUID, so the runtime computes one from the class shape.
 */
package cn.teltanex.storeboss.message.entity;

import java.io.Serializable;

/**
 * One tag of the community tag list.
 */
public class Tag implements Serializable {

	private String tagId;
	private String tagName;

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
