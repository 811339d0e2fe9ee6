/*
 * Read-only JSON form of an article inside SMessage. type and isCover are strings here, while
 * IArticle keeps type and iscover as ints, so copying across needs a numeric parse.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One article of a chat message as the message JSON carries it.
 */
public class SArticle {

	private String dataId;
	private String type;
	private String title;
	private String description;
	private String pic;
	private String isCover;
	private String jump;

	public String getDataId() {
		return dataId;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPic() {
		return pic;
	}

	public String getIsCover() {
		return isCover;
	}

	public String getJump() {
		return jump;
	}

}
