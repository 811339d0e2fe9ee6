/*
 * Shows an income list for the current user, under a header holding the employee name, record
 * count and total. onCreateView inflates the root and header. onActivityCreated then sets shopId,
 * binds the adapter to dataList and calls loadIncome(true). bindData merges a parsed IncomeData
 * into dataList, refreshes userList when the reply has users, and updates count and total.
 * showEmployeeDialog offers userList for selection through UserSelectItemClickListener.
 */
package cn.teltanex.storeboss.income.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.ConsultIncomeAdapter;
import cn.teltanex.storeboss.income.adapter.SelectEmployeeAdapter;
import cn.teltanex.storeboss.income.entity.IncomeData;
import cn.teltanex.storeboss.income.entity.IncomeList;
import cn.teltanex.storeboss.income.entity.OtherLog;
import cn.teltanex.storeboss.income.entity.ScanGoodsList;
import cn.teltanex.storeboss.income.entity.UserList;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YesterdayOrderIncomeFragment extends BaseFragment{
	private View rootView7;
	private ListView listView;
	private ConsultIncomeAdapter incomeAdapter;
	private View emptyView;
	TextView employeeNameText;
	private TextView countText,totalText;
	private SelectEmployeeAdapter employeeAdapter;
	/**
	 * The pattern always gives two decimals and at least one integer digit, e.g. 0.5 gives "0.50"
	 * and 1234.5 gives "1234.50".
	 */
	private DecimalFormat moneyFormat=new DecimalFormat("##0.00");
	/**
	 * Choices for the employee dialog; bindData replaces them only when a reply carries users.
	 */
	List<UserList> userList=new ArrayList<UserList>();
	/**
	 * Set from UserPrefs.getUid in onActivityCreated and sent as the first URL parameter.
	 */
	String shopId="";

	private View headerView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView7= inflater.inflate(R.layout.fragment_consult_income, null);
		initViews();
		return rootView7;
	}

	private  void initViews()  {
		listView=(ListView)rootView7.findViewById(R.id.listview);
		// The header is inflated with no parent; emptyView and the three text views live in it,
		// not in rootView7.
		headerView=LayoutInflater.from(getActivity()).inflate(R.layout.income_consult_header, null);
		emptyView=headerView.findViewById(R.id.iv_empty);
		employeeNameText=(TextView)headerView.findViewById(R.id.tv_name);
		countText=(TextView)headerView.findViewById(R.id.tv_count);
		totalText=(TextView)headerView.findViewById(R.id.tv_total_amount);
		// emptyView is also a click target, handled by YesterdayRefreshClickListener.
		emptyView.setOnClickListener(new YesterdayRefreshClickListener(this));
		
	}
    /**
     * 员工选择
     */
     final void showEmployeeDialog() {
         final Dialog dialog = new Dialog(getActivity(), R.style.app_loading_dialog);
         dialog.setContentView(R.layout.dialog_select);
 		dialog.setCanceledOnTouchOutside(true);
 		dialog.show();
 		WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
 		DisplayMetrics metrics = new DisplayMetrics();
 		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
 		int displayWidth = metrics.widthPixels;
 		attrs.width = (int) (displayWidth * 0.8);
 		attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
 		attrs.gravity = Gravity.CENTER;
 		// With more than 9 users the height is fixed at 62% of the screen, e.g. 1920 px tall gives
 		// 1190 px; otherwise the dialog wraps its list.
 		if(userList.size()>9){
 		attrs.height=	(int) (metrics.heightPixels*0.62);
 		}
 		dialog.getWindow().setAttributes(attrs);
 		ListView listview=(ListView)dialog.findViewById(R.id.lv_employee);
 		// A new adapter wraps the shared userList each time the dialog opens.
 		employeeAdapter=new SelectEmployeeAdapter(getActivity(),userList);
 		listview.setAdapter(employeeAdapter);
 		listview.setOnItemClickListener(new UserSelectItemClickListener(this, dialog));
		dialog.show();
     }

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        shopId= UserPrefs.getUid();
        incomeAdapter=new ConsultIncomeAdapter(getActivity(), dataList);
        // The header is added before setAdapter, the order older ListView versions require for
        // headers.
        listView.addHeaderView(headerView);
		listView.setAdapter(incomeAdapter);
        loadIncome(true);
			
	}

	void loadIncome(boolean isRefresh) {
		String url = ApiUrls.buildSignedUrl(ApiUrls.myIncomeUrl,shopId,UserPrefs.getUid(),UserPrefs.getStoreId(), "1","","");
		// true uses the fragment's content state and false the shared LoadingDialog. The same flag
		// is passed to IncomeDataCallback.
		if(isRefresh)
		showContent();
		else LoadingDialog.showDefault(getActivity());
		LogUtils.w("昨天======="+url);
		sendRequest(url, new IncomeDataCallback(this,isRefresh));	
	}
	private List<Object> dataList = new ArrayList<Object>();
	void bindData(IncomeData result) {	
		// A missing or empty userList keeps the previous users and hides emptyView.
		if(result.userList!=null&&result.userList.size()>0){
			userList.clear();
			userList.addAll(result.userList);
		}else{emptyView.setVisibility(View.GONE);}
		// Records are merged in order: income, other, scan goods. The count is the merged size,
		// e.g. 3 + 1 + 2 shows 6. A null list in the reply makes addAll throw.
		dataList.clear();
		dataList.addAll(result.incomeList);
		dataList.addAll(result.otherLog);
		dataList.addAll(result.scanGoodsList);
		countText.setText(String.valueOf(dataList.size()));
		updateTotal(dataList);
		incomeAdapter.notifyDataSetChanged();
	}
	/**
	 * 昨天总价
	 */
	private void updateTotal(List<Object> dataList2) {
		// Amounts are strings parsed with Float.parseFloat, so a null or non-numeric amount
		// throws. For example, "12.50" and "3.5" sum to 16.0, shown as "16.00".
		float total=0.0f;
		for(Object obj:dataList2){
			if(obj instanceof IncomeList){
				total+=Float.parseFloat(((IncomeList) obj).amount);	
			}
			if(obj instanceof OtherLog){
				total+=Float.parseFloat(((OtherLog) obj).amount);	
			}
			if(obj instanceof ScanGoodsList){
				total+=Float.parseFloat(((ScanGoodsList) obj).amount);	
			}
		}
		LogUtils.w("总价==="+moneyFormat.format(total));
		totalText.setText(moneyFormat.format(total));
	}
	
}
