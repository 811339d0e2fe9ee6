/*
 * Shows one gift good received as the "GiftGoodsInfo" extra: its picture, name with pack, original
 * price, optional storage and indication, and an editable quantity. The "完成" button goes to
 * GiftNumConfirmClickListener, which is built with this activity and can reach quantityEdit.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

public class EditPromotionGiftGoodsActivity extends BaseActivity {

	private ImageView picView;
	private TextView nameView;
	private TextView priceView;
	private TextView indicationView;
	EditText quantityEdit;
	
	private GiftGoodsInfo giftInfo;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_promotion_gift_quantity_editer);
		// initViews reads this object's fields directly, so callers must supply the extra.
		giftInfo = (GiftGoodsInfo) getIntent().getSerializableExtra("GiftGoodsInfo");
		initViews();
	}

	private void initViews() {
		showBackButton();
		showTitle("编辑赠品");
		setRightButton("完成", new GiftNumConfirmClickListener(this));
		quantityEdit = (EditText) findViewById(R.id.promotion_quantity_edit);
		nameView = (TextView) findViewById(R.id.gift_name);
		priceView = (TextView) findViewById(R.id.gift_price);
		indicationView = (TextView) findViewById(R.id.gift_indication);

		picView = (ImageView) findViewById(R.id.gift_pic);
		ImageUtils.displayCached(context, (View) picView, giftInfo.picPath);

		nameView.setText(giftInfo.cnName + "  " + giftInfo.pack);
		// Storage is appended only when non-empty. For example, price 12.5 with empty storage
		// shows "原价:￥12.5", while storage "30" shows "原价:￥12.5  库存:30".
		if (TextUtils.isEmpty(giftInfo.storage)) {
			priceView.setText("原价:￥" + giftInfo.goodsPrice);
		} else {
			priceView.setText("原价:￥" + giftInfo.goodsPrice + "  库存:" + giftInfo.storage);
		}
		indicationView.setText(giftInfo.indication);
		// The quantity field starts with the gift's current quantity.
		quantityEdit.setText(giftInfo.quantity);
	}

}
