/*
 * Staff management for a store. It lists clerks in a DynamicListView where a long press starts a
 * drag. Completed moves go to ClerkOrderChangeListener, and saveSortOrder posts the new uid order
 * as a form. loadClerks fetches the list with fixed arguments, and its reply goes to
 * ClerkListCallBack. Results from request codes 65 and 66 trigger a reload; 66 also asks whether
 * the removed clerk's fans should go to another clerk.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 员工管理页面。
 */
public class ManageSalesClerkActivity extends BaseActivity {

	/************************************************************************
	 * INSTANCE PROPERTIES
	 ************************************************************************/
	Context context;
	List<SalesClerk> clerks = new ArrayList<SalesClerk>();
	/**
	 * Holds uids as strings, the same form saveSortOrder sends.
	 */
	ArrayList<String> selectedUids = new ArrayList<String>();
	/* Data */
	String storeName;
	String storeId;
	String offset = "0";

	/* Other */
	
	DynamicListView clerkListView;
	SalesClerkAdapter clerkAdapter;

	/************************************************************************
	 * METHODS
	 ************************************************************************/

	/************************************************************************
	 * Lifecycle
	 ************************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflate layout.
		setContentView(R.layout.acti_mange_sale_store);
		this.context = this;
		this.initViews();
		// initViews comes first, because it reads storeId from the intent and loadClerks needs it.
		this.loadClerks();
	}

	/**
	 * onResume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	/**
	 * onPause.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	/**
	 * onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
	 * Init Functions
	 */

	private void initViews() {
		Intent intent = this.getIntent();
		this.storeId = intent.getStringExtra("store_id");
		this.storeName = intent.getStringExtra("store_name");
		
		this.showBackButton();
		this.showTitle("店员管理");
		
		this.setRightButton("新增店员", new AddClerkClickListener(this));
		
		this.clerkListView = (DynamicListView) findViewById(R.id.clerks_list);
		
		// The adapter wraps the clerks list itself, so the list callback can refill it in place.
		this.clerkAdapter = new SalesClerkAdapter(this, clerks);
		this.clerkListView.setAdapter(clerkAdapter);
		// Drag and drop is enabled before the move and long-press listeners are attached.
		this.clerkListView.enableDragAndDrop();
		this.clerkListView.setOnItemMovedListener(
				new ClerkOrderChangeListener(this,clerkAdapter));
		// Long-pressing a row hands the list to DragStartListener, which is how a drag begins.
		this.clerkListView.setOnItemLongClickListener(
				new DragStartListener(clerkListView));
	}

	;

	/**
	 * 请求员工列表.
	 */
	final void loadClerks() {
		// After storeId, the fixed values "0" and "100" fill the template, so the request does not
		// use the offset field.
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeEmployeeListUrl, storeId,"0","100");
		LogUtils.e("店员列表：" + url);
		this.sendGet(url, new ClerkListCallBack(this));
	}

	/**
	 * 上传店员排序
	 * @param uids
	 */
	void saveSortOrder(ArrayList<String> uids) {
		String url = ApiUrls.buildSignedUrl(ApiUrls.employeeSortUrl);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		LogUtils.e("上传顺序：" + url);
		// Each uid becomes its own "uids[]" pair, in list order. ["a", "b"] is sent as
		// uids%5B%5D=a&uids%5B%5D=b, so the server gets an array in the dragged order. An empty
		// list sends an empty body.
		for (int i = 0; i < uids.size(); i++) {
			params.add(new BasicNameValuePair("uids[]", uids.get(i)));
			}
		RequestParams para = new RequestParams();
		try {
			// The entity is built without a charset, so HttpClient's default form encoding
			// applies. If this throws, the error is printed and the POST still goes out with no
			// body set.
			para.setBodyEntity(new UrlEncodedFormEntity(params));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		this.sendPostWithParams(url, para, new SaveClerkCallBack(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes only act on RESULT_OK, so a cancelled add or delete leaves the list
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			//增加店员
			if (requestCode == 65) {
				this.loadClerks();
			}
			//删除店员
			if (requestCode == 66) {
				LogUtils.e("删除店员");
				this.loadClerks();
				// The dialog opens right after the reload is requested, without waiting for the
				// new list to arrive.
				this.showTransferDialog();
			}
		}
	}
	
	//转移粉丝
	private void showTransferDialog() {
		MessageDialog dialog = new MessageDialog(context);
		dialog.setMessage((CharSequence) "是否将该店员维护的粉丝交给其他店员维护？");
		// Confirming is handled by TransferFansConfirmListener; the cancel button gets only its
		// text, no listener.
		dialog.setConfirmListener(new TransferFansConfirmListener(this));
		dialog.setCancelText("取消");
		dialog.show();
	}

}
