/*
 * Lists the store's goods and sends the chosen ones to the cart. On creation it first posts a
 * request to empty the user's cart, binds goodsList to the pull-to-refresh list, and then loads
 * goods, whose reply GoodsListCallback handles. addGoodsToCart serializes whatever selectedDrugs
 * holds at that moment, and CreateOrderCallback handles the reply.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CGoodInfo;
import cn.teltanex.storeboss.order.entity.DrugEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CGoodsListActivity extends BaseActivity {

    List<CGoodInfo> goodsList = new ArrayList<>();
    GoodsListAdapter goodsAdapter;

    List<DrugEntity> selectedDrugs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_goods_list);
        showBackButton();
        showTitle("代购");

        initViews();
        loadGoods();
    }

    private void initViews() {
        // Runs before goods load, so each time this screen is created the cart is emptied first;
        // no callback is passed.
        clearCart();//清空购物车
        PullToRefreshListView pullListView = (PullToRefreshListView) findViewById(R.id.content_view);
        goodsAdapter = new GoodsListAdapter(this, goodsList);
        pullListView.setAdapter(goodsAdapter);


        TextView submitButton = (TextView) findViewById(R.id.btn_save);
        submitButton.setOnClickListener(new GoodsSubmitListener(this));

    }


    final void loadGoods() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.cDrugListUrl, getStoreId2(), "0", "100");
        LoadingDialog.showDefault(activity);
        LogUtils.w("获取商品==========" + url);
        sendGet(url, new GoodsListCallback(this));
    }

    final void addGoodsToCart() {
        // When offline only a toast is shown; nothing is sent and selectedDrugs is kept.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showShort("网络不好，请重试");
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(selectedDrugs);
            String url = ApiUrls.buildSignedUrl(ApiUrls.cAddCartUrl, getStoreId2(), getUserId2(), json);
            LogUtils.w("====url添加购物车：" + url);
            LoadingDialog.showDefault(context);
            sendGet(url, new CreateOrderCallback(this));
        }
    }

    private void clearCart() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.cancelCartListUrl, getUserId2());
        LogUtils.w("清除购物车======" + url);
        sendPersistentPost(url, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goods are fetched again on every resume while the intent's clearTopC extra equals "1"; a
        // missing extra is null and fails the check.
        String flag = getIntent().getStringExtra("clearTopC");
        if ("1".equals(flag)) {
            loadGoods();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
