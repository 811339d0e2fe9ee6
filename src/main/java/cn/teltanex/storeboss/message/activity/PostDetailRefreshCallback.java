/*
 * Fills the post detail header and comment list from a refreshed detail response. On code "0" it
 * parses a PostDetailEntity into the activity and binds the avatar, name, time, tag, body text,
 * counts, image grid and collect icon. It then re-adds the header view, appends the returned
 * comments and decides whether pull-up paging stays on. Code "7" hides the bottom bar and marks
 * the post deleted. Other codes and network failures end the refresh with paging off. Unlike
 * PostDetailResponseCallback, it neither clears existing comments nor inserts a placeholder item.
 */
package cn.teltanex.storeboss.message.activity;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;

import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.message.entity.PostDetailEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PostDetailRefreshCallback extends RequestCallBack<String> {
    PostDetailRefreshCallback(PostDetailActivity activity) {
      this.activity = activity;
    }

    final PostDetailActivity activity;
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
      // The loading dialog closes first, before any parsing, so it is gone on every success path.
      LoadingDialog.dismissInstance();
      String str = responseInfo.result;
      if (JsonHelper.getCode(str).equals("0")) {
        // The header is removed here and added again below, which keeps the list from holding two
        // copies.
        activity.removeHeader();
        activity.detailEntity = JsonHelper.fromJson(str, PostDetailEntity.class);
        ImageUtils.displayWithResources(activity.context, activity.avatarView, activity.detailEntity
          .getFeedDetail().getAvatar(), 2130837904, 2130837904);
        activity.nameView.setText(activity.detailEntity.getFeedDetail().getNickname());
        activity.timeView.setText(activity.detailEntity.getFeedDetail().getTime());
        activity.contentView.setText(activity.detailEntity.getFeedDetail().getTagName());//添加标签
        // An empty body hides the text view. Content must not be null here, because equals is
        // called on it.
        if (activity.detailEntity.getFeedDetail().getContent().equals("")) {
          activity.contentText.setVisibility(View.GONE);
        } else {
					String str2=null;
					// A top post gets a badge image over the "[顶]" prefix. When both flags are
					// "1", the top check is made first and wins.
					if(activity.detailEntity.getFeedDetail().getIsRecommend().equals("1")){//帖子置顶
		        	  str2=activity.detailEntity.getFeedDetail().getContent();
			          Drawable drawable = activity.context.getResources().getDrawable(2130837912);
					  // ImageSpan needs explicit bounds, and the intrinsic size draws the badge at
					  // its natural width and height.
					  drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					  SpannableString ss = new SpannableString("[顶] "+str2);  
					  ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);  
					  // The span covers indexes 0 to 3, which is exactly the three prefix
					  // characters, so the space and the content stay plain text.
					  ss.setSpan(span, 0, "[顶]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					  activity.contentText.setText(ss);
					}else if(activity.detailEntity.getFeedDetail().getIsEssence().equals("1")){//帖子加精
					  str2=activity.detailEntity.getFeedDetail().getContent();
			          Drawable drawable = activity.context.getResources().getDrawable(2130837910);
					  drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					  SpannableString ss = new SpannableString("[顶] "+str2);  
					  ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);  
					  ss.setSpan(span, 0, "[顶]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					  activity.contentText.setText(ss);
					}else{
					  str2=activity.detailEntity.getFeedDetail().getContent();
		        	  activity.contentText.setText(str2);
					}
          activity.contentText.setVisibility(View.VISIBLE);
        }

        activity.diggCountView.setText(activity.detailEntity.getFeedDetail().getDiggCount());

        activity.commentCountView.setText(activity.detailEntity.getFeedDetail().getCommentNum());
        activity.feedTimeView.setText("评论（" + activity.detailEntity.getFeedDetail().getCommentNum() + "）");

        activity.imageGridAdapter = new ImageGridAdapter(activity);
        activity.imageGrid.setAdapter(activity.imageGridAdapter);

        if (activity.detailEntity.getFeedDetail().getIsDigg().equals("0"))
          activity.diggIcon.setImageDrawable(activity.context
            .getResources().getDrawable(2130837906));
        else {
          activity.diggIcon.setImageDrawable(activity.context
            .getResources().getDrawable(2130837907));
        }
        ((ListView)activity.listView.getRefreshableView()).addHeaderView(activity.headerView);

        // Comments are appended to what the list already holds, and each one is tagged with view
        // type "1".
        for (PostComment comment : activity.detailEntity
          .getFeedDetail().getCommentList()) {
          comment.setViewType("1");
          activity.comments.add(comment);
        }
        activity.commentAdapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        // Exactly 15 returned comments counts as a full page and keeps pull-up loading on; any
        // other count turns it off.
        if (activity.detailEntity
          .getFeedDetail().getCommentList().size() == 15) {
          activity.listView.enableLoadMore();
          activity.listView.onRefreshComplete();
        }
        else {
          activity.listView.disableLoadMore();
          activity.listView.onRefreshComplete();
        }
      } else if (JsonHelper.getCode(str).equals("7")) {
        ToastUtils.showShort("帖子已被删除");
        activity.bottomBar.setVisibility(View.GONE);
        activity.deleted = true;
      } else {
        activity.listView.disableLoadMore();
        activity.listView.onRefreshComplete();
        ToastUtils.showShort("暂无数据");
      }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
      activity.listView.disableLoadMore();
      activity.listView.onRefreshComplete();
      LoadingDialog.dismissInstance();
    }
  }
