/*
 * Pages through a store's photos passed in as the "entity" extra, starting at the "position"
 * extra. The title shows the one-based page over the total, e.g. index 2 of 5 photos shows 3/5.
 * onPageSelected keeps position in step with the pager, and the menu actions act on the photo at
 * that position. The cover icon is shown only when fromDetail is true and the current photo's
 * isCover is not "1"; the same icon anchors the popup menu.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StorePicListData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;
import cn.teltanex.storeboss.pubblico.view.PopupMenu;

public class PhotoBrowseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	
	StorePicListData storePics;
	PhotoPagerAdapter pagerAdapter;
	Context context;
	
	ViewPager viewPager;
	ImageView coverIcon;
	int position;
	
	PopupMenu photoMenu;
	private String storeId;
	private int[] menuIcons = { R.drawable.icon_menu_delete, R.drawable.icon_menu_set_cover };
	private String[] menuItems = { "删除照片", "设置封面" };
	/**
	 * Taken from the "isNotFromDetail" extra and true when that extra is absent. When false, the
	 * cover icon keeps the visibility set in the layout.
	 */
	boolean fromDetail = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_browse);
		context = this;
		storePics = (StorePicListData) getIntent().getSerializableExtra("entity");
		position = getIntent().getIntExtra("position", -1);
		storeId = getIntent().getStringExtra("store_id");
		fromDetail = getIntent().getBooleanExtra("isNotFromDetail", true);
		showBackButton();
		showTitle((position+1) + "/" + storePics.storePicList.size());
		initViewPager();
	}
	
	private void initViewPager(){
		pagerAdapter = new PhotoPagerAdapter(this, storePics.storePicList);
		viewPager = (ViewPager) findViewById(R.id.pager_photo_browse);
		viewPager.setAdapter(pagerAdapter);
		// The icon check below reads the same position the pager starts on, so the first page and
		// the icon agree before any page change.
		viewPager.setCurrentItem(position);
		coverIcon = (ImageView) findViewById(R.id.icon_photo_cover_photo);
		if(fromDetail){
			if ("1".equals(storePics.storePicList.get(position).isCover)) {
				coverIcon.setVisibility(View.GONE);
			} else {
				coverIcon.setVisibility(View.VISIBLE);
			}
		}
		
		coverIcon.setOnClickListener(new PhotoBackClickListener(this));
		viewPager.setOnPageChangeListener(this);
	}
	
	@Override
	public void onPageScrolled(int index, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		position = index;
		showTitle((position+1) + "/" + storePics.storePicList.size());
		if(fromDetail){
			if ("1".equals(storePics.storePicList.get(position).isCover)) {
				coverIcon.setVisibility(View.GONE);
			} else {
				coverIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 显示菜单
	 */
	final void showMenu(){
		// The first call only builds the menu and wires its item listener; later calls show the
		// existing menu.
		if(photoMenu == null){
			photoMenu = new PopupMenu(context, coverIcon, menuIcons, menuItems);
			photoMenu.setOnItemClickListener(new PhotoMenuItemClickListener(this));
		}else{
			photoMenu.show();
		}
	}
	
	/**
	 * 设置封面 (menu item 1); deleting goes through confirmDelete.
	 */
	final void deletePic(){
		// Acts on the photo on the current page, using position as kept up to date by
		// onPageSelected.
		sendGet(ApiUrls.buildSignedUrl(ApiUrls.setCoverUrl, 
				storePics.storePicList.get(position).picId, storeId), new SetCoverCallback(this));
	}
	
	/**
	 * 确定删除
	 */
	final void confirmDelete(){
		MessageDialog messageDialog = new MessageDialog(context);
		messageDialog.setMessage("是否删除此照片？");
		messageDialog.setConfirmListener(new DeletePhotoDialogListener(this));
		messageDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key opens the photo menu, and the event is still passed on to the base class.
		if(keyCode == KeyEvent.KEYCODE_MENU){
			showMenu();
		}
		return super.onKeyDown(keyCode, event);
	}


	
}
