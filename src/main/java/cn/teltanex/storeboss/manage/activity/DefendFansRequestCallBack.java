/*
 * Handles the response of DefendFansActivity's fans request, and both outcomes first switch back
 * to the content view. On code "0", the parsed data fills the fans count, the days label and the
 * clerk list. Codes "1" and "7" toast and show the empty view.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.DefendStoreFansData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class DefendFansRequestCallBack extends RequestCallBack<String>
{
    final DefendFansActivity activity;

    DefendFansRequestCallBack(DefendFansActivity paramDefendFansActivity)
    {
        this.activity = paramDefendFansActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString)
    {
        this.activity.showContentView();
        ToastUtils.showShort("请求失败，请稍后重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo)
    {
        this.activity.showContentView();
        String str = paramResponseInfo.result;
        // Any other code falls to default and leaves the screen as loaded.
        switch (JsonHelper.getCode(str))
        {
            case "0":
            {
                DefendStoreFansData localDefendStoreFansData = JsonHelper.fromJson(str, DefendStoreFansData.class);
                this.activity.fansNum = localDefendStoreFansData.getFansInfo().getFansNum();
                this.activity.emptyTipView.setText(this.activity.fansNum + "粉丝");
                // storeName receives the days count, which ClerkListAdapter also reads to lock the
                // action icons. "0" hides the countdown label, and any other value shows it, e.g.
                // "3" reads as three days to the next maintenance.
                this.activity.storeName = localDefendStoreFansData.getFansInfo().getDays();
                if (this.activity.storeName.equals("0"))
                {
                    this.activity.storeNameView.setVisibility(8);
                }
                else
                {
                    this.activity.storeNameView.setVisibility(0);
                    this.activity.storeNameView.setText("距离下次粉丝维护还有" + this.activity.storeName + "天");
                }
                // The list is cleared and refilled in place, keeping the same list object, before
                // clerkAdapter is notified.
                this.activity.clerks.clear();
                this.activity.clerks.addAll(localDefendStoreFansData.getStoreEmployeeList());
                this.activity.clerkAdapter.notifyDataSetChanged();
                break;
            }
            case "1":
                ToastUtils.showShort("参数错误");
                this.activity.showEmptyView();
                break;
            case "7":
                ToastUtils.showShort("暂无数据");
                this.activity.showEmptyView();
                break;
            default:
                break;
        }
    }
}
