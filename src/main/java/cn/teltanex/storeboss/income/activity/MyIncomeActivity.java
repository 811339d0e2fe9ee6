/*
 * Hosts two income tabs, order/reward and consultation, as fragments inside fragmentContainer,
 * with a "提现" button in the title bar. onCreate shows the order fragment first and then attaches
 * IncomeTabCheckedListener to tabGroup. The listener receives this activity and can reach the
 * package-visible fragment fields.
 */
package cn.teltanex.storeboss.income.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.fragment.ConsultFragment;
import cn.teltanex.storeboss.income.fragment.OrderIncomeFragment;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;

/**
 * 我的收入(下单/奖励、咨询服务)
 */
public class MyIncomeActivity extends BaseFragmentActivity {
	private RadioGroup tabGroup;
	public TextView withdrawView;

	/**
	 * consultFragment is not created in this class, so it stays null here until something else
	 * sets it.
	 */
	OrderIncomeFragment orderFragment;
	ConsultFragment consultFragment;
	Fragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_income);

		showBackButton();
		showRadioTitles("下单/奖励", "咨询服务");
		showOrderFragment();
		initTabs();
		// Reuses the shared title-bar right button text as the withdraw entry, made visible and
		// relabelled.
		withdrawView = (TextView) findViewById(R.id.rightButtonText);
		withdrawView.setVisibility(View.VISIBLE);
		withdrawView.setText("提现");
		withdrawView.setTextColor(getResources().getColor(R.color.white_color));
		withdrawView.setOnClickListener(new OpenWithdrawCashClickListener(this));
	}

	private void initTabs() {
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		tabGroup.setOnCheckedChangeListener(new IncomeTabCheckedListener(this));
	}

	/**
	 * Reuses the OrderIncomeFragment restored by the fragment manager, or creates one if none
	 * exists. currentFragment records which fragment is
	 * showing, for the tab listener to hide when switching.
	 */
	private void showOrderFragment() {
		FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		orderFragment = (OrderIncomeFragment) getSupportFragmentManager().findFragmentByTag("orderIncome");
		if (orderFragment == null) {
			orderFragment = new OrderIncomeFragment();
			// Tagging with "orderIncome" lets the lookup above find the same fragment after the
			// activity is recreated, so no second copy is added.
			tran.add(R.id.fragmentContainer, orderFragment, "orderIncome");
		}
		tran.show(orderFragment);
		currentFragment = orderFragment;
		tran.commit();
	}
}
