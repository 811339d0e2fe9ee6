/*
 * Shows the store's promotion list. The list view is found in onCreateView. Promotions are fetched
 * again on every onResume, so returning to the screen reloads them. The host must be an
 * AdminStorePromotionActivity, which supplies storeId.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminStorePromotionActivity;
import cn.teltanex.storeboss.admin.adapter.PromotionAdapter;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;

import com.lidroid.xutils.util.LogUtils;

public class StorePromotionInfoFragment extends BaseFragment {
	private View rootView;

	ListView listView;
	PromotionAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.admin_store_promotion_list_fragment, null);
		initListView();
		return rootView;
	}

	private void initListView() {
		// This layout's list id is promotionList, not the listView id used by the goods lists.
		listView = (ListView) rootView.findViewById(R.id.promotionList);

	}

	public static Fragment newInstance() {
		return new StorePromotionInfoFragment();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadPromotions();
	}

	/**
	 * Builds a signed URL from the store id, switches to the content view before the request, and
	 * hands the response to LoadCallback.
	 */
	final void loadPromotions() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.storePromotionInfoUrl,
				((AdminStorePromotionActivity) getActivity()).storeId);
		LogUtils.w("url=======" + url);
		showContent();
		sendRequest(url, new LoadCallback(this));
	}
}
