/*
 * Fills the YesterdayValidConsultationActivity's count and amount views from a MonthIncomeEntity
 * parsed from the response, using the activity's setAmount. A non-success body shows the error
 * view with a SubmitClickListener built from this callback. A network failure shows the empty view
 * with a ResubmitClickListener, and hideTopBar runs on each path.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.MonthIncomeEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class YesterdayValidConsultationCallback extends RequestCallBack<String> {
    final YesterdayValidConsultationActivity activity;
    /**
     * Request date as strings, reachable by the listeners that receive this callback.
     */
    final String day;
    final String month;
    final String year;

    /**
     * Arguments are stored in year, month, day order.
     */
    YesterdayValidConsultationCallback(YesterdayValidConsultationActivity activity, String str,
                                       String str2, String str3) {
        this.activity = activity;
        this.year = str;
        this.month = str2;
        this.day = str3;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonStr = responseInfo.result;
        if (JsonHelper.isSuccess(jsonStr)) {
            MonthIncomeEntity result = JsonHelper.fromJson(jsonStr, MonthIncomeEntity.class);
            // A null parse result leaves every view unchanged; only the top bar is hidden.
            if (result != null) {
                // Values come from the thisMonth, dayDetail and nightDetail groups in field order,
                // but the view names do not follow the field names. For example, getAvgTime goes
                // to picCountText and nightDetail's getFiveRank goes to totalCountText, so check
                // both sides when moving a value.
                activity.setAmount(activity.consultCountText, result.getThisMonth().getServiceNum());
                activity.setAmount(activity.consultTimeText, result.getThisMonth().getImNum());
                activity.setAmount(activity.consultAmountText, result.getThisMonth().getPleased());
                activity.setAmount(activity.picCountText, result.getThisMonth().getAvgTime());
                activity.setAmount(activity.picAmountText, result.getThisMonth().getEffectNum());
                activity.setAmount(activity.phoneAmountText, result.getDayDetail().getEffectNum());
                activity.setAmount(activity.phoneTimeText, result.getDayDetail().getZeroRank());
                activity.setAmount(activity.videoTimeText, result.getDayDetail().getOneRank());
                activity.setAmount(activity.videoAmountText, result.getDayDetail().getTwoRank());
                activity.setAmount(activity.giftCountText, result.getDayDetail().getThreeRank());
                activity.setAmount(activity.giftAmountText, result.getDayDetail().getFourRank());
                activity.setAmount(activity.rewardCountText, result.getDayDetail().getFiveRank());
                activity.setAmount(activity.rewardAmountText, result.getNightDetail().getEffectNum());
                activity.setAmount(activity.serviceCountText, result.getNightDetail().getZeroRank());
                activity.setAmount(activity.serviceAmountText, result.getNightDetail().getOneRank());
                activity.setAmount(activity.otherCountText, result.getNightDetail().getTwoRank());
                activity.setAmount(activity.videoCountText, result.getNightDetail().getThreeRank());
                activity.setAmount(activity.phoneCountText, result.getNightDetail().getFourRank());
                activity.setAmount(activity.totalCountText, result.getNightDetail().getFiveRank());
            }
            activity.hideTopBar();
            return;
        }
        // Reached when JsonHelper does not report success.
        activity.hideTopBar();
        activity.showErrorView(new SubmitClickListener(this));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        activity.showEmptyViewWithListener(new ResubmitClickListener(this));
    }
}
