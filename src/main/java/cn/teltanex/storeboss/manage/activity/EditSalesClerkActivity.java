/*
 * Edits one clerk, who arrives as a Serializable "sales_clerk" extra along with the store id and
 * name. loadClerkInfo fills the avatar, name, fan count and account. It then decides which of
 * three controls are visible: the delete link, the pending layout and the verify layout. The
 * decision depends on the clerk's verify status and on whether the clerk is the signed-in user.
 * deleteClerk sends a signed GET built from the clerk uid and store id, handled by
 * ClerkDeleteCallBack.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import com.lidroid.xutils.util.LogUtils;

/**
 * 编辑店员信息页面。如果是本账号，则隐藏删除按钮。
 */
public class EditSalesClerkActivity extends BaseActivity {
	public LinearLayout pendingLayout;
	public LinearLayout verifyLayout;

	/************************************************************************
	 * INSTANCE PROPERTIES
	 ************************************************************************/
	// request params
	private String storeId;
	String storeName;
	private String clerkUid;
	
	Context context;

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
		setContentView(R.layout.acti_edit_sales_clerk);
		// Both layouts are looked up before loadClerkInfo, because it toggles their visibility.
		this.pendingLayout = (LinearLayout) this.findViewById(R.id.pending_layout);
		this.verifyLayout = (LinearLayout) this.findViewById(R.id.verify_layout);
		this.context = this;
		this.initTitle();
		// Set up the view and add listeners.
		loadClerkInfo();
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
	private void initTitle() {
		showBackButton();
		
		showTitle("编辑店员");
	}
	private void loadClerkInfo() {
		storeId = getIntent().getStringExtra("store_id");
		storeName = getIntent().getStringExtra("store_name");
		// The extra must be present; a null clerk throws at getAvatar on the next line.
		SalesClerk clerk = (SalesClerk) getIntent().getSerializableExtra("sales_clerk");
		String avatar = clerk.getAvatar();
		String fansNum = clerk.getFansNum();
		clerk.getSignature();
		String title = clerk.getUserName();
		String account = clerk.getUserAccount();
		clerkUid = clerk.getUid();
		

		// Check avatar
		CircleImageView circleImageView = (CircleImageView) findViewById(R.id.avatar_frame);
		// The placeholder drawable is passed for both resource slots of displayWithResources.
		ImageUtils.displayWithResources(context, circleImageView, avatar, R.drawable.placeholder,R.drawable.placeholder);

		// Name
		TextView nameView = (TextView) findViewById(R.id.name);
		if (!TextUtils.isEmpty(title)) {
			nameView.setText(title);
		} else {
			nameView.setText("");
		}

		// Fans
		TextView likeView = (TextView) findViewById(R.id.like_count);
		// A missing or empty fan count shows as "粉丝 0" instead of formatting an empty value.
		if (!TextUtils.isEmpty(fansNum)) {
			likeView.setText("粉丝 "+ NumberFormatUtils.formatCount(fansNum));
		} else {
			likeView.setText("粉丝 0");
		}

		// Account
		TextView accountView = (TextView) findViewById(R.id.account);
		if (!TextUtils.isEmpty(account)) {
			accountView.setText("掌药账号: " + account);
		} else {
			accountView.setText("掌药账号: ");
		}

		// Delete
		TextView deleteView = (TextView) findViewById(R.id.delete);
		
		// isVerify "3" hides the delete link and pending layout, and shows the verify layout,
		// whose click goes to EditClerkDeleteClickListener. Any other value, including null, shows
		// delete and pending and hides verify.
		if("3".equals(clerk.getIsVerify())) {
			deleteView.setVisibility(View.GONE);
			this.pendingLayout.setVisibility(View.GONE);
			this.verifyLayout.setVisibility(View.VISIBLE);
			this.verifyLayout.setOnClickListener(new EditClerkDeleteClickListener(this));
		} else {
			deleteView.setVisibility(View.VISIBLE);
			this.pendingLayout.setVisibility(View.VISIBLE);
			this.verifyLayout.setVisibility(View.GONE);
		}
		// Runs after the status check so it overrides it: for the signed-in user, delete and
		// verify are hidden, while pending keeps the state set above. getUserId2() must not be
		// null; a null clerkUid simply compares unequal.
		if (getUserId2().equals(clerkUid)) {
			deleteView.setVisibility(View.GONE);
			this.verifyLayout.setVisibility(View.GONE);
		}
		// 下划线
		deleteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		deleteView.getPaint().setAntiAlias(true);// 抗锯齿
		// Set Listeners
		deleteView.setOnClickListener(new EditClerkDeleteButtonListener(this));

		findViewById(R.id.phone).setOnClickListener(new CustomerServiceCallListener(this));
	};

	final void deleteClerk() {
		// Relies on clerkUid and storeId set in loadClerkInfo. The argument order, uid then store,
		// must match delEmployeeUrl's placeholders.
		String url = ApiUrls.buildSignedUrl(ApiUrls.delEmployeeUrl, clerkUid, storeId);
		LogUtils.e("删除店员:" + url);
		this.sendGet(url, new ClerkDeleteCallBack(this));
	}

}
