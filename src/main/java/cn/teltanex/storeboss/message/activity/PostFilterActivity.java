/*
 * Shows one filtered list of community posts; the category title passed in the intent selects the
 * filter. loadPosts and loadMore set the paging offset, and prepareRequest turns the category and
 * offset into a signed URL and an empty-list message. The response callbacks fill the shared posts
 * list that the adapter shows. The activity also listens on EventBus for like changes and updates
 * the matching post's like count.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.CommunityListFilterAdapter;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.MyEvent;
import cn.teltanex.storeboss.message.entity.PostFrementRefreshEvent;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostFilterActivity extends BaseActivity {
	CommunityListFilterAdapter adapter;
	PullToRefreshListView listView;
	private int offset = 0;
	List<Post> posts = new ArrayList<Post>();
	private String category;
	private String requestUrl = "";
	String emptyMessage = "";
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		context = this;

		// The same extra serves as the screen title and as the switch key in prepareRequest.
		category = getIntent().getStringExtra("urlflag");
		showTitle(category);
		showBackButton();
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new CommunityListFilterAdapter(context, posts);
		listView.setAdapter(adapter);
		loadPosts(true);

		setupRefresh();

		adapter.setCommunityListLister(new PostFilterActionListener(this));
	}

	private void setupRefresh() {
		listView.setOnRefreshListener(new PostFilterRefreshListener(this));
	}

	private void prepareRequest() {
		String uid = getUserId2();
		// Switching on a null category throws a NullPointerException. An unknown category leaves
		// requestUrl and emptyMessage unchanged, so both stay empty on the first request. Every
		// case asks for pages of 15.
		switch (category) {
		case "只看精华":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.essenceFeedListUrl, uid, "15", offset + "");
			emptyMessage = "您还没有精华的帖子哦~";
			break;
		case "活跃帖子":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.activeFeedListUrl, uid, "15", offset + "");
			emptyMessage = "您还没有活跃的帖子哦~";
			break;
		case "我发布的":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.myFeedListUrl, uid, "15", offset + "");
			emptyMessage = "您还没有发布过帖子哦~\n现在就去发布一个帖子吧~";
			break;
		case "我评论的":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.myCommentFeedListUrl, uid, "15", offset + "");
			emptyMessage = "您还没有评论过帖子哦~";
			break;
		case "我收藏的":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.collectFeedListUrl, uid, "15", offset + "");
			emptyMessage = "您还没有收藏过帖子哦~";
			break;
		default:
			break;
		}
	}

	public void loadPosts(boolean isRefresh) {
		if (isRefresh) {
			LoadingDialog.showDefault(context);
		}
		// A refresh always restarts from offset 0.
		offset = 0;
		prepareRequest();
		sendGet(requestUrl, new PostFilterLoadCallback(this));
	}

	public void loadMore() {
		// The next page starts after the rows already loaded; with 30 posts held, the request asks
		// for 15 more from offset 30.
		offset = posts.size();
		prepareRequest();
		sendGet(requestUrl, new PostFilterLoadMoreCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The guard is needed because onResume runs on every return to the screen. Unregistering
		// happens only in onDestroy, so events also arrive while the screen is paused.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}

	/**
	 * Type 1 adds one like and marks the post liked. Any other type removes one like without going
	 * below zero, so "1" becomes "0". position indexes posts directly and must be in range, and
	 * the count must parse as an integer.
	 */
	public void onEvent(MyEvent event) {
		if (event instanceof PostFrementRefreshEvent) {
			int position = ((PostFrementRefreshEvent) event).getPosition();
			if (((PostFrementRefreshEvent) event).getType() == 1) {
				posts.get(position).setDiggCount((Integer.parseInt(posts.get(position).getDiggCount()) + 1) + "");
				posts.get(position).setIsDigg("1");
			} else {
				if ((Integer.parseInt(posts.get(position).getDiggCount()) - 1) <= 0) {
					posts.get(position).setDiggCount("0");
				} else {
					posts.get(position).setDiggCount((Integer.parseInt(posts.get(position).getDiggCount()) - 1) + "");
				}
				posts.get(position).setIsDigg("0");
			}
			adapter.notifyDataSetChanged();
		}

	}

}
