/*
 * Lets the user file or edit a close-order request with one of four fixed reasons, a free-text
 * detail and three picture slots, then submits everything in one signed GET. When launched with
 * "editData", the reason id, reason content, detail and three image fields are prefilled from it;
 * otherwise the three slots start empty. Photo results go to photoPicker in onActivityResult, and
 * uploadPhoto sends a file through HttpHelper. submitApply reads pics at indexes 0 to 2, relying
 * on populateData having created exactly three entries.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.CloseOrderPicEditAdapter;
import cn.teltanex.storeboss.order.entity.CloseOrderPic;
import cn.teltanex.storeboss.order.entity.ReviewOrderDetail;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloseOrderApplyActivity extends BaseActivity {

	private EditText detailEdit;
	private GridView picGrid;
	private Button submitButton;
	TextView reasonText;
	private ReasonAdapter reasonAdapter;
	CloseOrderPicEditAdapter picAdapter;
	int selectedReason;
	/**
	 * Holds exactly three entries after populateData; index 0, 1 and 2 map to image1, image2 and
	 * image3 in the request.
	 */
	List<CloseOrderPic> pics = new ArrayList<CloseOrderPic>();
	List<CloseOrderReason> reasons = new ArrayList<CloseOrderReason>();
	PhotoPicker photoPicker = new PhotoPicker(this);
	/**
	 * Defaults to reason "1" and its text; edit mode overwrites both from editData.
	 */
	String reasonId = "1";
	String reasonContent = "买家要求药店取消订单";

	/**
	 * Stays null when the extra is missing or empty.
	 */
	private String orderId;

	private ReviewOrderDetail reviewDetail;

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_close_apply);

		context = this;
		showBackButton();
		if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
			orderId = getIntent().getStringExtra("orderId");
		}
		// A non-null editData switches to edit mode, so a resubmission keeps the earlier reason
		// unless the user picks another.
		if (getIntent().getSerializableExtra("editData") != null) {
			reviewDetail = (ReviewOrderDetail) getIntent().getSerializableExtra("editData");
			reasonId = reviewDetail.reasonId;
			reasonContent = reviewDetail.reasonContent;

		}

		showTitle("关闭订单申请");
		// initViews must run first because populateData uses reasonText, detailEdit, picGrid and
		// submitButton.
		initViews();
		populateData();

	}

	/** 初始化控件及关闭原因列表 */
	private void initViews() {
		reasonText = (TextView) findViewById(R.id.text_reason);

		detailEdit = (EditText) findViewById(R.id.edit_detail);

		picGrid = (GridView) findViewById(R.id.grid_pic);

		submitButton = (Button) findViewById(2131558601);
		// Four fixed reasons with ids "1" to "4"; the text for "1" matches the default
		// reasonContent.
		reasons.add(new CloseOrderReason(this, "1", "买家要求药店取消订单"));
		reasons.add(new CloseOrderReason(this, "2", "订单中有商品缺货"));
		reasons.add(new CloseOrderReason(this, "3", "无法提供配送服务"));
		reasons.add(new CloseOrderReason(this, "4", "其他原因"));

		reasonText.setOnClickListener(new CloseOrderSubmitClickListener(this));

	}

	/**
	 * Builds a new dialog and adapter over the same reasons list each time; the item listener
	 * receives both the activity and the dialog.
	 */
	final void showReasonDialog() {
		MessageDialog dlg = new MessageDialog(context, R.layout.dialog_reason);
		ListView list = (ListView) dlg.findViewById(R.id.list);

		reasonAdapter = new ReasonAdapter(this, context, reasons);
		list.setAdapter(reasonAdapter);
		list.setOnItemClickListener(new ReasonItemClickListener(this, dlg));

		dlg.show();
	}

	private void populateData() {
		if (reviewDetail != null) {
			reasonText.setText(reviewDetail.reasonContent);
			detailEdit.setText(reviewDetail.reasonDetial);

			// Image fields are copied as they are, even when empty, so edit mode also yields three
			// slots.
			pics.add(new CloseOrderPic(reviewDetail.image1));
			pics.add(new CloseOrderPic(reviewDetail.image2));
			pics.add(new CloseOrderPic(reviewDetail.image3));
		} else {
			pics.add(new CloseOrderPic(""));
			pics.add(new CloseOrderPic(""));
			pics.add(new CloseOrderPic(""));
		}

		picAdapter = new CloseOrderPicEditAdapter(picGrid, context, pics);
		picAdapter.setUploadPic(new ClosePicAdapterListener(this));

		picGrid.setAdapter(picAdapter);
		submitButton.setOnClickListener(new CloseOrderPicClickListener(this));

	}

	final void submitApply() {
		LogUtils.w("orderid" + orderId + "\nreasonId" + reasonId + "\nreason" + reasonContent + "\nreasondetial"
				+ detailEdit.getText().toString() + "\nimage1" + pics.get(0).pic + "\nimage2" + pics.get(1).pic
				+ "\nimage3" + pics.get(2).pic + "\n");
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
		}
		// Arguments in order: user id, orderId, reasonId, reasonContent, detail text, then the
		// three picture values.
		String url = ApiUrls.buildSignedUrl(ApiUrls.closeOrderUrl, getUserId2(), orderId, reasonId, reasonContent,
				detailEdit.getText().toString(), pics.get(0).pic, pics.get(1).pic, pics.get(2).pic);
		LogUtils.w("提交掌上药店审核====" + url);
		sendGet(url, new CloseOrderSubmitCallback(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(activity);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(activity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Passes the result to photoPicker together with a listener bound to this activity.
		photoPicker.handleResult(requestCode, resultCode, data, new CloseOrderPicFileListener(this));

	}

	/**
	 * Uploads to the HttpHelper.dirIm directory; UploadPicCallback receives the result.
	 */
	void uploadPhoto(File tempFile) {
		HttpHelper.uploadFile(tempFile, HttpHelper.dirIm, new UploadPicCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
