/*
 * Home screen with five buttons, each with its own listener, and a two-press back-key exit.
 * onKeyDown consumes the back key: the first press sets clickLocked, shows a toast and schedules
 * ClickDebounceTask on a new Timer after 2000 ms. A second press while clickLocked is still true
 * finishes the screen. Other keys get the default handling.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Timer;

/**
 * 精简首页: 下单, 订单管理, 设置, 退出登录, 联系客服。按两次返回键退出。
 */
public class CutMainActivity extends BaseActivity {

	/** 第一次按返回键后 2 秒内为 true, 期间再按返回键退出 */
	boolean clickLocked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cutmain);
		findViewById(R.id.cut_place_order).setOnClickListener(new PlaceOrderClickListener(this));
		findViewById(R.id.cut_order_list).setOnClickListener(new OrderListClickListener(this));
		findViewById(R.id.cut_setting).setOnClickListener(new SettingClickListener(this));
		findViewById(R.id.cut_logout).setOnClickListener(new LogoutClickListener(this));
		findViewById(R.id.cut_call_service).setOnClickListener(new CallServiceClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (!clickLocked) {
			clickLocked = true;
			ToastUtils.showShort("再按一次退出程序");
			new Timer().schedule(new ClickDebounceTask(this), 2000);
		} else {
			finish();
		}
		// Returning true stops the base handler from also closing the screen on the first press.
		return true;
	}
}
