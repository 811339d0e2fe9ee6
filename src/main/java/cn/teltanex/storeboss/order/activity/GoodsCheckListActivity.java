/*
 * Screen for reviewing goods entries: it fetches pages of GoodList records for the current store
 * from the goods-check endpoint, shows them through GoodsCheckListAdapter, and sends single, batch
 * and edit requests back. Click, scroll and network callbacks are separate listener classes that
 * receive this activity and work on its fields, such as the filter strings, the date parts,
 * pageOffset and editMode. goodsList is one list shared by both adapters, so the row positions
 * passed to submitCheck and confirmCheck index straight into it. Both loadData and loadMore
 * compare the start and end date parts before sending anything.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.GoodList;
import cn.teltanex.storeboss.order.entity.UserList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品审核
 * 
 */

public class GoodsCheckListActivity extends BaseActivity {
	ImageView backIcon,filterIcon;
	RelativeLayout sortLayout, emptyLayout, filterLayout;
	private RelativeLayout topLeftLayout,topRightLayout, dateStartLayout, dateEndLayout, clerkLayout;
	TextView topLeftText,topRightText, startTimeLabel, endTimeLabel,clerkLabel,statusLabel,countLabel,totalLabel,priceLabel,storageLabel;
	private TextView searchButton, filterButton;
	ImageView topLeftIcon,topRightIcon;
	private Button confirmButton;

	LinearLayout bottomBar, checkBar, actionBar;
	Context context;
	PullToRefreshListView listView;
	/**
	 * Both adapters are built over the same goodsList object, so either one reflects changes to
	 * that list; only goodsAdapter is attached to the list view here.
	 */
	GoodsCheckListAdapter   goodsAdapter,  goodsAdapterCopy;
	/**
	 * Rows shown in the list; adapter positions map directly onto it in submitCheck and
	 * confirmCheck, and submitChecked reads each item's checked flag.
	 */
	List<GoodList> goodsList = new ArrayList<GoodList>();
	/**
	 * Entries offered in the clerk dialog; ClerkAdapter receives this same list object, so names
	 * appear only if it holds entries when showClerkDialog is called.
	 */
	List<UserList> clerkList = new ArrayList<UserList>();

	//视图交换
	ScaleAnimation animation2op1, animation2op2;
	/**
	 * pageOffset is the row offset sent with each request: loadData resets it to 0 and each
	 * loadMore call adds 20, so after two loadMore calls it is 40. The start and end year, month
	 * and day parts are what the date-range check compares.
	 */
	int scrollOffset, pageNo=1,pageOffset,startYear,endYear,startMonth,endMonth,startDay,endDay;
	//参数
	public String shopId,checkStatus,searchKey;
	/**
	 * Filter values sent with every list request; the date-range check runs only when both
	 * startTime and endTime are non-empty.
	 */
	String startTime="",endTime="",keyword="",checkType="";
	/**
	 * GoodsCheckListAdapter reads this on every row bind to show or hide the selection area, so
	 * existing rows follow a change only after they are redrawn.
	 */
	boolean editMode = false;
	Date updateDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_order_goods_check);
		showTitle("审核");
		showBackButton();
		// The right-hand title button is set up before the views are bound, and loadData runs
		// last, so the first page is requested only after the list view and both adapters exist.
		initMultiSelect();
		bindViews();
		loadData();

	}

	private void bindViews() {
		topLeftLayout =(RelativeLayout)findViewById(R.id.topLeftLayout);
		topRightLayout =(RelativeLayout)findViewById(R.id.topRightLayout);
		
		topLeftText =(TextView)findViewById(R.id.topLeftText);
		topRightText =(TextView)findViewById(R.id.topRightText);
		
		topLeftIcon =(ImageView)findViewById(R.id.topLeftIcon);
		topRightIcon =(ImageView)findViewById(R.id.topRightIcon);
		
		
		bottomBar = (LinearLayout)findViewById(R.id.bottomBar);
		// The bottom bar is forced visible and the empty and filter panels start hidden, whatever
		// the layout file declares.
		bottomBar.setVisibility(View.VISIBLE);
		
		dateStartLayout = (RelativeLayout)findViewById(R.id.dateStartLayout);
		dateEndLayout = (RelativeLayout)findViewById(R.id.dateEndLayout);
		sortLayout = (RelativeLayout)findViewById(R.id.sortLayout);
		clerkLayout = (RelativeLayout)findViewById(R.id.clerkLayout);
	
		startTimeLabel = (TextView)findViewById(R.id.startTimeLabel);
		endTimeLabel = (TextView)findViewById(R.id.endTimeLabel);
		clerkLabel = (TextView)findViewById(R.id.clerkLabel);
		statusLabel = (TextView)findViewById(R.id.statusLabel);
		confirmButton = (Button)findViewById(R.id.clearButton);

		checkBar = (LinearLayout)findViewById(R.id.checkBar);
		actionBar = (LinearLayout)findViewById(R.id.actionBar);

		countLabel = (TextView)findViewById(R.id.countLabel);
		totalLabel = (TextView)findViewById(R.id.totalLabel);
		priceLabel = (TextView)findViewById(R.id.priceLabel);
		storageLabel = (TextView)findViewById(R.id.storageLabel);

		emptyLayout = (RelativeLayout)findViewById(R.id.emptyLayout);
		emptyLayout.setVisibility(View.GONE);
		
		filterLayout = (RelativeLayout)findViewById(R.id.filterLayout);
		filterLayout.setVisibility(View.GONE);
		searchButton = (TextView)findViewById(R.id.searchButton);
		filterButton = (TextView)findViewById(R.id.filterButton);
		
		backIcon =(ImageView)findViewById(R.id.backIcon);
		filterIcon =(ImageView)findViewById(R.id.filterIcon);

		// Each listener is given this activity so it can read and change the screen's fields and
		// call its methods.
		backIcon.setOnClickListener(new ClearSelectionListener(this));
		filterIcon.setOnClickListener(new ClearSelectionClickListener(this));
		filterButton.setOnClickListener(new CancelEditClickListener(this));
		searchButton.setOnClickListener(new ReviewSelectedClickListener(this));

		emptyLayout.setOnClickListener(new ShowPanelClickListener(this));
		topLeftLayout.setOnClickListener(new SwitchToListTabClickListener(this));
		topRightLayout.setOnClickListener(new SwitchToReviewTabClickListener(this));
		dateStartLayout.setOnClickListener(new StartDatePickerClickListener(this));
		dateEndLayout.setOnClickListener(new EndDatePickerClickListener(this));
		sortLayout.setOnClickListener(new GoodsCheckActionOneListener(this));
		// setOnClickListener makes a view clickable, so clickable is switched off afterwards to
		// keep the sort area inert while its listener stays attached; swapping these two lines
		// would leave it clickable.
		sortLayout.setClickable(false);
		clerkLayout.setOnClickListener(new GoodsCheckActionTwoListener(this));
		confirmButton.setOnClickListener( new GoodsCheckActionThreeListener(this));

		//list页面
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// Pull gestures are disabled even though a refresh listener is registered on the next
		// line.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		// goodsList is passed by reference rather than copied.
		goodsAdapter = new GoodsCheckListAdapter(this, context, goodsList);
		goodsAdapterCopy = new GoodsCheckListAdapter(this, context, goodsList);
		listView.setAdapter(goodsAdapter);
		listView.setOnScrollListener(new GoodsListScrollListener(this));


		// 视图交换动画
		animation2op1 = new ScaleAnimation(1, 1, .1f, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
		// Grows the view vertically from 10% to full height over 500 ms, pivoting on its top edge;
		// the x scale stays 1, so the x pivot has no visible effect.
		animation2op1.setDuration(500);
		animation2op2 = new ScaleAnimation(1, 1, 1, .1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
		// The reverse motion: the view shrinks from full height to 10% toward its top edge over
		// 500 ms.
		animation2op2.setDuration(500);

	}
	// 判断列表滑动距离
	public int getScrollY(AbsListView view) {
		// Estimates scroll distance as the first visible position times the height of the current
		// first child, plus how far that child sits above the top; e.g. position 3, height 100 and
		// top -40 give 3*100+40 = 340. This assumes equal row heights, and it returns 0 before any
		// row is laid out.
		View c = listView.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = view.getFirstVisiblePosition();
		int top = -c.getTop();
		return firstVisiblePosition * c.getHeight() + top;
	}

	final void loadData() {
		// A fresh load always starts from the first row.
		pageOffset = 0;
		
		// Compares year, then month, then day, reaching the day only when year and month are
		// equal; e.g. equal year and month with startDay 15 and endDay 10 shows the toast and
		// sends nothing. A startDay of 0 skips the day comparison.
		if(StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime)){
			if(startYear > endYear){
				ToastUtils.showShort("开始时间不能大于结束时间");
				return;
			}else if(startYear == endYear){
				if(startMonth > endMonth){
					ToastUtils.showShort("开始时间不能大于结束时间");
					return;
				}else if(startMonth==endMonth){
					if(startDay > endDay && startDay != 0){
						ToastUtils.showShort("开始时间不能大于结束时间");
						return;
					}
				}
			}
		}
		// Uses the same argument list as loadMore: store id, review type, page number, keyword,
		// both times and the row offset.
		String url = ApiUrls.buildSignedUrl(ApiUrls.goodsCheckListUrl, UserPrefs.getStoreId(), checkType, pageNo+"", keyword, startTime,
				endTime, pageOffset+"");
		LogUtils.e("========="+url);

		// The content view is shown before the request goes out, and GoodsListCallback2 handles
		// the response, a different callback from the one loadMore uses.
		showContentView();
		sendGet(url, new GoodsListCallback2(this));
	}
	
	final void loadMore(){
		// Each call moves one 20-row page past the 0 that loadData set: 20, 40, 60 and so on.
		pageOffset += 20;
		// Same year, month and day comparison as loadData; a failed check sends no request.
		if(!StringUtils.isEmptyString(startTime) && !StringUtils.isEmptyString(endTime)){
			if(startYear > endYear){
				ToastUtils.showShort("结束时间不能大于开始时间");
				return;
			}else if(startYear == endYear){
				if(startMonth > endMonth){
					ToastUtils.showShort("结束时间不能大于开始时间");
					return;
				}else if(startMonth==endMonth){
					if(startDay > endDay && startDay != 0){
						ToastUtils.showShort("结束时间不能大于开始时间");
						return;
					}
				}
			}
		}
		
		String url = ApiUrls.buildSignedUrl(ApiUrls.goodsCheckListUrl, UserPrefs.getStoreId(), checkType, pageNo + "", keyword, startTime,
				endTime, pageOffset+"");
		LogUtils.e("========="+url);

		// Unlike loadData, this does not switch the content view first; LoadMoreCallback handles
		// the response.
		sendGet(url, new LoadMoreCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}
	
	public void clearChecked(List<GoodList> list){
		// Clears each flag in place; rows show the change only when redrawn, because the adapter
		// reads the flag at bind time.
		for(GoodList item  : list){
			item.checked = false;
		}
	}
	
	public void showFilterDialog(){
		// Builds a bottom sheet of status options. The width change is made on the window's
		// attribute object and then applied with setAttributes, together with bottom gravity and
		// the slide animation.
		Dialog dialog = new Dialog(activity, R.style.menu_dialog);
		dialog.setContentView(R.layout.showgoodliststatus);
		Window window = dialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;  
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimBottom); // 添加动画
		window.setAttributes(lp);
		// Each option's listener is given the dialog as well as this activity.
		window.getDecorView().findViewById(R.id.dialogAll).setOnClickListener(new DialogAllClickListener(this, dialog));
		window.getDecorView().findViewById(R.id.dialogNewStock).setOnClickListener(new DialogNewStockClickListener(this,dialog));
		window.getDecorView().findViewById(R.id.dialogAlreadyModified).setOnClickListener(new ModifyStatusClickListener(this,dialog));
		window.getDecorView().findViewById(R.id.dialogCancle).setOnClickListener(new DismissDialogClickListener(this,dialog));
		dialog.show();
		
	}
	
	public void showClerkDialog(){
		// Same bottom-sheet setup as showFilterDialog, but its body is a list over clerkList with
		// a new ClerkAdapter on each call, and the item listener receives the dialog.
		Dialog dialog = new Dialog(activity, R.style.menu_dialog);
		dialog.setContentView(R.layout.activity_user_dialog);
		Window window = dialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;  
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimBottom); // 添加动画
		window.setAttributes(lp);
		ListView listView= (ListView) window.getDecorView().findViewById(R.id.userListView);
		ClerkAdapter adapter =new ClerkAdapter(this, context, clerkList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UserItemClickListener(this,dialog));
		dialog.show();
		
	}

	public void initMultiSelect(){
		// Labels the title bar's right button 多选 (multi-select) and sends its clicks to
		// ApplyFilterClickListener.
		setRightButtonText("多选");
		setRightButtonListener(new ApplyFilterClickListener(this));
	}

	public String formatTime(String time){
		// Treats the string as whole seconds since the epoch. It is parsed as an int, widened to
		// long before the multiply by 1000 so the product cannot overflow int, and printed in the
		// device's default time zone; e.g. "90" becomes 90000 ms. A null, non-numeric or
		// out-of-int-range string throws NumberFormatException into the caller.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Long.valueOf(time);
		int unixTime=Integer.parseInt(time); 
		return dateformat.format(new Date((long)unixTime*1000));
	}
	
	public void submitCheck(int position, String cnName, String pack, String company){
		// position indexes goodsList, so it must be a current row position; the request carries
		// only that row's checkId and the three edited values.
		String url = ApiUrls.buildSignedUrl(ApiUrls.updateGoodsInfoUrl, goodsList.get(position).checkId, cnName, pack, company);
		LogUtils.e("========="+url);

		sendGet(url, new UpdateResponseCallback(this));
	}

	public void confirmCheck(int position){
		// Approves one row by its checkId, with the current user and store ids; submitChecked uses
		// the same endpoint with several ids joined by commas.
		String url = ApiUrls.buildSignedUrl(ApiUrls.updateCheckStatusUrl, goodsList.get(position).checkId, getUserId2(),UserPrefs.getStoreId());
		LogUtils.e("========="+url);

		sendGet(url, new ReviewResponseCallback(this));
	}

	public void submitChecked(List<GoodList> list){
		// Joins the checkId of each checked item with commas and no leading comma, so checked ids
		// a and c give "a,c". With nothing checked the string stays empty and the request is still
		// sent.
		String ids="";
		for(GoodList item : list){
			if(item.checked){
				ids = ids.length()>0? ids+","+item.checkId : item.checkId;
			}
		}
		String url = ApiUrls.buildSignedUrl(ApiUrls.updateCheckStatusUrl, ids, getUserId2(),UserPrefs.getStoreId());
		LogUtils.e("========="+url);

		sendGet(url, new BatchReviewResponseCallback(this));
	}
	
	String twoDigits(int n) {
		// Pads values up to 9 with a leading zero: 5 gives "05", 12 gives "12", 0 gives "00", and
		// a negative such as -3 gives "0-3".
		return n > 9 ? String.valueOf(n) : "0" + String.valueOf(n);
	}
}
