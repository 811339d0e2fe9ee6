/*
 * Switches the label of AdminEditZengPromotionActivity's action button as the pager moves: page 0
 * shows "保存" and any other page shows "添加". AddGiftListener compares this label to choose between
 * submitting and adding a gift, so the two strings must stay in step.
 */
package cn.teltanex.storeboss.admin.activity;

import android.support.v4.view.ViewPager;

import com.lidroid.xutils.util.LogUtils;

class GiftPageChangeListener implements ViewPager.OnPageChangeListener {

	final AdminEditZengPromotionActivity activity;
	
	GiftPageChangeListener(AdminEditZengPromotionActivity admineditzengpromotionactivity) {
        super();
        activity = admineditzengpromotionactivity;
    }

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		LogUtils.w("======position"+arg0);
		if(arg0 == 0){
			activity.saveText.setText("保存");
		}else{
			activity.saveText.setText("添加");
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
