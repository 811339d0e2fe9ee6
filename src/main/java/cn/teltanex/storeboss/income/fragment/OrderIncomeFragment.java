/*
 * Hosts a two-tab ViewPager with a styled tab strip and two arrow buttons placed by screen width.
 * onCreateView runs initViews, and onActivityCreated then runs initData, which needs the viewPager
 * and tabStrip found in initViews. requestSubsidy shows the loading dialog and sends a signed
 * request for the current store with an IncomeRulesCallback. showRulesDialog renders an
 * IncomeRules value in a centered dialog.
 */
package cn.teltanex.storeboss.income.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.IncomeRuleAdapter;
import cn.teltanex.storeboss.income.adapter.PageAdapter;
import cn.teltanex.storeboss.income.entity.IncomeRules;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.util.LogUtils;

public class OrderIncomeFragment extends BaseFragment {
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private PageAdapter pageAdapter;
	private DisplayMetrics metrics;
	ImageView leftArrow,rightArrow;
	/**
	 * Tab titles handed to PageAdapter in initData.
	 */
	private String[] pageTitles={"昨天","全部"};
	int selectedIndex=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.e("onCreate");
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The superclass result is discarded. The layout is inflated with no parent, so its root
		// layout params do not come from container.
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_order, null);
		initViews(v);
		LogUtils.e("onCreateView");
		return v;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}
	private void initData() {
		hideOverlay();
		// metrics must be set before setupTabStrip, which converts its dp and sp sizes with it.
		metrics = getResources().getDisplayMetrics();
		pageAdapter = new PageAdapter(getFragmentManager(),pageTitles);
        viewPager.setAdapter(pageAdapter);
        // Order matters: adapter set, first page selected, then the tab strip is bound to the
        // pager and styled.
        viewPager.setCurrentItem(0);
        tabStrip.setViewPager(viewPager);
        setupTabStrip();
        tabStrip.setFadeEnabled(true);
	}

	private void setupTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(getResources().getColor(R.color.white));
		// An underline of 0 dp gives 0 px. The 2 dp indicator and 14 sp text are scaled by the
		// display metrics, e.g. 2 dp at density 3.0 is 6 px.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics));
		tabStrip.setIndicatorHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
		tabStrip.setIndicatorColorResource(R.color.app_red);
		tabStrip.setSelectedTextColorResource(R.color.app_red);
		tabStrip.setTextColorResource(R.color.text_color_gray_1);
	}

	private void initViews(View v) { 
		leftArrow=(ImageView)v.findViewById(R.id.iv_arrow_left);
		rightArrow=(ImageView)v.findViewById(R.id.iv_arrow_right);
		// The arrows sit a quarter and three quarters across the screen, shifted right by dip2px
		// of 25. On a 1080 px screen that is 270 and 810 px plus the offset.
		int screenWdith=DensityUtils.getScreenWidth(getActivity());
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins((screenWdith/4)+DensityUtils.dip2px(getActivity(), 25), 0, 0, 0);
		RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		params1.setMargins((screenWdith*3/4)+DensityUtils.dip2px(getActivity(), 25), 0, 0, 0);
		leftArrow.setLayoutParams(params);
		rightArrow.setLayoutParams(params1);
		leftArrow.setOnClickListener(new OrderIncomeRefreshClickListener(this));
		rightArrow.setOnClickListener(new OrderIncomeRetryClickListener(this));
		viewPager=(ViewPager)v.findViewById(R.id.viewpager);
		tabStrip=(PagerSlidingTabStrip)v.findViewById(R.id.tabstrip);
		// Page changes are observed through the tab strip listener.
		tabStrip.setOnPageChangeListener(new OrderIncomePageChangeListener(this));
	}

	/**
	 * Shows the shared loading dialog first, then requests orderPrizeUrl signed with the current
	 * store id.
	 */
	final void requestSubsidy() {
		LoadingDialog.showDefault(getActivity());
		String url	= ApiUrls.buildSignedUrl(ApiUrls.orderPrizeUrl, UserPrefs.getStoreId());
		LogUtils.w("掌药补贴==="+url);
		sendRequest(url, new IncomeRulesCallback(this));
		
	}


	/**
	 * The dialog is 80% of the screen width, e.g. 864 px on a 1080 px display, titled with
	 * limitPrice and listing prizeList.
	 */
	void showRulesDialog(final IncomeRules rule) {
		final Dialog dialog = new Dialog(getActivity(), R.style.app_loading_dialog);
		dialog.setContentView(R.layout.dialog_pharmacy);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Width, height and gravity are changed on the window attributes read after the first
		// show.
		WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int displayWidth = metrics.widthPixels;
		attrs.width = (int) (displayWidth * 0.8);
		attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
		attrs.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(attrs);
		((TextView) dialog.findViewById(R.id.tv_title)).setText("每笔订单服务费最高" + rule.limitPrice + "元");
		((ListView) dialog.findViewById(R.id.lv_rules)).setAdapter(new IncomeRuleAdapter(getActivity(), rule.prizeList));
		TextView noticeTV = ((TextView) dialog.findViewById(R.id.tv_notice));
		// A null or empty description hides the notice. Otherwise a leading '*' is added if
		// missing, e.g. 'Paid monthly' becomes '*Paid monthly'. The span over index 0 to 1 colors
		// that asterisk #fcb071.
		if (TextUtils.isEmpty(rule.description)) {
			noticeTV.setVisibility(View.GONE);
		} else {
			noticeTV.setVisibility(View.VISIBLE);
			String noticeText = rule.description;
			if (!noticeText.startsWith("*")) {
				noticeText = "*" + noticeText;
			}

			SpannableString spannableString = new SpannableString(noticeText);
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fcb071")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			noticeTV.setText(spannableString);
		}
		((Button) dialog.findViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}


}
