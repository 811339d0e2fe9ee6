/*
 * Shows a store's employees in a list, requesting pages of 20 from a signed URL and handing each
 * response to a callback object; the adapter is built over the shared employees list. onCreate
 * fixes the query type and request URL, builds the list, then loads from offset 0, and loadMore
 * advances the shared offset for each further page. The query type chooses between a store-id
 * request and a location request built from the cached location, city and user id, and it also
 * decides whether the adapter shows distance.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.order.adapter.MoreEmployeeAdapter;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreStoreEmployeeListActivity extends BaseActivity{
	PullToRefreshListView listView;

	Context context;
	List<StoreEmployeeList> employees = new ArrayList<StoreEmployeeList>();
	MoreEmployeeAdapter adapter;
	private String queryType;
	private String requestUrl;
	String storeId;
	
	int offset;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_employee_list);
		this.context = this;
		
		showBackButton();
		// A missing extra is null, and null fails this equality check, so null reaches showTitle
		// in the else branch; only an empty string gets the fixed default title.
		if("".equals(getIntent().getStringExtra("title"))){
			showTitle("药师列表");
		}else{
			showTitle(getIntent().getStringExtra("title"));
		}
		
		storeId = getIntent().getStringExtra("storeId");
		
		// Set before initListView, which reads it to decide showDistance; with "2" the adapter
		// hides distance and both loaders take the store-id branch.
		queryType = "2";
		requestUrl = ApiUrls.storeEmployeeListUrl;
		initListView();
		loadEmployees();
		
			
	}
	
	final void loadEmployees(){
		// Reset to 0 so a fresh load always asks for the first page, whatever value loadMore had
		// advanced it to.
		offset = 0;
		final String url;
		if(queryType.equals("1")){
			String latitude = Double.toString(LocationManager2.getCachedLocation().getLatitude());
			String lontitude = Double.toString(LocationManager2.getCachedLocation().getLongitude());
			String city = LocationManager2.getCity();
			url = ApiUrls.buildSignedUrl(requestUrl,city,latitude,lontitude,userId,offset+"","");
		}else{
			url = ApiUrls.buildSignedUrl(requestUrl,storeId,offset+"","");
		}
		LogUtils.e("========="+url);
		showContentView();
		sendGet(url, new StoreEmployeeLoadCallback(this));
	}
	
	private void initListView() {
		 listView = (PullToRefreshListView) this.findViewById(R.id.employee_list_view);
		 listView.setMode(Mode.DISABLED);
		 listView.setOnRefreshListener(new StoreEmployeeRefreshListener(this));
		 boolean showDistance = "1".equals(queryType);
		 
		 adapter = new MoreEmployeeAdapter(context, employees, showDistance);
		 listView.setAdapter(adapter);
		 listView.setOnItemClickListener(new StoreEmployeeItemClickListener(this));
	}
	
	final void loadMore(){
		// Pages are 20 rows: the first call asks for offset 20 and the next for 40, until
		// loadEmployees resets it to 0.
		offset+=20;
		String url;
		if(queryType.equals("1")){
			String latitude = Double.toString(LocationManager2.getCachedLocation().getLatitude());
			String lontitude = Double.toString(LocationManager2.getCachedLocation().getLongitude());
			
			String city = Double.toString(LocationManager2.getCachedLocation().getLongitude());
			url = ApiUrls.buildSignedUrl(requestUrl,city,latitude,lontitude,userId, offset+"","");
		}else{
			url = ApiUrls.buildSignedUrl(requestUrl, storeId,offset+"","");
		}
		LogUtils.e("========="+url);
		sendGet(url, new StoreEmployeeMoreCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		cn.teltanex.storeboss.pubblico.util.TrackingHelper.resumeTracking(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		cn.teltanex.storeboss.pubblico.util.TrackingHelper.pauseTracking(this);
	}
}
