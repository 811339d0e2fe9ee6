/*
 * Carries one index fixed at construction; nothing checks that it lies within the list.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 删除图片列表第 position 张。
 */
public class PostDeleteImage {

	private int position;

	public PostDeleteImage(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

}
