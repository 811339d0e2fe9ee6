/*
 * Shows one promotion item's goods details and its stock-limit, purchase-limit and status switches
 * for editing. The item comes in as the serialized "data" argument and is read in onCreateView.
 * Views are looked up and filled only in onActivityCreated, after rootView3 exists. Each switch
 * starts from the item's saved value, and the stock and limit switches also decide whether their
 * input rows are visible.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import com.lidroid.xutils.util.LogUtils;

/**
 * 添加编辑促销
 */
public class EditZengPromotionInfoFragment extends BaseFragment {

	private View rootView3;
	private Context context;

	private ImageView picView;
	private TextView nameText;
	private TextView priceText;
	private TextView indicationText;
	public CheckBox stockCheckBox;
	public EditText stockEditText;
	public CheckBox limitBuyCheckBox;
	public EditText limitEditText;
	public CheckBox statusCheckBox;
	private PromotionGoodsInfo goodsInfo;
	View stockLayout;
	View limitLayout;
	private String stockText = "";
	private String type = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static Fragment newInstance(PromotionGoodsInfo goodsInfo) {
		LogUtils.w(goodsInfo.toString());
		EditZengPromotionInfoFragment fragment = new EditZengPromotionInfoFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", goodsInfo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView3 = inflater.inflate(R.layout.admin_edit_zeng_promotion_info_fragment, null);
		Bundle bundle = getArguments();
		if (bundle != null) {
			goodsInfo = (PromotionGoodsInfo) bundle.getSerializable("data");
		}
		return rootView3;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		bindData();
	}

	/**
	 * Must run after onCreateView, since every lookup goes through rootView3.
	 */
	private void initViews() {
		picView = (ImageView) rootView3.findViewById(R.id.picView);
		nameText = (TextView) rootView3.findViewById(R.id.nameText);
		priceText = (TextView) rootView3.findViewById(R.id.priceText);
		indicationText = (TextView) rootView3.findViewById(R.id.indicationText);
		stockCheckBox = (CheckBox) rootView3.findViewById(R.id.stockCheckBox);
		limitBuyCheckBox = (CheckBox) rootView3
				.findViewById(R.id.limitBuyCheckBox);
		statusCheckBox = (CheckBox) rootView3
				.findViewById(R.id.statusCheckBox);
		stockLayout = rootView3
				.findViewById(R.id.isStockLayout);
		limitLayout = rootView3
				.findViewById(R.id.isLimitBuyLayout);
		stockEditText = (EditText) rootView3
				.findViewById(R.id.stockEditText);
		limitEditText = (EditText) rootView3
				.findViewById(R.id.limitBuyEditText);
	}

	/**
	 * goodsInfo must be non-null when this runs.
	 */
	private void bindData() {
		nameText.setText(goodsInfo.cnName + " " + goodsInfo.pack);
		// The stock figure is appended to the price line only when storage is non-empty; for
		// example, price 12 and storage 30 show "原价：￥12 库存：30".
		if (TextUtils.isEmpty(goodsInfo.storage)) {
			priceText.setText("原价：￥" + goodsInfo.goodsPrice);
		} else {
			priceText.setText("原价：￥" + goodsInfo.goodsPrice+" 库存："+goodsInfo.storage);
		}
		indicationText.setText(goodsInfo.indication);

		if (goodsInfo != null) {
			type = goodsInfo.type;
			//库存
			if("".equals(goodsInfo.totalStock)||"0".equals(goodsInfo.totalStock)){
				stockCheckBox.setChecked(false);
				stockLayout.setVisibility(View.GONE);
			}else{
				stockCheckBox.setChecked(true);
				stockLayout.setVisibility(View.VISIBLE);
			}
			// Status is on only for exactly "1"; any other value, null included, leaves it off.
			if ("1".equals(goodsInfo.status)) {
				statusCheckBox.setChecked(true);
			} else {
				statusCheckBox.setChecked(false);
			}
			//限购
			if("".equals(goodsInfo.limitBuy)||"0".equals(goodsInfo.limitBuy)){
				limitBuyCheckBox.setChecked(false);
				limitLayout.setVisibility(View.GONE);
			}else{
				limitBuyCheckBox.setChecked(true);
				limitLayout.setVisibility(View.VISIBLE);
			}
			// Listeners are attached after the initial setChecked calls, so loading the saved
			// state does not trigger them.
			stockCheckBox.setOnCheckedChangeListener(new FirstSwitchListener(this));
			limitBuyCheckBox.setOnCheckedChangeListener(new SecondSwitchListener(this));
			ImageUtils.displayCached(getActivity(), (View) picView, goodsInfo.picPath);
		}

	}
	
}
