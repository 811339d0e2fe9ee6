/*
 * Shows a store's qualification photos in a grid, fetched for the "storeId" extra. initGrid runs
 * before loadCerts, so the grid and its click listener exist before StoreCertsCallback is handed
 * this activity and the result. certUrls starts as an empty list.
 */
package cn.teltanex.storeboss.manage.activity;

import android.os.Bundle;
import android.widget.GridView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StoreCertsData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import java.util.ArrayList;

/**
 * 药店资质
 */
public class StoreCertsActivity extends BaseActivity {

	GridView certGrid;
	CertAdapter2 certAdapter;

	StoreCertsData certs;
	ArrayList<String> certUrls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_certs);
		showTitle("药店资质");
		showBackButton();
		initGrid();
		loadCerts();		
	}

	/**
	 * 加载药店资质
	 */
	private void loadCerts(){
		showContentView();
		sendGet(ApiUrls.buildSignedUrl(ApiUrls.storeCertsUrl, getIntent().getStringExtra("storeId")), 
				new StoreCertsCallback(this));
	}

	private void initGrid(){
		certGrid = (GridView) findViewById(R.id.grid_cert_photos);
		certGrid.setOnItemClickListener(new StoreCertItemClickListener(this));
	}
}
