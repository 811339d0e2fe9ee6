/*
 * Shows the posts of one community tag in a pull-to-refresh list, 15 at a time. The tag name and
 * id travel through the fragment arguments. onActivityCreated binds the adapter to the shared
 * posts list, starts the first page load, and installs the refresh listener and the post options
 * callback. The load callbacks and the delete callback change posts in place, and the EventBus
 * handler changes the posts in it; each then relies on the adapter still wrapping this same list
 * instance. offset is 0 for the first page and the number of held posts for the next page.
 */
package cn.teltanex.storeboss.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.CommunityListAdapter;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.message.entity.MyEvent;
import cn.teltanex.storeboss.message.entity.PostFrementRefreshDigEvent;
import cn.teltanex.storeboss.message.entity.PostFrementRefreshEvent;
import cn.teltanex.storeboss.message.entity.Tag;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区帖子列表界面
 */
public class CommunityListFragment extends BaseFragment {
	private String title;
	/**
	 * Tag id sent with every feed request; it is set only from the arguments in onCreate.
	 */
	private String titleId;

	/**
	 * Builds an instance from a tag; onCreate reads the same two argument keys back, so the keys
	 * here and there must stay in step.
	 */
	public static CommunityListFragment newInstance(Tag param1) {
		CommunityListFragment fragment = new CommunityListFragment();
		Bundle args = new Bundle();
		args.putString("title", param1.getTagName());
		args.putString("title_id", param1.getTagId());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are set only by newInstance; without them title and titleId stay null.
		if (getArguments() != null) {
			title = getArguments().getString("title");
			titleId = getArguments().getString("title_id");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_community_lists, container, false);
		// Kept in a field because the adapter and the post options dialog later use it as their
		// Context.
		activity = getActivity();
		listView = (PullToRefreshListView) view.findViewById(R.id.lv);
		TrackingHelper.initTrackingWithParams(activity, "商户+title+" + loadUserUid(),"");
		return view;
	}
	Context activity ;
	PullToRefreshListView listView;
	CommunityListAdapter adapter;

	/**
	 * Start index of the page last requested; loadFirstPage and loadNextPage set it right before
	 * they build the URL.
	 */
	private int offset = 0;
	List<Post> posts = new ArrayList<Post>();

	//上拉刷新下载数据
	private void setupRefresh() {
		listView.setOnRefreshListener(new CommunityRefreshListener(this));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is given posts itself, so later changes to posts show up after
		// notifyDataSetChanged.
		adapter = new CommunityListAdapter(activity, posts);
		listView.setAdapter(adapter);
		loadFirstPage();
		setupRefresh();
		adapter.setCommunityListLister(new CommunityPostOptionsListener(this));
	}

	public void loadFirstPage() {
		String gxUid = loadUserUid();
		offset = 0;
		// Requests 15 posts starting at index 0; FirstPageLoadCallback then replaces the whole
		// list with the reply.
		String url = ApiUrls.buildSignedUrl(ApiUrls.feedListUrl, titleId,
				"15", offset + "", gxUid);
		sendRequest(url, new FirstPageLoadCallback(this));
	}

	public void loadNextPage() {
		offset = 0;
		// The next page starts right after the posts already held: with 30 posts held, offset is
		// 30 and the request asks for 15 posts from index 30.
		offset = posts.size();
		String gxUid = loadUserUid();
		String url = ApiUrls.buildSignedUrl(ApiUrls.feedListUrl, titleId,
				"15", offset + "", gxUid);
		sendRequest(url, new NextPageLoadCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The check keeps a second resume from registering twice; the registration lasts until
		// onDestroy unregisters it.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		TrackingHelper.pauseTracking(activity);
	}

	@Override
	public void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(activity);
	}

	public void onEvent(MyEvent event) {
		if (event instanceof PostFrementRefreshEvent) {
			// The event carries the list position of the post. Type 1 adds one to its digg count
			// and sets isDigg to "1"; any other type subtracts one and sets isDigg to "0".
			int i = ((PostFrementRefreshEvent) event).getPosition();
			if (((PostFrementRefreshEvent) event).getType() == 1) {
				posts.get(i).setDiggCount(
						Integer.parseInt(posts.get(i).getDiggCount()) + 1 + "");
				posts.get(i).setIsDigg("1");
			} else {
				// The count is clamped at zero: "1" and "0" both become "0", while "5" becomes
				// "4".
				if (Integer.parseInt(posts.get(i).getDiggCount()) - 1 <= 0) {
					posts.get(i).setDiggCount("0");
				} else {
					posts.get(i).setDiggCount(
							Integer.parseInt(posts.get(i).getDiggCount()) - 1
									+ "");
				}

				posts.get(i).setIsDigg("0");
			}
			adapter.notifyDataSetChanged();
		} else if (event instanceof PostFrementRefreshDigEvent) {
			// Stops at the first post whose feed id matches the event, and copies the event type
			// into that post's digg flag.
			for (Post post : posts) {
				if (post.getFeedId().equals(
						((PostFrementRefreshDigEvent) event).getFeedId())) {
					post.setIsDigg(((PostFrementRefreshDigEvent) event)
							.getType());
					break;
				}
			}
		}

	}
}
