/*
 * Shows a single drug passed in the Intent under "drugList" in a fixed form: name, picture, pack,
 * editable price, quantity and category badges. onCreate binds every view in initViews before
 * showDrug fills them, because showDrug writes straight into those fields. After filling, showDrug
 * caps the name's width so that the name plus the views beside it fit the screen. formatPrice
 * checks a typed price string and returns it with two decimals. The confirm button is wired to
 * DrugPriceConfirmListener.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import java.text.DecimalFormat;
import java.util.List;

public class EmployeeSeeCommonDrugListActivity extends BaseActivity {
	private Context activityContext;

	private List<DrugList> drugList;

	private Button confirmButton;
	private ImageView drugImage, typeImage, otcImage, xiyaoImage, yibaoImage;
	private TextView drugNameText, packText, quantityText;
	EditText priceEdit;
	DrugList drug;
	private LinearLayout nameContainer, rowLayout;

	/**
	 * Cached row width budget in pixels, computed once on the first showDrug; zero means not yet
	 * computed.
	 */
	private int availableWidth;
	/**
	 * Always two decimals and at least one integer digit, so 5 becomes "5.00" and 0.5 becomes
	 * "0.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("##0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_see_common_drug_list);

		activityContext = this;
		initViews();
		showDrug();
	}

	private void showDrug() {
		drugList = (List<DrugList>) getIntent().getSerializableExtra(
				"drugList");
		// Only a list of exactly one drug is rendered; a null, empty or multi-item list leaves the
		// views as the layout defines them.
		if ((drugList != null) && (drugList.size() == 1)) {
			drug = drugList.get(0);
			// Resets the name to wrap its content, so the measurement below sees the name's
			// natural width rather than an earlier cap.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			drugNameText.setLayoutParams(params);
			drugNameText.setText(drug.drugName.trim());
			ImageUtils.displayDefault(activityContext, drugImage, drug.drugPic);
			packText.setText(drug.pack);
			// A null price fails the "".equals test and then takes the else branch, so the field
			// is blanked for both null and empty.
			if (!"".equals(drug.drugPrice) && drug.drugPrice != null) {
				priceEdit.setText(drug.drugPrice);
			} else {
				priceEdit.setText("");
			}
			quantityText.setText("x" + drug.drugNum);
			// Codes "1", "2", "3", "5" and "6" show only the single type badge with its own
			// drawable; "0" hides every badge; "4" hides the type badge and shows the OTC, xiyao
			// and yibao flags instead. Any other code leaves visibilities untouched.
			switch (drug.numberType) {
			case "0":
				yibaoImage.setVisibility(View.GONE);
				xiyaoImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.GONE);
				typeImage.setVisibility(View.GONE);
				break;
			case "1":
				yibaoImage.setVisibility(View.GONE);
				xiyaoImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.GONE);
				typeImage.setVisibility(View.VISIBLE);
				typeImage.setImageResource(R.drawable.type_common);
				break;
			case "2":
				yibaoImage.setVisibility(View.GONE);
				xiyaoImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.GONE);
				typeImage.setVisibility(View.VISIBLE);
				typeImage.setImageResource(R.drawable.type_prescription);
				break;
			case "3":
				yibaoImage.setVisibility(View.GONE);
				xiyaoImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.GONE);
				typeImage.setVisibility(View.VISIBLE);
				typeImage.setImageResource(R.drawable.type_six);
				break;
			case "4":
				typeImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.VISIBLE);
				xiyaoImage.setVisibility(View.VISIBLE);

				// Each flag compares against "1"; any other value, including "0", picks the "no"
				// drawable, while yibao is hidden entirely.
				if (drug.OTC.equals("1")) {
					otcImage.setImageResource(R.drawable.drug_flag_otc_y);
				} else {
					otcImage.setImageResource(R.drawable.drug_flag_otc_n);
				}
				if (drug.xiyao.equals("1")) {
					xiyaoImage
							.setImageResource(R.drawable.message_drug_flag_xiyao);
				} else {
					xiyaoImage
							.setImageResource(R.drawable.drug_flag_xiyao_n);
				}
				if (drug.yibao.equals("1")) {
					yibaoImage.setVisibility(View.VISIBLE);
					yibaoImage
							.setImageResource(R.drawable.message_drug_flag_yibao);
				} else {
					yibaoImage.setVisibility(View.GONE);
				}
				break;
			case "5":
				yibaoImage.setVisibility(View.GONE);
				xiyaoImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.GONE);
				typeImage.setVisibility(View.VISIBLE);
				typeImage.setImageResource(R.drawable.drug_welfare);
				break;
			case "6":
				yibaoImage.setVisibility(View.GONE);
				xiyaoImage.setVisibility(View.GONE);
				otcImage.setVisibility(View.GONE);
				typeImage.setVisibility(View.VISIBLE);
				typeImage.setImageResource(R.drawable.type_gx);
				break;
			}
		}

		if (availableWidth == 0) {
			int actionSize = activityContext.getResources()
					.getDimensionPixelSize(R.dimen.wrap_diagnosed_icon_width);
			int margin = activityContext.getResources()
					.getDimensionPixelSize(R.dimen.margin135);
			DisplayMetrics outMetrics = new DisplayMetrics();
			((Activity) activityContext).getWindowManager()
					.getDefaultDisplay().getMetrics(outMetrics);
			// Screen width minus the action icon and three margins; e.g. 1080 - 90 - 3*40 = 870
			// px.
			availableWidth = outMetrics.widthPixels - actionSize - 3 * margin;
		}

		// A narrow screen can make the budget zero or negative, and then no cap is applied.
		if (availableWidth > 0) {
			// measure(0, 0) passes UNSPECIFIED specs, so each view reports the size it would take
			// with no limit.
			rowLayout.measure(0, 0);
			drugNameText.measure(0, 0);
			int swidth = nameContainer.getMeasuredWidth();
			int mwidth = drugNameText.getMeasuredWidth();
			// E.g. name 700 + neighbours 250 = 950 > 870, so the name is fixed at 870 - 250 = 620
			// px and the text wraps or clips within that width.
			if (mwidth + swidth > availableWidth) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						availableWidth - swidth, LayoutParams.WRAP_CONTENT);
				drugNameText.setLayoutParams(params);
			}
		}
	}

	private void initViews() {
		showBackButton();
		showTitle("用药单");

		confirmButton = (Button) findViewById(R.id.bt_submit);
		confirmButton.setOnClickListener(new DrugPriceConfirmListener(this));

		drugImage = (ImageView) findViewById(R.id.drug_image);
		drugNameText = (TextView) findViewById(R.id.drug_name);
		packText = (TextView) findViewById(R.id.drug_unit_specification);
		priceEdit = (EditText) findViewById(R.id.drug_price);
		typeImage = (ImageView) findViewById(R.id.drug_type);
		otcImage = (ImageView) findViewById(R.id.drug_otc);
		xiyaoImage = (ImageView) findViewById(R.id.drug_xiyao);
		yibaoImage = (ImageView) findViewById(R.id.drug_yibao);
		quantityText = (TextView) findViewById(R.id.drug_number);
		rowLayout = (LinearLayout) findViewById(R.id.drug_info);
		nameContainer = (LinearLayout) findViewById(R.id.v_drug_name_container);
	}

	/**
	 * "12.5" gives "12.50". A value that rounds to zero, such as "0.001", and unparseable text
	 * such as "abc" both show a toast and return "", so callers must treat the empty string as
	 * rejected.
	 */
	String formatPrice(String num) {
		String money = "";
		try {
			float f = Float.parseFloat(num);
			if (priceFormat.format(f).toString().equals("0.00")) {
				ToastUtils.showShort("请输入正确的价格");
			} else {
				money = (priceFormat.format(f));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			ToastUtils.showShort("请输入正确的价格");
		}
		return money;
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}
}
