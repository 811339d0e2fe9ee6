/*
 * Lets the user pick which promotion types to copy from a source store to other stores. Five fixed
 * types are listed, each with a numeric code, and the header button selects all through a listener
 * that holds this activity. submit joins the codes of the selected types, checks the network, and
 * sends a signed GET with the source store id, the codes and the target store ids.
 * CopyPromotionCallback handles the reply.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.Promotion;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CopyPromotionActivity extends BaseActivity {
	private Context context;
	private ListView promotionList;
	PromotionListAdapter promotionAdapter;
	List<Promotion> promotions = new ArrayList<Promotion>();
	private TextView submitView;
	/**
	 * The target store ids arrive as a single string and are passed through unchanged as one URL
	 * parameter.
	 */
	private String storeIds;
	private String sourceStoreId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_copy_promotion);
		storeIds = getIntent().getStringExtra("storeIds");
		sourceStoreId = getIntent().getStringExtra("storeId");
		initViews();
		initPromotions();
	}

	/**
	 * The order of these adds fixes both the order of the list and the order in which codes appear
	 * in the submitted string.
	 */
	private void initPromotions() {
		// 100秒杀，200直降，300折扣，400赠品，500组合
		promotions.add(new Promotion("秒杀", "100", false));
		promotions.add(new Promotion("直降", "200", false));
		promotions.add(new Promotion("折扣", "300", false));
		promotions.add(new Promotion("赠品", "400", false));
		promotions.add(new Promotion("组合", "500", false));
		promotionAdapter = new PromotionListAdapter(this, context, promotions);
		promotionList.setAdapter(promotionAdapter);
	}

	/**
	 * True only when every promotion is selected, and it would also be true for an empty list.
	 */
	public boolean isAllSelected() {
		for (Promotion p : promotions) {
			if (!p.selected) {
				return false;
			}
		}
		return true;
	}

	private void initViews() {
		showBackButton();
		showTitle("选择促销");
		setRightButton("全选", new SelectAllClickListener(this));
		promotionList = (ListView) findViewById(R.id.list_promotions);
		submitView = (TextView) findViewById(R.id.et_search);
		submitView.setOnClickListener(new CopyPromotionClickListener(this));
	}

	/**
	 * Builds a comma-separated list of the selected codes in list order. For example, selecting 直降
	 * and 赠品 gives "200,400". With nothing selected, a toast appears and no request is sent. The
	 * network check comes next, and the loading dialog is shown just before the request.
	 */
	final void submit() {
		String promotionTypes = "";
		for (Promotion p : promotions) {
			// The first selected code starts the string, each later one is appended after a comma,
			// and unselected entries leave it unchanged.
			promotionTypes = p.selected ? (TextUtils.isEmpty(promotionTypes) ? p.type : promotionTypes + "," + p.type)
					: promotionTypes;
		}
		if (TextUtils.isEmpty(promotionTypes)) {
			ToastUtils.showShort("请选择促销类目");
		} else if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试!");
		} else {
			LoadingDialog.showDefault(context);
			String url = ApiUrls.buildSignedUrl(ApiUrls.copyPromotionInfoUrl, sourceStoreId, promotionTypes, storeIds);
			LogUtils.w("url========" + url);
			sendGet(url, new CopyPromotionCallback(this));
		}
	}

}
