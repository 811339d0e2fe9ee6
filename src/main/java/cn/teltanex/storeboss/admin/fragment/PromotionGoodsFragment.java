/*
 * Lists the goods of one promotion. The PromotionDetailData arrives as the serialized "data"
 * argument and is read in onCreateView, after the list view is found. It is bound in
 * onActivityCreated.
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
import cn.teltanex.storeboss.admin.entity.PromotionDetailData;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;

public class PromotionGoodsFragment extends BaseFragment {

	private View rootView;

	private PromotionDetailData detailData;

	private ListView listView;

	PromotionGoodsAdapter adapter;

	public static Fragment newInstance(PromotionDetailData promotionDetailData) {
		PromotionGoodsFragment fragment = new PromotionGoodsFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", promotionDetailData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reuses the gift goods list layout, which must contain R.id.listView.
		rootView = inflater.inflate(R.layout.admin_store_promotion_goods_fragment, null);
		initViews();
		Bundle bundle = getArguments();
		if (bundle != null) {
			detailData = (PromotionDetailData) bundle.getSerializable("data");
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindData(detailData);
	}

	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.listView);
	}

	/**
	 * detailData must be non-null. When goods are present, an adapter and a click listener that
	 * also receives detailData are attached. With a null or empty list no adapter is set, and only
	 * the retry view is shown.
	 */
	private void bindData(PromotionDetailData detailData) {
		if (detailData.promotionGoodsInfo != null && detailData.promotionGoodsInfo.size() > 0) {
			adapter = new PromotionGoodsAdapter(this, getActivity(), detailData.promotionGoodsInfo);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new PromotionGoodsItemClickListener(this, detailData));
		}else
			showRetryView();
	}
}
