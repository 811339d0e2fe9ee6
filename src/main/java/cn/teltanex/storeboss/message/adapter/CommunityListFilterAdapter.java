/*
 * Binds community posts to list rows. Each row shows the author's avatar, name, time and tag, the
 * post text with an optional leading badge icon, digg and comment counts, up to three thumbnails
 * and an image-count label. getView reuses rows through a holder stored as the view tag. On every
 * call it rebinds all data and recreates each click listener with the current post, so a recycled
 * row does not act on the post it showed before. The listeners receive this adapter, and the
 * "more" action goes out through doMoreBtn to the TripleStringListener set by
 * setCommunityListLister.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post.Url;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityListFilterAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this initial list with the caller's list, so getCount and getView
     * read that list directly and show its later changes once the view is refreshed.
     */
    private List<Post> postList = new ArrayList<Post>();
    Context context;
    private TripleStringListener communityListLister;

    public CommunityListFilterAdapter(Context context, List<Post> postList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.postList = postList;
        this.context = context;
    }

    public void setCommunityListLister(TripleStringListener communityListLister) {
        this.communityListLister = communityListLister;
    }
    /**
     * Forwards the three strings unchanged to the listener, so setCommunityListLister must have
     * been called first; with no listener this throws NullPointerException.
     */
    public void doMoreBtn(String channel, String prodId, String brandId) {
        communityListLister.onResult(channel, prodId, brandId);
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
        // The position doubles as the id, so an id stays tied to a post only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommunityListHolder holder;
        // First use of a row: inflate the layout once and cache every child view in the holder so
        // later binds skip findViewById.
        if (convertView == null) {

            holder = new CommunityListHolder(this);
            convertView = layoutInflater.inflate(R.layout.community_list_filter_item, null);

            // Holder fields do not match the layout ids. titleText shows the time, subtitleText
            // the tag name, distanceText the digg count and scoreText the comment count.
            // badgeImage, tagImage and starImage hold the first three thumbnails.
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.community_list_filter_item_avatar_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.community_list_filter_item_name_text);
            holder.titleText = (TextView) convertView.findViewById(R.id.community_list_filter_item_time_text);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.community_list_filter_item_channel_text);
            holder.infoText = (TextView) convertView.findViewById(R.id.community_list_filter_item_info_text);
            holder.distanceText = (TextView) convertView.findViewById(R.id.community_list_filter_item_distance_text);
            holder.scoreText = (TextView) convertView.findViewById(R.id.community_list_filter_item_score_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.community_list_filter_item_price_text);
            holder.badgeImage = (ImageView) convertView.findViewById(R.id.community_list_filter_item_badge_image);
            holder.tagImage = (ImageView) convertView.findViewById(R.id.community_list_filter_item_tag_image);
            holder.starImage = (ImageView) convertView.findViewById(R.id.community_list_filter_item_more_image);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.community_list_filter_item_arrow_image);
            holder.levelImage = (ImageView) convertView.findViewById(R.id.community_list_filter_item_level_image);
            holder.dividerTop = (View) convertView.findViewById(R.id.community_list_filter_item_spacer_top_view);
            holder.dividerBottom = (View) convertView.findViewById(R.id.community_list_filter_item_spacer_bottom_view);
            holder.headerView = (View) convertView.findViewById(R.id.community_list_filter_item_information_view);
            holder.footerView = (View) convertView.findViewById(R.id.community_list_filter_item_picture_view);
            holder.contentView = (View) convertView.findViewById(R.id.community_list_filter_item_extra_picture_view);

            holder.emptyView = (View) convertView.findViewById(R.id.community_list_filter_item_click_view);

            // Storing the holder as the tag lets the else branch recover it when the list hands
            // back a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (CommunityListHolder) convertView.getTag();

        }
        Post post = postList.get(position);

        // The default avatar drawable is passed for both fallback arguments.
        ImageUtils.displayWithResources(context, holder.avatar, post.getAvatar(), R.drawable.ic_avatar, R.drawable.ic_avatar);
        holder.nameText.setText(post.getNickname());
        holder.titleText.setText(post.getTime());
        holder.subtitleText.setText(post.getTagName());
        holder.subtitleText.setOnClickListener(new TagClickListener(this, post));
        // Empty content hides the text view. VISIBLE is set again in the else branch because the
        // row may be recycled from a post where it was hidden.
        if (post.getContent().equals("")) {
            holder.infoText.setVisibility(View.GONE);
        } else {
            // A recommended post gets the top-level icon and an essence post the other icon;
            // recommendation wins when both flags are "1". Both build "[顶] " plus the content, and
            // the image span covers only the three-character marker (start 0, end 3). For content
            // "abc" the string has 7 characters: characters 0 to 2 render as the icon, and the
            // space and "abc" stay text.
            if (post.getIsRecommend().equals("1")){
                String text = post.getContent();
                Drawable leftDrawable = context.getResources().getDrawable(R.drawable.ic_new_post_list_top_level); // 首先根据图片资源ID获取Drawable对象
                // Bounds must be set before the drawable goes into an ImageSpan; a drawable
                // without bounds has zero size and draws nothing.
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                String str = "[顶]";
                SpannableString spannable = new SpannableString("[顶] " + text);
                ImageSpan imageSpan = new ImageSpan(leftDrawable, ImageSpan.ALIGN_BASELINE);
                int end = str.length();
                int start = 0;
                // 用ImageSpan对象替换[顶]
                spannable.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.infoText.setText(spannable);
            }else if (post.getIsEssence().equals("1")){
                String text = post.getContent();
                Drawable leftDrawable = context.getResources().getDrawable(R.drawable.ic_new_post_list_top_good); // 首先根据图片资源ID获取Drawable对象
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                String str = "[顶]";
                SpannableString spannable = new SpannableString("[顶] " + text);
                ImageSpan imageSpan = new ImageSpan(leftDrawable, ImageSpan.ALIGN_BASELINE);
                int end = str.length();
                int start = 0;
                // 用ImageSpan对象替换[顶]
                spannable.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.infoText.setText(spannable);
            }else {
                String text = post.getContent();
                holder.infoText.setText(text);
            }
            holder.infoText.setVisibility(View.VISIBLE);
        }
        holder.distanceText.setText(post.getDiggCount());
        holder.scoreText.setText(post.getCommentNum());
        // Only "0" means not yet digged; any other value shows the pressed arrow.
        if (post.getIsDigg().equals("0")){
            holder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_label_arrow_normal));
        }else {
            holder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_label_arrow_pressed));
        }


        // Thumbnail slots fill from the front of the url list. Three or more urls fill all three
        // and show the third-image container; two hide that container; one also hides the second
        // image; none hides the whole picture area. Each branch resets the slots it leaves unused
        // because the row may be recycled from a post with more images.
        if (post.getUrlList().size()>2){
            ImageUtils.displayCached(context, holder.badgeImage, ((Url) post.getUrlList().get(0)).getUrl());
            ImageUtils.displayCached(context, holder.tagImage, ((Url) post.getUrlList().get(1)).getUrl());
            ImageUtils.displayCached(context, holder.starImage, ((Url) post.getUrlList().get(2)).getUrl());
            holder.footerView.setVisibility(View.VISIBLE);
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.tagImage.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.VISIBLE);
        }else if (post.getUrlList().size()>1){
            ImageUtils.displayCached(context, holder.badgeImage, ((Url) post.getUrlList().get(0)).getUrl());
            ImageUtils.displayCached(context, holder.tagImage, ((Url) post.getUrlList().get(1)).getUrl());
            holder.footerView.setVisibility(View.VISIBLE);
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.tagImage.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
        }else if (post.getUrlList().size()>0){
            ImageUtils.displayCached(context, holder.badgeImage, ((Url) post.getUrlList().get(0)).getUrl());
            holder.footerView.setVisibility(View.VISIBLE);
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.tagImage.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
        }else {
            holder.footerView.setVisibility(View.GONE);
        }

        // The count label appears only beyond the three shown thumbnails: with five urls it reads
        // "共5张", and with three or fewer it is hidden.
        if (post.getUrlList().size()>3){
            holder.priceText.setVisibility(View.VISIBLE);
            String count = String.valueOf(post.getUrlList().size());
            holder.priceText.setText("共" + count + "张");
        }else {
            holder.priceText.setVisibility(View.GONE);
        }


        // Listeners are rebuilt on every bind so each captures the post at this position; the digg
        // listener also gets the holder and the position.
        holder.badgeImage.setOnClickListener(new FirstImageClickListener(this, post));
        holder.tagImage.setOnClickListener(new SecondImageClickListener(this, post));
        holder.starImage.setOnClickListener(new ThirdImageClickListener(this, post));
        holder.emptyView.setOnClickListener(new PostDetailClickListener(this, post));
        holder.headerView.setOnClickListener(new PostDetailFromListClickListener(this, post));
        holder.dividerTop.setOnClickListener(new MoreButtonClickListener(this, post));
        holder.levelImage.setOnClickListener(new SharePostClickListener2(this, post));
        holder.dividerBottom.setOnClickListener(new DiggClickListener2(this, post, holder , position));

        return convertView;
    }

}
