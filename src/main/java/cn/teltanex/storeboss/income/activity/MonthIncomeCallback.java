/*
 * Fills the monthly income bill screen from the server's JSON reply. On a success code the reply
 * is parsed into MonthIncomeEntity, whose thisMonth, monthDetail, dayDetail, nightDetail and
 * invalidDetail sections drive the amount labels, row visibility and award titles. The query
 * month, type and key are kept so the two retry listeners can call requestBill again with the same
 * arguments. A failure code shows the error view and a transport failure shows the empty view,
 * each with its own retry listener. The top bar is hidden on every path.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.MonthIncomeEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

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
        // isSuccess checks the reply's code. If parsing then yields a null bean, every field
        // update is skipped, but the top bar is still hidden below.
        if (JsonHelper.isSuccess(mData)) {
            MonthIncomeEntity bean = JsonHelper.fromJson(mData, MonthIncomeEntity.class);
            if(bean!=null) {
                // An empty monthly total shows "￥0" rather than a bare currency sign; for example,
                // allMoney "1250.5" shows "￥1250.5".
                if (StringUtils.isNotEmpty(bean.getThisMonth().getAllMoney())) {
                    activity.monthAmountText.setText("￥" + bean.getThisMonth().getAllMoney());
                } else {
                    activity.monthAmountText.setText("￥0");
                }
                // wordNum is compared directly with the empty string rather than through
                // isNotEmpty. The label embeds the word-count threshold: for example, "20" yields
                // the text for consultations where both sides wrote fewer than 20 words.
                if (!"".equals(bean.getInvalidDetail().getWordNum())){
                    activity.refundCountText.setText("双方会话字数不足"+bean.getInvalidDetail().getWordNum()+"的咨询次数：");
                }
                if (StringUtils.isNotEmpty(bean.getMonthDetail().getEffectMoney())) {
                    activity.totalAmountText.setText(bean.getMonthDetail().getEffectMoney() + "元");
                } else {
                    activity.totalAmountText.setText("0元");
                }
                // Each optional money field below toggles its own row: a value shows the row and
                // writes the amount followed by "元", and an empty value hides the row. The
                // pairings are totalRow with enterMoney, cashRow with fansMoney, commissionRow
                // with activeMoney and bonusRow with winMoney.
                if (StringUtils.isNotEmpty(bean.getMonthDetail().getEnterMoney())) {
                    activity.totalRow.setVisibility(View.VISIBLE);
                    activity.cashAmountText.setText(bean.getMonthDetail().getEnterMoney() + "元");
                } else {
                    activity.totalRow.setVisibility(View.GONE);
                }
                if(StringUtils.isNotEmpty(bean.getMonthDetail().getFansMoney())) {
                    activity.cashRow.setVisibility(View.VISIBLE);
                    activity.commissionAmountText.setText(bean.getMonthDetail().getFansMoney() + "元");
                } else {
                    activity.cashRow.setVisibility(View.GONE);
                }
                if(StringUtils.isNotEmpty(bean.getMonthDetail().getActiveMoney())) {
                    // Grades "1", "2" and "3" pick the first, second and third prize titles for
                    // the activity award. Any other grade, including an empty one, falls back to
                    // the third-prize title.
                    switch (bean.getMonthDetail().getActiveGrade()){
                        case "1":
                            activity.refundAmountText.setText("活跃奖一等奖：");
                            break;
                        case "2":
                            activity.refundAmountText.setText("活跃奖二等奖：");
                            break;
                        case "3":
                            activity.refundAmountText.setText("活跃奖三等奖：");
                            break;
                        default:
                            activity.refundAmountText.setText("活跃奖三等奖：");
                            break;
                    }
                    activity.commissionRow.setVisibility(View.VISIBLE);
                    activity.bonusAmountText.setText(bean.getMonthDetail().getActiveMoney() + "元");
                } else {
                    activity.commissionRow.setVisibility(View.GONE);
                }
                if(StringUtils.isNotEmpty(bean.getMonthDetail().getWinMoney())) {
                    // The same grade mapping applies to the win award. Its default case has no
                    // break, but it is the last case, so nothing falls through.
                    switch (bean.getMonthDetail().getWinGrade()){
                        case "1":
                            activity.otherAmountText.setText("优胜奖一等奖：");
                            break;
                        case "2":
                            activity.otherAmountText.setText("优胜奖二等奖：");
                            break;
                        case "3":
                            activity.otherAmountText.setText("优胜奖三等奖：");
                            break;
                        default:
                            activity.otherAmountText.setText("优胜奖三等奖：");
                    }
                    activity.bonusRow.setVisibility(View.VISIBLE);
                    activity.penaltyAmountText.setText(bean.getMonthDetail().getWinMoney() + "元");
                } else {
                    activity.bonusRow.setVisibility(View.GONE);
                }
                // The labels receive values by the fixed order below, not by their names.
                // thisMonth supplies five counts, then dayDetail and nightDetail each supply an
                // effect count and ranks zero to five, then invalidDetail supplies four. For
                // example, depositText receives dayDetail's zeroRank.
                activity.setAmount(activity.orderIncomeText,bean.getThisMonth().getServiceNum());
                activity.setAmount(activity.consultIncomeText,bean.getThisMonth().getImNum());
                activity.setAmount(activity.bonusIncomeText,bean.getThisMonth().getPleased());
                activity.setAmount(activity.penaltyText,bean.getThisMonth().getAvgTime());
                activity.setAmount(activity.refundText,bean.getThisMonth().getEffectNum());
                activity.setAmount(activity.cashText,bean.getDayDetail().getEffectNum());
                activity.setAmount(activity.depositText,bean.getDayDetail().getZeroRank());
                activity.setAmount(activity.feeText,bean.getDayDetail().getOneRank());
                activity.setAmount(activity.subsidyText,bean.getDayDetail().getTwoRank());
                activity.setAmount(activity.rewardText,bean.getDayDetail().getThreeRank());
                activity.setAmount(activity.adjustText,bean.getDayDetail().getFourRank());
                activity.setAmount(activity.extraText,bean.getDayDetail().getFiveRank());
                activity.setAmount(activity.miscText,bean.getNightDetail().getEffectNum());
                activity.setAmount(activity.otherText,bean.getNightDetail().getZeroRank());
                activity.setAmount(activity.totalOrderText,bean.getNightDetail().getOneRank());
                activity.setAmount(activity.validOrderText,bean.getNightDetail().getTwoRank());
                activity.setAmount(activity.invalidOrderText,bean.getNightDetail().getThreeRank());
                activity.setAmount(activity.orderCountText,bean.getNightDetail().getFourRank());
                activity.setAmount(activity.consultCountText,bean.getNightDetail().getFiveRank());
                activity.setAmount(activity.validConsultText,bean.getInvalidDetail().getInvalidNum());
                activity.setAmount(activity.invalidConsultText,bean.getInvalidDetail().getNotSetTag());
                activity.setAmount(activity.commentCountText,bean.getInvalidDetail().getOneChat());
                activity.setAmount(activity.totalCountText,bean.getInvalidDetail().getWordCount());
            }
            // The top bar is hidden on both branches, so the loading state ends whether or not
            // data was shown.
            activity.hideTopBar();
        } else {
            activity.hideTopBar();
            // A failure code from the server leads to showErrorView, while a network failure in
            // onFailure leads to showEmptyViewWithListener; both retries call requestBill again.
            activity.showErrorView(new MonthIncomeReloadListener(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        activity.showEmptyViewWithListener(new MonthIncomeFailureRetryListener(this));
    }
}
