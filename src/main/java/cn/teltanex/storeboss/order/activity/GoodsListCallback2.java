/*
 * Handles the response to the first-page goods request and rebuilds the activity's list and header
 * counts from it. On a success code it replaces goodsList with the returned goods, binds
 * goodsAdapter or goodsAdapterCopy depending on pageNo, enables load-more only for a full page of
 * 20, rebuilds the clerk list with extra 全部 and 取消 entries, and copies the totals into the labels.
 * On any other code it zeroes the counters and hides the list controls. A transport failure shows
 * a retry view whose click calls loadData again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.GoodListData;
import cn.teltanex.storeboss.order.entity.UserList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

// 请求第一页数据
class GoodsListCallback2 extends RequestCallBack<String> {

    final GoodsCheckListActivity activity;

    GoodsListCallback2(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        // The top bar is hidden for every answered request, before the code is checked.
        activity.hideTopBar();
        if (JsonHelper.isSuccess(json)) {
            GoodListData data = JsonHelper
                    .fromJson(json, GoodListData.class);
            // A success code that yields no parsed object only ends the refresh and turns
            // load-more off; the current list and labels stay as they were.
            if (data == null) {
                activity.listView.disableLoadMore();
                activity.listView.onRefreshComplete();
                return;
            }
            // An empty or missing goods list leaves the previous items and adapter in place; only
            // a non-empty one replaces them.
            if (data.goodsList != null && data.goodsList.size() > 0) {
                activity.goodsList.clear();
                activity.goodsList.addAll(data.goodsList);
                // pageNo picks which of the two adapters is notified and bound; both read the
                // shared goodsList that was just refilled.
                if (activity.pageNo == 1) {
                    activity.goodsAdapter.notifyDataSetChanged();
                    activity.listView.setAdapter(activity.goodsAdapter);
                } else {
                    activity.goodsAdapterCopy.notifyDataSetChanged();
                    activity.listView.setAdapter(activity.goodsAdapterCopy);
                }
            }
            activity.listView.onRefreshComplete();
            // 判断分页加载更多按钮是否展示
            if (data.goodsList != null && data.goodsList.size() == 20) {
                // Reached only when exactly 20 goods came back, a full page; a short page such as
                // 19 items, an empty one or a null list takes the else branch and disables
                // load-more.
                activity.listView.enableLoadMore();
            } else {
                activity.listView.disableLoadMore();
            }
            // 销售列表
            if (data.userList != null && data.userList.size() > 0) {
                activity.sortLayout.setVisibility(View.VISIBLE);
                activity.clerkList.clear();
                // clerkList is replaced by the response's list, so the two entries below are added
                // to that new list: for 3 clerks it becomes 全部, the 3 clerks, 取消, 5 entries in
                // all.
                activity.clerkList = data.userList;
                //添加全部、取消选项
                UserList selectAll = new UserList();
                selectAll.userId = "";
                selectAll.userName = "全部";
                activity.clerkList.add(0, selectAll);
                UserList selectCancel = new UserList();
                selectCancel.userId = "";
                selectCancel.userName = "取消";
                activity.clerkList.add(selectCancel);
                activity.sortLayout.setClickable(true);
            } else {
                activity.sortLayout.setVisibility(View.GONE);
            }
            //顶部数据总数
            if (!StringUtils.isEmptyString(data.total)) {
                // The total is kept in shopId and shown in both countLabel and storageLabel; an
                // empty total leaves the previous values on screen.
                activity.shopId = data.total;
                activity.countLabel.setText(activity.shopId);
                activity.storageLabel.setText(activity.shopId);
            }
            //新增
            if (!StringUtils.isEmptyString(data.addTotal)) {
                // The added count is kept in checkStatus and shown in priceLabel.
                activity.checkStatus = data.addTotal;
                activity.priceLabel.setText(activity.checkStatus);
            }
            //更新
            if (!StringUtils.isEmptyString(data.updateTotal)) {
                // The updated count is kept in searchKey and shown in totalLabel.
                activity.searchKey = data.updateTotal;
                activity.totalLabel.setText(activity.searchKey);
            }
        } else {
            // 暂无数据
            activity.showDefaultErrorView();
            // A non-success code resets all four counters to 0, clears goodsList, and hides the
            // clerk sort, bottom bar and filter controls.
            activity.listView.disableLoadMore();
            activity.listView.onRefreshComplete();
            activity.countLabel.setText("0");
            activity.storageLabel.setText("0");
            activity.priceLabel.setText("0");
            activity.totalLabel.setText("0");
            //清空list
            activity.goodsList.clear();
            //销售列表
            activity.sortLayout.setVisibility(View.GONE);
            //库存核查
            activity.bottomBar.setVisibility(View.GONE);
            //例表高度自适应
            activity.emptyLayout.setVisibility(View.VISIBLE);
            //设置筛选无效
            activity.filterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.listView.disableLoadMore();
        // The retry listener holds this callback and reaches the activity through it.
        activity.showEmptyViewWithListener(new ListRetryClickListener(this));
    }
}
