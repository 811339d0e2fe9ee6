/*
 * Builds the post detail screen from the first detail response. On code "0" it shows the menu
 * button, parses a PostDetailEntity into the activity and binds the header fields, body text with
 * its optional badge, counts, image grid and collect icon. It then re-adds the header view,
 * rebuilds the comment list from scratch behind a placeholder item and scrolls to the top after a
 * short delay. Code "7" hides the bottom bar and marks the post deleted. Every reply ends by
 * hiding the top bar and the loading dialog. A network failure shows an empty view whose retry
 * button loads the post again.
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

class PostDetailResponseCallback extends RequestCallBack<String> {
    PostDetailResponseCallback(PostDetailActivity activity) {
      this.activity = activity;
    }

    final PostDetailActivity activity;
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
      String str = responseInfo.result;
      if (JsonHelper.getCode(str).equals("0")) {
        // The header view is removed here and added back below, so a repeated load does not stack
        // a second copy.
        activity.removeHeader();
        activity.menuButton.setVisibility(View.VISIBLE);
        activity.detailEntity = JsonHelper.fromJson(str, PostDetailEntity.class);
        ImageUtils.displayWithResources(activity.context, activity.avatarView, activity.detailEntity
          .getFeedDetail().getAvatar(), 2130837904, 2130837904);
        activity.nameView.setText(activity.detailEntity.getFeedDetail().getNickname());
        activity.timeView.setText(activity.detailEntity.getFeedDetail().getTime());
        activity.contentView.setText(activity.detailEntity.getFeedDetail().getTagName());//添加标签
        if (activity.detailEntity.getFeedDetail().getContent().equals("")) {
          activity.contentText.setVisibility(View.GONE);
        } else {
          String str2=null;
          // Same badge rule as the refresh path: top wins over essence, and the span puts the
          // image over the three prefix characters "[顶]".
          if(activity.detailEntity.getFeedDetail().getIsRecommend().equals("1")){//帖子置顶
        	  str2=activity.detailEntity.getFeedDetail().getContent();
	          Drawable drawable = activity.context.getResources().getDrawable(2130837912);
			  drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			  SpannableString ss = new SpannableString("[顶] "+str2);  
			  ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);  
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
        // The comment count string must parse as an integer. The comment heading is made visible
        // only when the count is above zero, so "0" leaves its visibility as it was.
        if (Integer.parseInt(activity.detailEntity.getFeedDetail().getCommentNum()) > 0) {
          activity.feedTimeView.setVisibility(View.VISIBLE);
          activity.feedTimeView.setText("评论（" + activity.detailEntity.getFeedDetail().getCommentNum() + "）");
        }
        // The image grid is shown only when the post has at least one image URL.
        if (activity.detailEntity
          .getFeedDetail().getUrlList().size() > 0)
          activity.imageGrid.setVisibility(View.VISIBLE);
        else {
          activity.imageGrid.setVisibility(View.GONE);
        }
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

        // A full page of exactly 15 comments turns pull-up loading on; any other count turns it
        // off.
        if (activity.detailEntity
          .getFeedDetail().getCommentList().size() == 15) {
          activity.listView.enableLoadMore();
          activity.listView.onRefreshComplete();
        }
        else {
          activity.listView.disableLoadMore();
          activity.listView.onRefreshComplete();
        }

        // Both the adapter data and the backing list are cleared before refilling, so a reload
        // replaces the comments instead of appending to them.
        activity.commentAdapter.clearData();
        activity.comments.clear();
        // placeholder item in front of the real comments
        PostComment comment = new PostComment();
        comment.setViewType("0");
        // Index 0 holds an item of view type "0" with no comment data; the real comments follow it
        // with type "1".
        activity.comments.add(0, comment);
        for (PostComment comment2 : activity.detailEntity
          .getFeedDetail().getCommentList()) {
          comment2.setViewType("1");
          activity.comments.add(comment2);
        }
        // After the adapter is notified, a ScrollToTopTask is posted with a 200 ms delay, so the
        // selection is reset after the list has handled the new data.
        activity.commentAdapter.notifyDataSetChanged();
        ((ListView)activity.listView.getRefreshableView()).postDelayed(new ScrollToTopTask(this), 200L);
      }
      else if (JsonHelper.getCode(str).equals("7")) {
        ToastUtils.showShort("帖子已被删除");
        activity.bottomBar.setVisibility(View.GONE);
        activity.deleted = true;
      } else {
        activity.listView.disableLoadMore();
        activity.listView.onRefreshComplete();
        ToastUtils.showShort("暂无数据");
      }

      // Reached after all three code branches, so the top bar and the dialog are handled whatever
      // the server returned.
      activity.hideTopBar();
      LoadingDialog.dismissInstance();
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
      activity.listView.disableLoadMore();
      activity.listView.onRefreshComplete();
      LoadingDialog.dismissInstance();
      // The retry listener reloads through loadComments(true).
      activity.showEmptyViewWithListener(new RetryClickListener2(this));
    }
  }
