/*
 * Shows a store's photo album in a grid; the add button is made visible only for the manage entry,
 * and new photos come from a camera or gallery picker and are then uploaded. The list is fetched
 * again in every onResume, so coming back from the picker or any other screen reloads it. Picked
 * images pass from onActivityResult through PhotoPicker to an upload task, and uploadPhotos posts
 * the collected uploadUrls together with the store id. Edit mode for deleting is held in editMode
 * and selectedPhotos, and the back key leaves that mode before it ever closes the screen.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StorePicList;
import cn.teltanex.storeboss.manage.entity.StorePicListData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.PopupMenu;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class MyStorePhotoActivity extends BaseActivity {

	StorePicListData photoData;
	List<StorePicList> photos = new ArrayList<StorePicList>();
	/**
	 * Photos chosen while in edit mode; the list is emptied whenever the back key leaves edit
	 * mode.
	 */
	ArrayList<String> selectedPhotos = new ArrayList<String>();
	boolean[] checkedStates;
	String picUrl;
	
	GridView photoGrid;
	PhotoGridAdapter2 photoAdapter;
	
	Context context;
	PopupMenu photoPopup;
	/**
	 * Parallel to menuLabels: the icon and the label at the same index form one popup entry.
	 */
	private int[] menuIcons = new int[]{
			R.drawable.ic_menu_photo_add,
			R.drawable.ic_menu_photo_delete};
	private String[] menuLabels = new String[]{
			"添加照片","删除照片"};
	private int[] addMenuIcons = new int[]{
			R.drawable.ic_menu_photo_add};
	private String[] addMenuLabels = new String[]{
			"添加照片"};
	
	ImageView addButton;
	CheckBox checkBox;
	Button bottomButton;
	LinearLayout bottomBar;
	boolean editMode = false;
	
	//相机和图库选图
	PhotoPicker imagePicker = new PhotoPicker(this);
	/**
	 * Read by uploadPhotos, where each entry becomes its own urls[] form field.
	 */
	ArrayList<String> uploadUrls = new ArrayList<String>();
	
	boolean loaded = false;
	
	String storeId;
	//标示来自管理还是商家详情
	boolean fromManage = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_store_photo);
		this.context = this;
		showBackButtonWithListener(new EditModeBackListener(MyStorePhotoActivity.this));
		storeId = this.getIntent().getStringExtra("store_id");
		// Defaults to true when the extra is absent, so only a caller that passes false gets the
		// other title and no call that makes the add button visible.
		fromManage = this.getIntent().getBooleanExtra("isNotFromDetail", true);
		if(fromManage){
			showTitle("相册管理");
		}else{
			showTitle("商家相册");
		}
		initViews();
	}
	
	final void loadPhotos(){
		final String url = ApiUrls.buildSignedUrl(ApiUrls.storePicListUrl,storeId);
		LogUtils.e("==="+url);
		showContentView();
		sendGet(url,new StorePicLoadCallback(this));
	}
	
	private void initViews() {
		bottomButton = (Button)this.findViewById(R.id.bottom_button);
		bottomButton.setOnClickListener(new PicDeleteClickListener(this));
		bottomBar = (LinearLayout)this.findViewById(R.id.bottom_bar);
		
		photoGrid = (GridView) this.findViewById(R.id.grid_photo);
		checkBox = (CheckBox)this.findViewById(R.id.checkbox_delete);
		addButton = (ImageView)this.findViewById(R.id.button_add_photo);
		//如果是管理入口可添加编辑
		if(fromManage){
			addButton.setVisibility(View.VISIBLE);
		}
		addButton.setOnClickListener(new PicSubmitClickListener(this));
	}
	
	final void showAddPhotoMenu(){
		photoPopup = new PopupMenu(context,addButton,menuIcons,menuLabels);
		photoPopup.setOnItemClickListener(new PicItemClickListener(this));
		photoPopup.show();
	}
	
	final void showDeleteMenu(){
		photoPopup = new PopupMenu(context,addButton,addMenuIcons,addMenuLabels);
		photoPopup.setOnItemClickListener(new DeleteMenuItemClickListener(this));
		photoPopup.show();
	}
	
	final void showDeleteConfirm(){
		MessageDialog dlGoJoin = new MessageDialog(context);
		dlGoJoin.setMessage((CharSequence) "是否删除照片？");
		dlGoJoin.setConfirmListener(new PicDeleteConfirmListener(this));
		dlGoJoin.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the grid each time the screen returns to
		// the front, for example after the photo picker closes.
		loadPhotos();
		TrackingHelper.pauseTracking(MyStorePhotoActivity.this);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(MyStorePhotoActivity.this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks end here, and in that case super.onActivityResult is not
		// called either.
		if(Activity.RESULT_OK == resultCode)
		{
			imagePicker.handleResult(requestCode, resultCode, data, new PicUploadTask(this));
			super.onActivityResult(requestCode, resultCode, data);
		}		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showAddPhotoMenu();
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Leaving edit mode hides the title, checkbox and bottom bar, shows the add button
			// again and clears the selection before the grid redraws.
			if(editMode){
				editMode = false;
				addButton.setVisibility(View.VISIBLE);
				TextView tv = (TextView)this.findViewById(R.id.title);
				tv.setVisibility(View.GONE);
				checkBox.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
				selectedPhotos.clear();
				photoAdapter.notifyDataSetChanged();
			}else{
				this.finish();
			}
			// The back key is always consumed here, so the base class never receives it.
			handled = true;
		}else{
			handled = super.onKeyDown(keyCode, event);
		}
	
		return handled;
	}
	
	
	//多图片上传
	final void uploadPhotos(){
		final String url = ApiUrls.buildSignedUrl(ApiUrls.addStoreImgUrl);

		LogUtils.e("========="+url);
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		
		// Repeating the same urls[] key sends a list: two uploaded URLs give two urls[] fields,
		// followed by one storeId field.
		for (int i = 0; i < uploadUrls.size(); i++) {
			nvp.add(new BasicNameValuePair("urls[]", uploadUrls.get(i)));
		}
		nvp.add(new BasicNameValuePair("storeId",storeId));
		RequestParams params = new RequestParams();
		try {
			// UrlEncodedFormEntity with no charset argument uses the Apache HttpClient default; if
			// encoding throws, the body stays unset and the post below still goes out with empty
			// params.
			HttpEntity httpEntity = new UrlEncodedFormEntity(nvp);
			params.setBodyEntity(httpEntity);
			
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		sendPostWithParams(url, params, new AddPhotosCallback(this));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	
}
