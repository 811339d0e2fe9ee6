/*
 * Screen for choosing several goods. onCreate reads the type, the store id and any earlier
 * group-goods selection from the intent, seeds selectedGroups with that selection, wires the
 * views, then requests the store's goods. Responses go to ChooseGoodCallback and GoodListCallback.
 * These callbacks and every click listener (confirm, select all, sort, show and hide filter,
 * filter confirm) are built with this activity, so they share its fields. selectedGroups drives
 * the header count shown by updateSelectedCount. setSelection keeps one category group and one
 * child marked, and loadGoodsByFilter reloads goods for a class1/class3 pair.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.adapter.MutiChooseGoodAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminMultiChooseGoodActivity extends BaseActivity {
	
	Context context;
	private ListView goodsListView;
	List<YdGoodEntity> goods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> gifts = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> groups = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> selectedGoods = new ArrayList<YdGoodEntity>();
	
	boolean hasPending = true;
	boolean isMulti = true;
	
	/** headerview */
	private View selectAllView,  resetView, expandView;
	private TextView selectedCountView;
	ExpandableListView categoryList;
	CategoryAdapter expandAdapter;
	
	AdminMultiChooseGoodActivity$FilterGoodAdapter filterAdapter;
	public int selectedIndex = 0;
	MutiChooseGoodAdapter goodAdapter;
	
	/** filter */
	View filterView;
	private TextView headerText;
	private Button confirmButton;
	ListViewForScrollView scrollGoodList;
	ChooseGoodEntity chosenEntity;
	
	private String type;
	
	public List<GroupGoodsList> selectedGroups = new ArrayList<GroupGoodsList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_chooser);
		context = this;
		showBackButton();
		type = getIntent().getStringExtra("type");
		// storeId is an inherited field that both request builders sign into their URLs, so it has
		// to be set before loadGoods runs.
		storeId = getIntent().getStringExtra("storeId");
		List<GroupGoodsList> groups;
		// Earlier selections are copied only when the extra exists and holds at least one entry.
		// Otherwise selectedGroups starts empty.
		if(getIntent().getSerializableExtra("groupGoodsList") != null) {
			groups = (List<GroupGoodsList>) getIntent().getSerializableExtra("groupGoodsList");
			if(groups.size() > 0) {
				selectedGroups.addAll(groups);
			}
		}
		// initViews comes after selectedGroups is seeded so that its updateSelectedCount call
		// already shows the carried-over count.
		initViews();
		loadGoods();
	}
	
	/**
	 * The header text shows the count only when it is non-zero. For example, 3 groups give
	 * "多选商品(3)" and 0 gives plain "多选商品".
	 */
	public void updateSelectedCount() {
		if(selectedGroups.size() > 0) {
			selectedCountView.setText("多选商品(" + selectedGroups.size() + ")");
		} else {
			selectedCountView.setText("多选商品");
		}
	}

	private void initViews() {
		// selectedCountView must be looked up before updateSelectedCount, which writes to it.
		selectedCountView = (TextView) findViewById(R.id.tv_head_tool_right2);
		updateSelectedCount();
		setRightButton("确定", new MultiChooseConfirmClickListener(this));
		// 初始化类别
		categoryList = (ExpandableListView) findViewById(R.id.expand_list1);
		// 商品
		goodsListView = (ListView) findViewById(R.id.list_category_good2);
		// 类别动作等
		selectAllView = (View) findViewById(R.id.layout_goods_sort1);
		resetView = (View) findViewById(R.id.layout_goods_sort2);
		expandView = (View) findViewById(R.id.layout_goods_sort4);
		// filter
		filterView = (View) findViewById(R.id.layout_filter);
		scrollGoodList = (ListViewForScrollView) findViewById(R.id.list_filter_good2);
		confirmButton = (Button) findViewById(R.id.btn_filter_confirm2);
		headerText = (TextView) findViewById(R.id.tv_head_tool_right1);
		
		// The goods adapter is handed the activity's goods list itself, so contents placed in that
		// list appear after the adapter is notified.
		goodAdapter = new MutiChooseGoodAdapter(context, goods);
		goodsListView.setAdapter(goodAdapter);
		filterView.setOnClickListener(new HideFilterClickListener(this));
		confirmButton.setOnClickListener(new FilterConfirmClickListener(this));
		selectAllView.setOnClickListener(new ShowAllGoodsClickListener(this));
		resetView.setOnClickListener(new GoodSortClickListener(this));
		expandView.setOnClickListener(new ShowFilterClickListener(this));
	}

	/**
	 * Shows the content view, then sends a signed GET for the store entrance URL built from
	 * storeId and userId. ChooseGoodCallback handles the reply.
	 */
	final void loadGoods() {
		showContentView();
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeEntranceUrl, storeId, userId);
		LogUtils.e("url===" + url);
		sendGet(url, new ChooseGoodCallback(this));
	}

	/**
	 * Rewrites the selected flag on every group and child, setting "1" only on the group at
	 * groupPosition and on that group's child at childPosition. For example, with two groups and
	 * (1, 0), group 0 and all its children get "0", group 1 gets "1", and its first child gets "1"
	 * while its other children get "0". Positions outside the lists leave everything at "0". The
	 * category adapter is refreshed at the end.
	 */
	void setSelection(List<Class1> categories, int groupPosition, int childPosition) {
		for (int idx = 0; idx < categories.size(); idx++) {
			Class1 group = categories.get(idx);
			if (idx == groupPosition) {
				group.setSelected("1");
			} else {
				group.setSelected("0");
			}
			for (int j = 0; j < group.class2.size(); j++) {
				if (idx == groupPosition && j == childPosition) {
					group.class2.get(j).setSelected("1");
				} else {
					group.class2.get(j).setSelected("0");
				}
			}
		}
		expandAdapter.notifyDataSetChanged();
	}

	/**
	 * The class1 and class3 ids are appended to the signed URL after storeId and userId, and
	 * GoodListCallback handles the reply.
	 */
	void loadGoodsByFilter(String class1Id, String class3Id) {
		String url = ApiUrls.buildSignedUrl(ApiUrls.getDrugsByClassUrl, storeId, userId, class1Id, class3Id);
		LogUtils.w("url=======" + url);
		sendGet(url, new GoodListCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
