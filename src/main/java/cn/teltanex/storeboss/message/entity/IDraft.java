/*
 * Keeps the unsent text of one conversation as an xUtils table row, holding the other party's cid
 * and this user's uid to tie it to that conversation.
 */
package cn.teltanex.storeboss.message.entity;

import com.lidroid.xutils.db.annotation.Table;

/**
 * Unsent input of one conversation (table idratf).
 */
@Table(name = "idratf")
public class IDraft {

	private int id;
	private String cid;
	private String uid;
	/**
	 * lasttime is kept as a string; nothing here parses or orders it.
	 */
	private String lasttime;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
