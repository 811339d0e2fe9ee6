/*
 * Lets the user browse goods by category and then pick or preview them. onCreate reads the mode
 * and store flags from the intent, wires the views, and then requests the category tree. Callbacks
 * in the package call loadGoods and updateSelection through the static bridges. Searching hands
 * off to AdminSearchGoodActivity, and an OK result from it is passed straight back to this
 * screen's caller.
 */
package cn.teltanex.storeboss.admin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.adapter.ChooseGoodAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminChooseGoodActivity extends BaseActivity {
	private Button confirmButton;
	private TextView searchButton;
	private View searchContainer,tabFirst,tabSecond,tabThird;
	View selectAllView;
	private ListView goodList;
	ExpandableListView expandableList;
	ListViewForScrollView filterList;
	AdminChooseGoodActivity$FilterGoodAdapter filterAdapter;
	ClearEditText searchEdit;
	String type;
	CategoryAdapter classAdapter;
	ChooseGoodAdapter goodAdapter;
	List<YdGoodEntity> goods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> filteredGoods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> selectedGoods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> searchGoods = new ArrayList<YdGoodEntity>();
	boolean showClassList = true,showGoodList = true;
	public int selectedIndex = 0;
	boolean selectGift = false,selectGroup = false;
	Context context3;
	ChooseGoodEntity selectedGood;
	private String canSelect;

	/**
	 * Static bridges that let other classes in this package call loadGoods and updateSelection.
	 */
	static void access$4300(AdminChooseGoodActivity activity, String class1, String class2) {
		activity.loadGoods(class1, class2);
	}

	static void access$4400(AdminChooseGoodActivity activity, List list, int position, int childPosition) {
		activity.updateSelection(list, position, childPosition);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin_activity_choose_good);
		context3 = this;
		showBackButton();
		canSelect = getIntent().getStringExtra("canSelect");
		type = getIntent().getStringExtra("type");
		LogUtils.w("canSelect=="+canSelect);
		// storeId is not declared in this class, so this writes an inherited field that
		// loadClasses, loadGoods and the search intent read later.
		storeId = getIntent().getStringExtra("storeId");
		selectGift = getIntent().getBooleanExtra("selectGift", false);
		selectGroup = getIntent().getBooleanExtra("selectGroup", false);
		initView();
		loadClasses();
	}


	private void initView() {
		expandableList = (ExpandableListView) findViewById(R.id.class_list);
		goodList = (ListView) findViewById(R.id.good_list);

		tabFirst = findViewById(R.id.tab_1);
		tabSecond = findViewById(R.id.tab_2);
		tabThird = findViewById(R.id.tab_3);

		selectAllView = findViewById(R.id.filted_good_list);
		filterList = (ListViewForScrollView) findViewById(R.id.filter_class_list);

		confirmButton = (Button) findViewById(R.id.btn_confrim);
		
		searchContainer = findViewById(R.id.search_container);
		searchEdit = (ClearEditText) findViewById(R.id.search_edit);
		searchButton = (TextView) findViewById(R.id.search_btn);
		// Any non-empty value other than "preview" is normalized to "select" and shows the search
		// bar; otherwise the plain title is shown instead. For example, "edit" becomes "select",
		// while "preview" is kept as it is.
		if(StringUtils.isNotEmpty(canSelect) && !"preview".equals(canSelect)) {
			canSelect = "select";
			searchContainer.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
		} else {
			((TextView) findViewById(R.id.choose_good_title)).setVisibility(View.VISIBLE);
		}

		goodAdapter = new ChooseGoodAdapter(context3, goods,canSelect);
		goodAdapter.setSelectGift(selectGift);
		goodList.setAdapter(goodAdapter);
		// Row taps are handled in both "select" and "preview" modes; rows get no click listener
		// only when canSelect fails the isNotEmpty check.
		if(StringUtils.isNotEmpty(canSelect)) {
			goodList.setOnItemClickListener(new GoodItemClickListener(this));
		}
		searchButton.setOnClickListener(new ClearSearchClickListener2(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher3(this));
		searchEdit.setOnKeyListener(new SearchKeyListener3(this));
		selectAllView.setOnClickListener(new HideFilterClickListener2(this));
		confirmButton.setOnClickListener(new FilterConfirmClickListener2(this));
		tabFirst.setOnClickListener(new ShowAllClickListener(this));
		tabSecond.setOnClickListener(new SortClickListener(this));
		tabThird.setOnClickListener(new ShowPanelClickListener(this));
	}

	//搜索产品
	final boolean submitSearch() {
		LogUtils.e("KEYCODE_ENTER=======");
		// Spaces are stripped only for the emptiness check, and the text sent on is the trimmed
		// original. For example, " a b " is checked as "ab" but sent as "a b".
		String name = searchEdit.getText().toString().replace(" ", "");
		// Input made only of spaces counts as empty; it shows a toast and returns false without
		// starting a search.
		if(!StringUtils.isNotEmptyOrNull(name, true)) {
			ToastUtils.showShort("搜索内容不能为空");
		} else {
			hideKeyboard();
			Selection.setSelection(searchEdit.getText(), searchEdit.getText().toString().length());
			Intent intent = new Intent(context3, AdminSearchGoodActivity.class);
			intent.putExtra("content", searchEdit.getText().toString().trim());
			intent.putExtra("storeId", storeId);
			intent.putExtra("selectGift", getIntent().getBooleanExtra("selectGift", false));
			intent.putExtra("selectGroup", getIntent().getBooleanExtra("selectGroup", false));
			intent.putExtra("type", type);
			// onActivityResult matches this request code, so the two must change together.
			startActivityForResult(intent, 3319);
			LogUtils.e("afterTextChanged=====0");
			return true;
		}
		return false;
	}
	protected void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method reports itself active, using the decor
		// view's window token.
		if (inputManager.isActive()) { 
			inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		} 
	}
	final void loadClasses() {
		showContentView();
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeEntranceUrl, storeId,
				userId);
		LogUtils.e("url==="+url);
		sendGet(url, new ChooseGoodCallback(this));
	}

	//更新分类选中状态
	void updateSelection(List<Class1> classes, int position, int childPosition) {
		// Marks the group at position and its child at childPosition "1" and every other group and
		// child "0". For example, position 1 with childPosition 2 marks group 1 and its third
		// child, while an out-of-range position clears everything.
		for(int i = 0; i < classes.size(); i ++) {
			Class1 groupEntity = classes.get(i);
			if(i == position) {
				groupEntity.setSelected("1");
			} else {
				groupEntity.setSelected("0");
			}
			// The child loop runs for every group, so children of unselected groups are reset as
			// well, and at most one child in the whole tree stays selected.
			for(int j = 0; j < groupEntity.class2.size(); j ++) {
				if(i == position && j == childPosition) {
					groupEntity.class2.get(j).setSelected("1");
				} else {
					groupEntity.class2.get(j).setSelected("0");
				}
			}
		}
		// classAdapter must already be set when this runs; the redraw shows the new flags.
		classAdapter.notifyDataSetChanged();
	}

	//加载分类所有产品
	void loadGoods(String class1, String class2){
		String url = ApiUrls.buildSignedUrl(ApiUrls.getDrugsByClassUrl,
				storeId, userId, class1, class2);
		LogUtils.w("url=======" + url);
		sendGet(url, new GoodsListCallBack(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 3319 is forwarded. Its data becomes this screen's result
		// and the screen closes, so the caller receives the pick as if it were made here. Cancels
		// and other codes leave this screen open.
		if(Activity.RESULT_OK == resultCode && requestCode == 3319){
			setResult(RESULT_OK, data);
			AdminChooseGoodActivity.this.finish();
		}
	}
}
