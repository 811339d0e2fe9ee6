/*
 * Handles responses to a next-page goods request. Unlike the first-page callback, it appends the
 * returned goods to goodsList instead of replacing them, and it notifies the adapter that pageNo
 * selects without binding it again. The same full-page test, clerk-list rebuild and header totals
 * follow. When the server reports no success, or the request fails, load-more is switched off and
 * 20 is taken off pageOffset.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.GoodListData;
import cn.teltanex.storeboss.order.entity.UserList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

// 加载更多
class LoadMoreCallback extends RequestCallBack<String> {

    final GoodsCheckListActivity activity;

    LoadMoreCallback(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        GoodListData data = null;
        String json = arg0.result;
        if (JsonHelper.isSuccess(json)) {
            data = JsonHelper.fromJson(json, GoodListData.class);
            // A success code that yields no parsed object only ends the refresh and disables
            // load-more; pageOffset is left as it was.
            if (data == null) {
                activity.listView.disableLoadMore();
                activity.listView.onRefreshComplete();
                return;
            }
            if (data.goodsList != null && data.goodsList.size() > 0) {
                // Appends to the list: 20 items already shown plus 20 returned gives 40, and an
                // empty page leaves the list unchanged.
                activity.goodsList.addAll(data.goodsList);
                if (activity.pageNo == 1) {
                    activity.goodsAdapter.notifyDataSetChanged();
                } else {
                    activity.goodsAdapterCopy.notifyDataSetChanged();
                }
            }
            activity.listView.onRefreshComplete();
            // 判断分页加载更多按钮是否展示
            if (data.goodsList != null && data.goodsList.size() == 20) {
                // Only an exact page of 20 keeps load-more on; any shorter page marks the end of
                // the list.
                activity.listView.enableLoadMore();
            } else {
                activity.listView.disableLoadMore();
            }
            if (data.userList != null && data.userList.size() > 0) {
                activity.sortLayout.setVisibility(View.VISIBLE);
                activity.clerkList.clear();
                // As on the first page, the response's clerks replace clerkList, with 全部 added
                // first and 取消 last.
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
                // The header totals are overwritten only by non-empty values, in the same labels
                // as on the first page.
                activity.shopId = data.total;
                activity.countLabel.setText(activity.shopId);
                activity.storageLabel.setText(activity.shopId);
            }
            //新增
            if (!StringUtils.isEmptyString(data.addTotal)) {
                activity.checkStatus = data.addTotal;
                activity.priceLabel.setText(activity.checkStatus);
            }
            //更新
            if (!StringUtils.isEmptyString(data.updateTotal)) {
                activity.searchKey = data.updateTotal;
                activity.totalLabel.setText(activity.searchKey);
            }
        } else {
            // 暂无数据
            activity.listView.disableLoadMore();
            // A non-success code on a later page is reported as 没有更多内容 rather than as an error
            // view.
            ToastUtils.showShort("没有更多内容");
            // 重置滑动数据参数
            activity.pageOffset = activity.pageOffset - 20;
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A transport failure also disables load-more and takes 20 off pageOffset, but shows no
        // message.
        activity.listView.disableLoadMore();
        activity.listView.onRefreshComplete();
        activity.pageOffset = activity.pageOffset - 20;
    }
}
