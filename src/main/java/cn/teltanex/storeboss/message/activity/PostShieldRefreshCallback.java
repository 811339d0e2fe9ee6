/*
 * Handles the response of a full reload of PostShieldActivity's list. On success it replaces
 * activity.comments with the parsed getBlackList() entries, notifies the adapter, ends the refresh
 * and turns paging on only after a full page. A non-success response shows a fixed message with a
 * retry, and a network failure shows the empty view with a retry. Both retries call
 * loadData(true). The loading dialog is dismissed at the end of each path.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.BlackPostEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class PostShieldRefreshCallback extends RequestCallBack<String> {
        final PostShieldActivity activity;
        
        PostShieldRefreshCallback(PostShieldActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
                activity.hideTopBar();
                String result = responseInfo.result;
                if (JsonHelper.isSuccess(result)) {
                        BlackPostEntity bean = JsonHelper.fromJson(result, BlackPostEntity.class);
                        // Clearing before adding makes a reload replace the list; without it, a
                        // pull-down would repeat rows already shown.
                        activity.comments.clear();
                        activity.comments.addAll(bean.getBlackList());
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.onRefreshComplete();
                        // Exactly 15 entries calls enableLoadMore(). Any other size, including an empty list,
                        // calls disableLoadMore().
                        if (bean.getBlackList().size() == 15) {
                                activity.listView.enableLoadMore();
                        } else {
                                activity.listView.disableLoadMore();
                        }
                } else {
                        LogUtils.e("屏蔽列表数据读取错误");
                        activity.listView.disableLoadMore();
                        activity.listView.onRefreshComplete();
                        // Any non-success code lands here, so the same fixed text is shown
                        // whatever the server reported.
                        activity.showErrorViewWithText("您没有屏蔽任何人~", new PostShieldEmptyRetryListener(this));
                }
                LoadingDialog.dismissInstance();
        }
        
        @Override
        public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismissInstance();
                activity.listView.disableLoadMore();
                activity.listView.onRefreshComplete();
                LogUtils.e("屏蔽列表数据网络错误");
                activity.showEmptyViewWithListener(new PostShieldNetworkRetryListener(this));
        }
}
