/*
 * Shows the store check progress for the temporary user. onCreate builds the views and an adapter
 * over checkProcesses, then requests the progress list, whose reply goes to CheckProcessCallback
 * holding this activity. The title back button is handled by EnterMainClickListener. The back key
 * finishes this screen and returns to LoginActivity.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.user.entity.CheckProcess;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterProgressActivity extends BaseActivity 
{
	private Context context;
	
	TextView titleText;
	TextView emptyText;
	ListView listView;
	RegisterCheckListAdapter checkListAdapter;
	List<CheckProcess> checkProcesses = new ArrayList<CheckProcess>();
	
	@Override
	protected void onCreate(Bundle arg0) 
	{
		super.onCreate(arg0);
		context = this;
		setContentView(2130903151);
		showTitle("药店入驻进度");
		showBackButtonWithListener(new EnterMainClickListener(this));
		
		initViews();
		loadProgress();//加载审核进度
	}
	
	@Override
	public void onBackPressed() 
	{//后退事件
		super.onBackPressed();
		Intent intent = new Intent(this.activity, LoginActivity.class);
		// SINGLE_TOP with CLEAR_TOP reuses a LoginActivity already on the stack and closes
		// everything above it, instead of stacking a new login screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}
	
	public void initViews()
	{
		titleText = (TextView) findViewById(2131558781);
		emptyText = (TextView) findViewById(2131559077);
		emptyText.setVisibility(View.GONE);
		listView = (ListView) findViewById(2131559078);
		checkListAdapter = new RegisterCheckListAdapter(this, context, checkProcesses);
	}
	
	final void loadProgress()
	{
		// The request is keyed by getTempUserId rather than a logged-in user id.
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeCheckProcessUrl, new String[]{getTempUserId()});
		LogUtils.e("=========" + url);
		showContentView();
		sendGet(url, new CheckProcessCallback(this));
	}
}
