/*
 * Shows one non-paged list of comment messages in one of two modes, chosen by the "from" extra.
 * The value "post" uses postList with the myFeedListSUrl request. Any other value, including a
 * missing extra, uses commentList with the myCommentFeedListSUrl request. Each mode builds its own
 * adapter over its own list, and its own response callback fills that list.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.WithCommentAdapter;
import cn.teltanex.storeboss.message.entity.CommentWithCommentListEntity.CommentWithComment;
import cn.teltanex.storeboss.message.entity.PostWithCommentListEntity.PostWithComment;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WithCommentActivity extends BaseActivity {

	WithCommentAdapter adapter;
	PullToRefreshListView listView;
	private int offset = 0;
	private Context context;
	List<PostWithComment> postList = new ArrayList<PostWithComment>();
	private String from;
	List<CommentWithComment> commentList = new ArrayList<CommentWithComment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_reward_list);
		context = this;
		showTitle("消息");
		showBackButton();
		listView = (PullToRefreshListView) findViewById(2131559163);
		from = getIntent().getStringExtra("from");
		if (from != null && from.equals("post")) {
			adapter = new WithCommentAdapter(context, postList);
			listView.setAdapter(adapter);
			loadPostComments(true);
		} else {
			adapter = new WithCommentAdapter(context, commentList, "comment");
			listView.setAdapter(adapter);
			loadCommentComments(true);
		}

		// Pull-to-refresh is disabled, so the single load started in onCreate is the only one.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);

	}

	public void loadPostComments(boolean isRefresh) {
		if (isRefresh) {
			LoadingDialog.showDefault(context);
		}
		// offset is always 0 in this class.
		offset = 0;
		// Post mode asks for up to 1000 rows in one request, while comment mode asks for 15.
		// Neither mode has a follow-up page request in this class.
		String url = ApiUrls.buildSignedUrl(ApiUrls.myFeedListSUrl, userId, "1000", offset + "");
		sendGet(url, new WithCommentPostCallback(this));
	}

	public void loadCommentComments(boolean isRefresh) {
		if (isRefresh) {
			LoadingDialog.showDefault(context);
		}
		offset = 0;
		String url = ApiUrls.buildSignedUrl(ApiUrls.myCommentFeedListSUrl, userId, "15", offset + "");
		sendGet(url, new WithCommentReplyCallback(this));
	}
}
