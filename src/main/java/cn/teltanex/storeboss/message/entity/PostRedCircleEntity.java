/*
 * Wraps a single PostRedCircle section under redDot, whose two String values, redComment and
 * redFeed, are stored and returned as given and stay null until set.
 */
package cn.teltanex.storeboss.message.entity;

public class PostRedCircleEntity {

	private PostRedCircle redDot;

	public PostRedCircle getRedDot() {
		return redDot;
	}

	public void setRedDot(PostRedCircle redDot) {
		this.redDot = redDot;
	}

	public class PostRedCircle {
		private String redComment;
		private String redFeed;

		public String getRedComment() {
			return redComment;
		}

		public void setRedComment(String redComment) {
			this.redComment = redComment;
		}

		public String getRedFeed() {
			return redFeed;
		}

		public void setRedFeed(String redFeed) {
			this.redFeed = redFeed;
		}

	}

}
