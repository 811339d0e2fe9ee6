/*
 * Previews the store's goods with a category tree, a goods list and a filter panel. onCreateView
 * inflates the layout, finds the views and binds goodsAdapter to goods in "preview" mode; every
 * onResume reloads the goods by storeId and uid. selectCategory marks one category and one
 * subcategory as selected, and loadFilteredGoods requests the goods for a class2 and class3 pair.
 * FilterGoodAdapter lists filter options whose selected class3 ids can be collected. The host must
 * be an AdminStorePromotionActivity for storeId.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminStorePromotionActivity;
import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.adapter.ChooseGoodAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.admin.entity.GoodFilterEntity;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class StorePromotionPreviewFragment extends BaseFragment {

	private View rootView5;
	
	ExpandableListView categoryList;
	private ListView goodsList;
	CategoryAdapter categoryAdapter;
	ChooseGoodAdapter goodsAdapter;
	Context context;

	private View allTab;
	private View stockTab;
	private View resetButtonView;
	ChooseGoodEntity selectedEntity;
	View filterLayout;

	ListViewForScrollView selectedGoodsList;
	private Button confirmButton;
	FilterGoodAdapter filterAdapter;
	
	/**
	 * goods is the list handed to goodsAdapter in initViews.
	 */
	List<YdGoodEntity> goods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> pendingGoods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> filteredGoods = new ArrayList<YdGoodEntity>();
	List<YdGoodEntity> allGoods = new ArrayList<YdGoodEntity>();
	boolean goodsLoaded = true;
	boolean stockLoaded = true;
	public int selectedTab = 0;
	private boolean allChecked = false;
	private boolean expanded =false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static Fragment newInstance() {
		return new StorePromotionPreviewFragment();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadGoodsList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView5 = inflater.inflate(R.layout.admin_store_promotion_preiew_fragment, null); 
		// context is set before initViews, which passes it to the goods adapter.
		context = getActivity();
		initViews();
		return rootView5;
	}

	private void initViews() {
		categoryList = (ExpandableListView) rootView5.findViewById(R.id.categoryList);
		
		goodsList = (ListView) rootView5.findViewById(R.id.goodsList);

		allTab = rootView5.findViewById(R.id.allTab);
		stockTab = rootView5.findViewById(R.id.stockTab);
		resetButtonView = rootView5.findViewById(R.id.resetButtonView);
		filterLayout = rootView5.findViewById(R.id.filterLayout);
		selectedGoodsList = (ListViewForScrollView) rootView5.findViewById(R.id.selectedGoodsList);
		confirmButton = (Button) rootView5.findViewById(R.id.confirmButton);

		goodsAdapter = new ChooseGoodAdapter(context,goods,"preview");
		goodsList.setAdapter(goodsAdapter);

		// Wires the filter backdrop, the confirm button, both tabs and the reset view to their
		// listeners, each of which receives this fragment.
		filterLayout.setOnClickListener(new CloseClickListener(this));
		confirmButton.setOnClickListener(new FilterClickListener(this));
		allTab.setOnClickListener(new ResetClickListener(this));
		stockTab.setOnClickListener(new SortClickListener(this));
		resetButtonView.setOnClickListener(new ShowClickListener(this));
	}

	/**
	 * Shows the content view first, then sends the signed store-entrance request with storeId and
	 * uid; PreviewRequestCallback handles the response.
	 */
	final void loadGoodsList() {
		showContent();
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeEntranceUrl, ((AdminStorePromotionActivity) getActivity()).storeId,uid);
		LogUtils.e("url==="+url);
		sendRequest(url, new PreviewRequestCallback(this));
	}

	// 选中分类
	final void selectCategory(List<Class1> mCategories ,int groupPosition, int childPosition) {
		// 刷新分类列表，设置选中项
		for (int i = 0; i < mCategories.size(); i++) {
			// Only the group at groupPosition is marked "1", and within it only the child at
			// childPosition; everything else is reset to "0". For example, group 1 and child 2
			// select the third child of the second group. A childPosition outside the group's
			// range leaves every child "0" while the group stays "1". categoryAdapter and every
			// class2 list must be non-null.
			Class1 category = mCategories.get(i);
			if (i == groupPosition) {
				category.setSelected("1");
			} else {
				category.setSelected("0");
			}
			for (int j = 0; j < category.class2.size(); j++) {
				if (i == groupPosition && j == childPosition) {
					category.class2.get(j).setSelected("1");
				} else {
					category.class2.get(j).setSelected("0");
				}
			}
		}
		categoryAdapter.notifyDataSetChanged();
	}

	/**
	 * 选中分类, 更新药品列表
	 */
	void loadFilteredGoods(String class2id, String class3id) {
		// Requests the goods of one subcategory pair with storeId and uid; ShopGoodsCallback
		// handles the result.
		String url = ApiUrls.buildSignedUrl(ApiUrls.getDrugsByClassUrl, ((AdminStorePromotionActivity) getActivity()).storeId,uid,class2id,class3id);
		LogUtils.w("url=======" + url);
		sendRequest(url, new ShopGoodsCallback(this));
	}

	/**
	 * 分类适配器
	 */
	public class FilterGoodAdapter extends BaseAdapter {

		private Context context;
		/**
		 * The constructor replaces this empty list with the one passed in, so the adapter reads
		 * that caller's list directly.
		 */
		List<GoodFilterEntity> mData = new ArrayList<GoodFilterEntity>();

		public FilterGoodAdapter(Context context,
				List<GoodFilterEntity> listEntity) {
			super();
			this.context = context;
			this.mData = listEntity;
		}

		/**
		 * 获取选中项集合
		 */
		public List<String> getSelectItemId() {
			// Collects the class3 id of each selected entry in list order; when nothing is
			// selected the result is an empty list.
			List<String> list = new ArrayList<String>();
			for (GoodFilterEntity entity : mData) {
				if (entity.isSelected()) {
					list.add(entity.getClass3Id());
				}
			}
			return list;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FilterGoodViewHolder holder;
			// Rows are recycled. A new row is inflated and its views cached in a holder only when
			// convertView is null; otherwise the holder is read back from the tag.
			if (convertView == null) {
				holder = new FilterGoodViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.admin_store_goods_filter_operation_layout, null);
				holder.itemView = convertView.findViewById(R.id.filterLayout);
				holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
				convertView.setTag(holder);
			} else {
				holder = (FilterGoodViewHolder) convertView.getTag();
			}

			GoodFilterEntity entity = mData.get(position);
			holder.nameText.setText(entity.getName());
			// The check icon shows only for selected entries. The click listener is rebuilt on
			// every bind, so a recycled row acts on its current entity and position.
			holder.checkIcon.setVisibility(entity.isSelected() ? View.VISIBLE : View.GONE);
			holder.itemView.setOnClickListener(new FilterItemClickListener(this, entity, position, holder));

			return convertView;
		}

	}

}
