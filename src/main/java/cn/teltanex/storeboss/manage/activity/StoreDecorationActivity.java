/*
 * Shows the store decoration menu as a list for the store given by the "store_id" and "store_name"
 * extras. The title is the store name, and a 查看店铺 button sits on the right. Row clicks go to
 * StoreDecorationItemClickListener and the button to StoreShareClickListener, each given this
 * activity so they can read storeId and storeName.
 */
package cn.teltanex.storeboss.manage.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class StoreDecorationActivity extends BaseActivity {
	
	/**
	 * Both arrays hold five entries in corresponding order, starting with the photo entries and
	 * ending with the notice entries. A new row needs an entry at the same index in each array.
	 */
	int [] iconIds = new int[]{R.drawable.decoration_icon_photo, 
			R.drawable.decoration_icon_cert, R.drawable.decoration_icon_inside, 
			R.drawable.decoration_icon_menu, R.drawable.decoration_icon_notice};
	int [] textIds= new int[]{R.string.decoration_store_photo, R.string.decoration_store_cert,
			R.string.decoration_store_inside, R.string.decoration_store_people, R.string.decoration_store_notice};
	
	private ListView listView;
	
	private DecorationAdapter decorationAdapter;
	
	String storeId;
	String storeName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_store_decoration);
		storeId = getIntent().getStringExtra("store_id");
		storeName = getIntent().getStringExtra("store_name");
		showTitle(storeName);
		showBackButton();
		setRightButton("查看店铺", new StoreShareClickListener(this));
		initList();
	}
	
	private void initList(){
		listView = (ListView) findViewById(R.id.list_store_decoration);
		decorationAdapter = new DecorationAdapter(this);
		listView.setAdapter(decorationAdapter);
		listView.setOnItemClickListener(new StoreDecorationItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
}
