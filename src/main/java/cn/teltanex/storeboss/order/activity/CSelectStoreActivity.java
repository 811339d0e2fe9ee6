/*
 * Opens a list of clerks or of pharmacies, chosen by the intent's "type" extra. "1" loads clerks,
 * "2" loads pharmacies, and any other value shows no title and loads nothing. Each loader builds a
 * signed URL, shows a loading dialog and sends the request with its own callback.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

/**
 * 选择药店或者店员
 *
 */
public class CSelectStoreActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_common_layout);
        showBackButton();

        type = getIntent().getStringExtra("type");
        listView = (ListView) findViewById(R.id.listview);
        // The extra must be present, because switching on a null String throws
        // NullPointerException.
        switch (type) {
            case "1":
                // 选择店员
                showTitle("选择店员");
                loadClerks();
                break;
            case "2":
                // 选择药店
                showTitle("选择药店");
                loadPharmacies();
                break;
            default:
                break;
        }

    }

    /**
     * 加载店员列表
     */
    private void loadClerks() {
        // The clerk request is signed with the user id and storeId.
        String getEmployeesUrl = ApiUrls.buildSignedUrl(ApiUrls.storeUserListUrl, getUserId2(), storeId);
        LogUtils.e("=========" + getEmployeesUrl);
        LoadingDialog.showDefault(context);
        sendGet(getEmployeesUrl, new EmployeeListCallback(this));
    }

    /**
     * 加载药店列表
     */
    private void loadPharmacies() {
        String storeListInfo = ApiUrls.buildSignedUrl(ApiUrls.storeListByUidUrl, getUserId2());
        LogUtils.e("=========" + storeListInfo);
        LoadingDialog.showDefault(context);
        sendGet(storeListInfo, new StoreListCallback(this));
    }

    /**
     * Assigned in onCreate before either load starts.
     */
    ListView listView;
    private String type;
}
