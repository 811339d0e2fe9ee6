/*
 * Shows and edits the gift goods attached to one promotion item. The item arrives as the
 * serialized "data" argument and is read in onCreateView. In onActivityCreated its gifts are
 * copied into giftGoods, and the adapter is built over that same list. addGift appends gifts and
 * refreshes the host activity's tab titles, and onActivityResult writes back an edited quantity.
 * getGoodsIds and getQuantities join the list in the same order, so the nth id matches the nth
 * quantity; for example, gifts A and B give "A,B".
 */
package cn.teltanex.storeboss.admin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminEditZengPromotionActivity;
import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPromotionGiftGoodsFragment extends BaseFragment {

	private View rootView2;
	private PromotionGoodsInfo goodsInfo;

	private ListView listView;

	public List<GiftGoodsInfo> giftGoods = new ArrayList<GiftGoodsInfo>();
	GiftGoodsAdapter adapter;

	public static Fragment newInstance(PromotionGoodsInfo goodsInfo) {
		EditPromotionGiftGoodsFragment fragment = new EditPromotionGiftGoodsFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", goodsInfo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView2 = inflater.inflate(R.layout.admin_store_promotion_goods_fragment, null);
		initListView();
		Bundle bundle = getArguments();
		if (bundle != null) {
			goodsInfo = (PromotionGoodsInfo) bundle.getSerializable("data");
		}
		return rootView2;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindData(goodsInfo);
	}

	private void initListView() {
		listView = (ListView) rootView2.findViewById(R.id.listView);
	}

	/**
	 * goodsInfo must not be null here. An absent or empty gift list leaves giftGoods empty and
	 * shows the retry view. The adapter is still attached, so later addGift calls have a list to
	 * refresh.
	 */
	private void bindData(PromotionGoodsInfo goodsInfo) {
		if(goodsInfo.giftGoodsInfo != null && goodsInfo.giftGoodsInfo.size() > 0)
			giftGoods.addAll(goodsInfo.giftGoodsInfo);
		else
			showRetryView();

		adapter = new GiftGoodsAdapter(this, getActivity(), giftGoods);
		listView.setAdapter(adapter);
	}

	public void addGift(GiftGoodsInfo goodsInfo) {
		LogUtils.w("gift=====" + goodsInfo);

		// Gifts are unique by goodsId: a gift whose id is already in the list only raises a toast
		// and changes nothing. goodsInfo.goodsId must not be null.
		for (GiftGoodsInfo gift : giftGoods) {
			if (goodsInfo.goodsId.equals(gift.goodsId)) {
				ToastUtils.showShort("您已经添加过此商品了");
				return;
			}
		}

		// The host must be an AdminEditZengPromotionActivity. Its tab titles are rebuilt with the
		// new count, so two gifts give "赠品列表(2)", and both the pager adapter and the tab strip are
		// told to redraw.
		giftGoods.add(goodsInfo);
		((AdminEditZengPromotionActivity) getActivity()).tabTitles = new String[] { "商品促销",
				"赠品列表(" + giftGoods.size() + ")" };
		String[] titles = new String[] { "商品促销", "赠品列表(" + giftGoods.size() + ")" };
		((AdminEditZengPromotionActivity) getActivity()).pagerAdapter
				.setTitles(titles);
		((AdminEditZengPromotionActivity) getActivity()).pagerAdapter.notifyDataSetChanged();
		((AdminEditZengPromotionActivity) getActivity()).tabStrip
				.notifyDataSetChanged();

		LogUtils.w("giftGoodsInfoData" + giftGoods);
		hideOverlay();
		adapter.notifyDataSetChanged();
	}

	int selectedPosition = 0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for this request code is handled. The returned "num" string
		// replaces the quantity of the row at selectedPosition, which must point at the edited row
		// before the result arrives.
		if (requestCode == 3494
				&& resultCode == Activity.RESULT_OK) {
			String num = data.getStringExtra("num");
			giftGoods.get(selectedPosition).setQuantity(num);
			adapter.notifyDataSetChanged();
		}
	}

	public String getGoodsIds() {
		String ids = "";
		for (GiftGoodsInfo goodsInfo : giftGoods) {
			if (TextUtils.isEmpty(ids))
				ids = goodsInfo.goodsId;
			else
				ids += "," + goodsInfo.goodsId;
		}
		return ids;
	}
	public String getQuantities() {
		String quantities = "";
		for (int i = 0; i < giftGoods.size(); i++) {
			GiftGoodsInfo goodsInfo = giftGoods.get(i);
			if (i == 0)
				quantities = goodsInfo.quantity;
			else
				quantities += "," + goodsInfo.quantity;
		}

		return quantities;
	}

}
