/*
 * Binds community posts to list rows showing avatar, name, time, tag, content with an optional
 * badge, like and comment counts, and up to three image thumbnails. getView reuses rows through a
 * PostViewHolder kept as the view's tag. On each bind it attaches new click listeners built with
 * this adapter and the current post, so clicks act on the post shown even after a row is recycled.
 * doMoreBtn forwards a type, id and top flag to the TripleStringCallback given through
 * setCommunityListLister.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityListAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<Post> postList = new ArrayList<Post>();
	/**
	 * Receives doMoreBtn's three strings; it stays null until setCommunityListLister is called.
	 */
	private TripleStringCallback communityListLister;
	Context context;

	public CommunityListAdapter(Context context, List<Post> postList) {
		this.layoutInflater = LayoutInflater.from(context);
		this.postList = postList;
		this.context = context;

	}

	
	public void setCommunityListLister(TripleStringCallback communityListLister) {
		this.communityListLister = communityListLister;
	}

	public void doMoreBtn(String type, String id, String isTop) {
		// Requires setCommunityListLister to have been called first, otherwise this throws
		// NullPointerException.
		this.communityListLister.onResult(type, id, isTop);
	}

	public int sp2px(float spVal) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		// Converts sp to pixels and rounds to the nearest integer by adding 0.5 before truncating,
		// e.g. scaledDensity 1.5 and 15 sp give 22.5 + 0.5 = 23.
		return (int) (scale * spVal + 0.5f);
	}

	@Override
	public int getCount() {
		return postList.size();
	}

	@Override
	public Object getItem(int position) {
		return postList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostViewHolder holder;
		// Inflate and look up children only for a new row; a recycled one already has its holder
		// as its tag.
		if (convertView == null) {
			holder = new PostViewHolder(this);
			convertView = layoutInflater.inflate(R.layout.item_community_list,null);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.imageview_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.textview_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.textview_time);
			holder.tagView = (TextView) convertView.findViewById(R.id.textview_tag);
			holder.contentView = (TextView) convertView.findViewById(R.id.textview_content);
			holder.diggCountView = (TextView) convertView.findViewById(R.id.textview_digg_count);
			holder.commentCountView = (TextView) convertView.findViewById(R.id.text_comment_count);
			holder.titleView = (TextView) convertView.findViewById(R.id.textview_title);
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageview_1);
			holder.imageView2 = (ImageView) convertView.findViewById(R.id.imageview_2);
			holder.imageView3 = (ImageView) convertView.findViewById(R.id.imageview_3);
			holder.diggIconView = (ImageView) convertView.findViewById(R.id.imageview_digg_icon);
			holder.moreIconView = (ImageView) convertView.findViewById(R.id.imageview_more_icon);

			holder.divider1 = (View) convertView.findViewById(R.id.divider_1);
			holder.divider2 = (View) convertView.findViewById(R.id.divider_2);
			holder.divider3 = (View) convertView.findViewById(R.id.divider_3);
			holder.divider4 = (View) convertView.findViewById(R.id.divider_4);
			holder.divider5 = (View) convertView.findViewById(R.id.divider_5);
			holder.divider6 = (View) convertView.findViewById(R.id.divider_6);
			convertView.setTag(holder);
		} else {
			holder = (PostViewHolder) convertView.getTag();
		}

		Post post = postList.get(position);
		ImageUtils.displayWithResources(context, holder.avatarView, post.getAvatar(),R.drawable.default_user_avatar, R.drawable.default_user_avatar);
		holder.nameView.setText(post.getNickname());
		holder.timeView.setText(post.getTime());
		holder.tagView.setText(post.getTagName());
		holder.tagView.setOnClickListener(new TagRefreshClickListener(this, post));
		// Empty content hides the text. Otherwise a recommended post wins over an essence one, and
		// either gets its badge drawable drawn over the leading "[顶]" by an ImageSpan covering
		// those three characters; setBounds at intrinsic size gives the drawable the size the span
		// draws at.
		if (post.getContent().equals("")) {
			holder.contentView.setVisibility(View.GONE);
		} else {
			if(post.getIsRecommend().equals("1")){
				String clickTitle = post.getContent();
				Drawable drawable = context.getResources().getDrawable(R.drawable.ic_zhiding);  
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  
				SpannableString ss = new SpannableString("[顶] "+clickTitle);  
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE );  
				ss.setSpan(span, 0, "[顶]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  
				holder.contentView.setText(ss);
			}else if(post.getIsEssence().equals("1")){
				String clickTitle = post.getContent();
				Drawable drawable = context.getResources().getDrawable(R.drawable.ic_jing);  
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  
				SpannableString ss = new SpannableString("[顶] "+clickTitle);  
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE );  
				ss.setSpan(span, 0, "[顶]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  
				holder.contentView.setText(ss);
			}else{
				String clickTitle = post.getContent();
				holder.contentView.setText(clickTitle); 
			}
			// Shown again in every non-empty branch, because a recycled row may have been hidden
			// by an earlier post with empty content.
			holder.contentView.setVisibility(View.VISIBLE);
		}
		holder.diggCountView.setText(post.getDiggCount());
		holder.commentCountView.setText(post.getCommentNum());
		// isDigg "0" shows the not-liked icon; any other value shows the liked one.
		if (post.getIsDigg().equals("0")) {
			holder.diggIconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digg_none));
		} else {
			holder.diggIconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digg));
		}
		
		
		// With three or more URLs the first three images load and divider5 shows; with two, the
		// first two load and divider5 hides; with one, only the first loads and imageView2 hides;
		// with none, divider4 hides.
		if (post.getUrlList().size() > 2) {
			ImageUtils.displayCached(context, (View) holder.imageView1, post.getUrlList().get(0).getUrl());
			ImageUtils.displayCached(context, (View) holder.imageView2, post.getUrlList().get(1).getUrl());
			ImageUtils.displayCached(context, (View) holder.imageView3, post.getUrlList().get(2).getUrl());
			holder.divider4.setVisibility(View.VISIBLE);
			holder.imageView1.setVisibility(View.VISIBLE);
			holder.imageView2.setVisibility(View.VISIBLE);
			holder.divider5.setVisibility(View.VISIBLE);
		}else if(post.getUrlList().size() > 1){
			ImageUtils.displayCached(context, (View) holder.imageView1, post.getUrlList().get(0).getUrl());
			ImageUtils.displayCached(context, (View) holder.imageView2, post.getUrlList().get(1).getUrl());
			holder.divider4.setVisibility(View.VISIBLE);
			holder.imageView1.setVisibility(View.VISIBLE);
			holder.imageView2.setVisibility(View.VISIBLE);
			holder.divider5.setVisibility(View.GONE);
		}else if(post.getUrlList().size() > 0){
			ImageUtils.displayCached(context, (View) holder.imageView1, post.getUrlList().get(0).getUrl());
			holder.divider4.setVisibility(View.VISIBLE);
			holder.imageView1.setVisibility(View.VISIBLE);
			holder.imageView2.setVisibility(View.GONE);
			holder.divider5.setVisibility(View.GONE);
		}else{
			holder.divider4.setVisibility(View.GONE);
		}
		
		
		// More than three images adds a total count, e.g. five URLs show "共5张".
		if (post.getUrlList().size() > 3) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText("共"+post.getUrlList().size()+"张");
		}else{
			holder.titleView.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind so each one captures the post now shown in this
		// row.
		holder.imageView1.setOnClickListener(new PostImagePreviewFirstListener(this, post));
		holder.imageView2.setOnClickListener(new PostImagePreviewSecondListener(this, post));
		holder.imageView3.setOnClickListener(new PostImagePreviewThirdListener(this, post));
		holder.divider6.setOnClickListener(new OpenPostDetailListener(this, post));
		holder.divider3.setOnClickListener(new OpenPostDetailFromCommentListener(this, post));
		holder.divider1.setOnClickListener(new PostMoreClickListener(this, post));
		
		holder.moreIconView.setOnClickListener(new SharePostClickListener(this, post));
		// The like listener also gets this row's holder and position besides the post.
		holder.divider2.setOnClickListener(new DiggClickListener(this, post, holder,position));
		return convertView;
	}
}
