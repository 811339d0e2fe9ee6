/*
 * Caches the score view and the user name, time and content labels of one comment row for reuse
 * when the row is rebound.
 */
package cn.teltanex.storeboss.income.adapter;

import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ScoreView;

class YesterdayCommentHolder {
	ScoreView ratingView;// 五角星图片控件
	TextView userNameText;// 用户名控件
	TextView addTimeText;// 评论时间控件
	TextView contentText;// 评论内容控件
	final YesterdayCommentAdapter adapter;

	YesterdayCommentHolder(YesterdayCommentAdapter adapter) {
		this.adapter = adapter;
	}
}
