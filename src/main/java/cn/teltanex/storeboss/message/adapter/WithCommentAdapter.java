/*
 * List adapter that renders one of two comment lists in the same row layout: PostWithComment
 * entries, or CommentWithComment entries when it is built with a non-empty isComment string.
 * getCount, getItem and getView all use the same isComment check, so they always read the same
 * list. Each row shows the commenter's name, avatar, time and reply text, and shows the target
 * feed as an image or as text. The row's content view gets an OpenPostDetailClickListener carrying
 * that feed's id.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.CommentWithCommentListEntity;
import cn.teltanex.storeboss.message.entity.PostWithCommentListEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WithCommentAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Filled by the first constructor. It stays an empty list when the second constructor is used.
	 */
	private List<PostWithCommentListEntity.PostWithComment> commentList1 = new ArrayList<PostWithCommentListEntity.PostWithComment>();
	/**
	 * Filled by the second constructor and read only when isComment is non-empty.
	 */
	private List<CommentWithCommentListEntity.CommentWithComment> commentList2 = new ArrayList<CommentWithCommentListEntity.CommentWithComment>();
	/**
	 * Defaults to empty, which selects commentList1. Only its emptiness is ever tested, so any
	 * non-empty value selects commentList2.
	 */
	private String isComment = "";

	public WithCommentAdapter(Context context, List<PostWithCommentListEntity.PostWithComment> commentList) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(this.context);
		// The caller's list is stored, not copied, so later changes to it appear after
		// notifyDataSetChanged.
		this.commentList1 = commentList;
	}

	public WithCommentAdapter(Context context, List<CommentWithCommentListEntity.CommentWithComment> commentList, String isComment) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(this.context);
		this.commentList2 = commentList;
		// An empty isComment makes the adapter read commentList1, which this constructor leaves
		// empty, so getCount returns 0.
		this.isComment = isComment;
	}

	@Override
	public int getCount() {
		if (StringUtils.isNotEmpty(isComment)) {
			return commentList2.size();
		} else {
			return commentList1.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (StringUtils.isNotEmpty(isComment)) {
			return commentList2.get(position);
		} else {
			return commentList1.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WithCommentViewHolder holder;

		// A new row inflates the layout, looks up its views once and stores the holder as the
		// view's tag. Recycled rows reuse that holder.
		if (convertView == null) {
			holder = new WithCommentViewHolder(this);
			convertView = layoutInflater.inflate(2130903396, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.community_list_item_author_text);
			holder.contentText = (TextView) convertView.findViewById(R.id.community_list_item_content_text);
			holder.timeText = (TextView) convertView.findViewById(R.id.community_list_item_time_text);
			holder.replyText = (TextView) convertView.findViewById(R.id.community_list_item_reply_text);
			holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.community_list_item_avatar_image);
			holder.thumbImage = (ImageView) convertView.findViewById(R.id.community_list_item_thumb_image);
			holder.view = convertView.findViewById(R.id.community_list_item_content_view);
			if (convertView == null) {
				convertView = new View(context);
				return convertView;
			} else {
				convertView.setTag(holder);
			}
		} else {
			// Every recycled view must have come from this method, because its tag is cast to
			// WithCommentViewHolder.
			holder = (WithCommentViewHolder) convertView.getTag();
		}

		String feedId;
		if (StringUtils.isNotEmpty(isComment)) {// 被评论的是回复
			CommentWithCommentListEntity.CommentWithComment comment = commentList2.get(position);
			holder.nameText.setText(comment.getNickname());
			ImageUtils.displayCached(context, holder.avatarImage, comment.getAvatar());
			// A feed with an image URL shows the thumbnail and hides the text; otherwise the feed
			// text shows and the thumbnail is hidden. Both visibilities are set on every bind
			// because a recycled row keeps the previous row's state.
			if (StringUtils.isNotEmpty(comment.getFeedUrl())) {
				ImageUtils.displayCached(context, holder.thumbImage, comment.getFeedUrl());
				holder.thumbImage.setVisibility(View.VISIBLE);
				holder.contentText.setVisibility(View.GONE);
			} else {
				holder.contentText.setText(comment.getFeedContent());
				holder.thumbImage.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.VISIBLE);
			}
			holder.timeText.setText(comment.getTime());
			// For a comment on a reply, content2 is shown as it stands, with no addressee prefix.
			holder.replyText.setText(comment.getContent2());
			feedId = comment.getFeedId();
		} else {// 被评论的是贴子
			PostWithCommentListEntity.PostWithComment comment = commentList1.get(position);
			holder.nameText.setText(comment.getNickname());
			ImageUtils.displayCached(context, holder.avatarImage, comment.getAvatar());
			if (StringUtils.isNotEmpty(comment.getFeedUrl())) {
				ImageUtils.displayCached(context, holder.thumbImage, comment.getFeedUrl());
				holder.thumbImage.setVisibility(View.VISIBLE);
				holder.contentText.setVisibility(View.GONE);
			} else {
				holder.contentText.setText(comment.getFeedContent());
				holder.thumbImage.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.VISIBLE);
			}
			holder.timeText.setText(comment.getTime());
			// When the post comment names a user, the text is "回复" + name + ":" + content, so name
			// A with content hi gives "回复A:hi". Otherwise the content is shown alone.
			if (StringUtils.isNotEmpty(comment.getUserName())) {
				holder.replyText.setText("回复" + comment.getUserName() + ":" + comment.getContent());
			} else {
				holder.replyText.setText(comment.getContent());
			}
			feedId = comment.getFeedId();
		}

		// A new listener is created on every bind so it carries this row's feed id, not the id of
		// the row the recycled view showed before.
		holder.view.setOnClickListener(new OpenPostDetailClickListener(this, feedId));
		return convertView;
	}

}
