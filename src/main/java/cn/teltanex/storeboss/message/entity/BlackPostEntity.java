/*
 * Holds the blocked posts as a list of PostComment, readable only through its getter.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * 微社区屏蔽列表 (weibo/blackList)。
 */
public class BlackPostEntity {

	private List<PostComment> blackList;

	public List<PostComment> getBlackList() {
		return blackList;
	}

}
