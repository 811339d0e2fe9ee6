package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.MonthIncomeEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Fills the monthly income screen from one response and holds the query so that either retry path
 * can repeat the same request.
 */
class MonthIncomeCallback extends RequestCallBack<String>{
    final IncomeBillActivity activity;
    final String queryMonth;
    final String queryType;
    final String queryKey;

    MonthIncomeCallback(IncomeBillActivity activity, String queryMonth, String queryType, String queryKey) {
        this.activity = activity;
        this.queryMonth = queryMonth;
        this.queryType = queryType;
        this.queryKey = queryKey;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String mData = responseInfo.result;
        // A reply the server marks unsuccessful shows the error view; an HTTP failure shows the
        // empty view in onFailure instead.
        if (JsonHelper.isSuccess(mData)) {
            MonthIncomeEntity bean = JsonHelper.fromJson(mData, MonthIncomeEntity.class);
            // When the body parses to null, nothing is filled in, but the top bar is still hidden
            // below.
            if(bean!=null) {
                // An empty total shows as "￥0" rather than a bare "￥", so the total field always
                // has a value.
                if (StringUtils.isNotEmpty(bean.getThisMonth().getAllMoney())) {
                    activity.totalMoneyText.setText("￥" + bean.getThisMonth().getAllMoney());
                } else {
                    activity.totalMoneyText.setText("￥0");
                }
                // When the word count is an empty string, the label keeps whatever text it already
                // had.
                if (!"".equals(bean.getInvalidDetail().getWordNum())){
                    activity.wordLimitLabel.setText("双方会话字数不足"+bean.getInvalidDetail().getWordNum()+"的咨询次数：");
                }
                // Each money row below follows one rule: a non-empty amount shows the row with "元"
                // appended, and an empty one hides the row. The effective amount is the exception:
                // it falls back to "0元" and is never hidden.
                if (StringUtils.isNotEmpty(bean.getMonthDetail().getEffectMoney())) {
                    activity.effectMoneyText.setText(bean.getMonthDetail().getEffectMoney() + "元");
                } else {
                    activity.effectMoneyText.setText("0元");
                }
                if (StringUtils.isNotEmpty(bean.getMonthDetail().getEnterMoney())) {
                    activity.enterMoneyRow.setVisibility(View.VISIBLE);
                    activity.enterMoneyText.setText(bean.getMonthDetail().getEnterMoney() + "元");
                } else {
                    activity.enterMoneyRow.setVisibility(View.GONE);
                }
                if(StringUtils.isNotEmpty(bean.getMonthDetail().getFansMoney())) {
                    activity.fansMoneyRow.setVisibility(View.VISIBLE);
                    activity.fansMoneyText.setText(bean.getMonthDetail().getFansMoney() + "元");
                } else {
                    activity.fansMoneyRow.setVisibility(View.GONE);
                }
                // The grade is only read when the active-award amount is present. Any grade other
                // than "1" or "2" gets the third-prize label.
                if(StringUtils.isNotEmpty(bean.getMonthDetail().getActiveMoney())) {
                    switch (bean.getMonthDetail().getActiveGrade()){
                        case "1":
                            activity.activeGradeLabel.setText("活跃奖一等奖：");
                            break;
                        case "2":
                            activity.activeGradeLabel.setText("活跃奖二等奖：");
                            break;
                        case "3":
                            activity.activeGradeLabel.setText("活跃奖三等奖：");
                            break;
                        default:
                            activity.activeGradeLabel.setText("活跃奖三等奖：");
                            break;
                    }
                    activity.activeMoneyRow.setVisibility(View.VISIBLE);
                    activity.activeMoneyText.setText(bean.getMonthDetail().getActiveMoney() + "元");
                } else {
                    activity.activeMoneyRow.setVisibility(View.GONE);
                }
                // Same as the active award: any grade other than "1" or "2" shows the third-prize
                // label.
                if(StringUtils.isNotEmpty(bean.getMonthDetail().getWinMoney())) {
                    switch (bean.getMonthDetail().getWinGrade()){
                        case "1":
                            activity.winGradeLabel.setText("优胜奖一等奖：");
                            break;
                        case "2":
                            activity.winGradeLabel.setText("优胜奖二等奖：");
                            break;
                        case "3":
                            activity.winGradeLabel.setText("优胜奖三等奖：");
                            break;
                        default:
                            activity.winGradeLabel.setText("优胜奖三等奖：");
                    }
                    activity.winMoneyRow.setVisibility(View.VISIBLE);
                    activity.winMoneyText.setText(bean.getMonthDetail().getWinMoney() + "元");
                } else {
                    activity.winMoneyRow.setVisibility(View.GONE);
                }
                // These counts are all passed through activity.setAmount, so how empty values look
                // is decided there.
                activity.setAmount(activity.serviceNumText,bean.getThisMonth().getServiceNum());
                activity.setAmount(activity.imNumText,bean.getThisMonth().getImNum());
                activity.setAmount(activity.pleasedText,bean.getThisMonth().getPleased());
                activity.setAmount(activity.avgTimeText,bean.getThisMonth().getAvgTime());
                activity.setAmount(activity.effectNumText,bean.getThisMonth().getEffectNum());
                activity.setAmount(activity.dayEffectNumText,bean.getDayDetail().getEffectNum());
                activity.setAmount(activity.dayZeroRankText,bean.getDayDetail().getZeroRank());
                activity.setAmount(activity.dayOneRankText,bean.getDayDetail().getOneRank());
                activity.setAmount(activity.dayTwoRankText,bean.getDayDetail().getTwoRank());
                activity.setAmount(activity.dayThreeRankText,bean.getDayDetail().getThreeRank());
                activity.setAmount(activity.dayFourRankText,bean.getDayDetail().getFourRank());
                activity.setAmount(activity.dayFiveRankText,bean.getDayDetail().getFiveRank());
                activity.setAmount(activity.nightEffectNumText,bean.getNightDetail().getEffectNum());
                activity.setAmount(activity.nightZeroRankText,bean.getNightDetail().getZeroRank());
                activity.setAmount(activity.nightOneRankText,bean.getNightDetail().getOneRank());
                activity.setAmount(activity.nightTwoRankText,bean.getNightDetail().getTwoRank());
                activity.setAmount(activity.nightThreeRankText,bean.getNightDetail().getThreeRank());
                activity.setAmount(activity.nightFourRankText,bean.getNightDetail().getFourRank());
                activity.setAmount(activity.nightFiveRankText,bean.getNightDetail().getFiveRank());
                activity.setAmount(activity.invalidNumText,bean.getInvalidDetail().getInvalidNum());
                activity.setAmount(activity.notSetTagText,bean.getInvalidDetail().getNotSetTag());
                activity.setAmount(activity.oneChatText,bean.getInvalidDetail().getOneChat());
                activity.setAmount(activity.wordCountText,bean.getInvalidDetail().getWordCount());
            }
            // The top bar is hidden on every path through onSuccess, including a null bean.
            activity.hideTopBar();
        } else {
            activity.hideTopBar();
            activity.showErrorView(new MonthIncomeReloadListener(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        activity.showEmptyViewWithListener(new MonthIncomeFailureRetryListener(this));
    }
}
