/*
 * Shows the user's block list as a paged pull-to-refresh list. loadData restarts at offset 0,
 * loadMore continues after the rows already loaded, and response callbacks fill the shared
 * comments list.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.ShieldPostAdapter;
import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PostShieldActivity extends BaseActivity {
	ShieldPostAdapter adapter;
	PullToRefreshListView listView;
	private int offset = 0;
	List<PostComment> comments = new ArrayList<PostComment>();
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		context = this;
		showTitle("屏蔽列表");
		showBackButton();
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new ShieldPostAdapter(PostShieldActivity.this, comments);
		listView.setAdapter(adapter);
		loadData(true);

		setupRefresh();

	}

	/**
	 * Removes only the first entry whose uid matches, then stops. Breaking right after remove also
	 * keeps the for-each loop from going on over the changed list.
	 */
	public void removeByUid(String uid) {
		for (PostComment comment : comments) {
			// getUid must be non-null for every entry checked, since equals is called on it.
			if (comment.getUid().equals(uid)) {
				comments.remove(comment);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	private void setupRefresh() {
		listView.setOnRefreshListener(new PostShieldPullListener(this));
	}

	public void loadData(boolean isRefresh) {
		if (isRefresh) {
			LoadingDialog.showDefault(context);
		}
		offset = 0;
		String url = ApiUrls.buildSignedUrl(ApiUrls.blackListUrl, userId, "15", offset + "");
		sendGet(url, new PostShieldRefreshCallback(this));
	}

	public void loadMore() {
		// The offset equals the number of rows loaded, so with 15 rows the next request starts at
		// 15.
		offset = comments.size();
		String url = ApiUrls.buildSignedUrl(ApiUrls.blackListUrl, userId, "15", offset + "");
		sendGet(url, new PostShieldLoadMoreCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
