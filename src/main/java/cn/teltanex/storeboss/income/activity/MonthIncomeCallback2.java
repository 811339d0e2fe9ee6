/*
 * Handles the response of the income request made by loadIncome for one day and fills the
 * YesterdayIncomeActivity's text views and row visibility from a parsed MonthIncomeEntity. A body
 * that JsonHelper reports as successful is parsed. A non-success body leads to showErrorView with
 * MonthIncomeRetryListener, and a network failure leads to showEmptyViewWithListener with
 * MonthIncomeFailRetryListener. Both listeners read year, month and day back from this callback
 * and call loadIncome again, so a retry repeats the same day; hideTopBar runs on every path.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.MonthIncomeEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class MonthIncomeCallback2 extends RequestCallBack<String> {
    final YesterdayIncomeActivity activity;
    /**
     * Request date, kept so the retry listeners can reissue the same loadIncome call; all three
     * are strings, as loadIncome takes them.
     */
    final String day;
    final String month;
    final String year;

    /**
     * Arguments arrive in loadIncome order: year, month, day.
     */
    MonthIncomeCallback2(YesterdayIncomeActivity activity, String str, String str2, String str3) {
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
            // A null parse result skips all view updates, but the top bar is still hidden below.
            if (result != null) {
                // An empty total shows "￥0", so the field never ends up as a bare currency sign.
                if (StringUtils.isNotEmpty(result.getThisMonth().getAllMoney())) {
                    activity.totalText.setText("￥" + result.getThisMonth().getAllMoney());
                } else {
                    activity.totalText.setText("￥0");
                }

                // The threshold label is rewritten only when wordNum is not the empty string,
                // putting the number into a label about consultations where both sides wrote fewer
                // words than it. Otherwise the label keeps its previous text.
                if(!"".equals(result.getInvalidDetail().getWordNum())){
                    activity.adjustText.setText("双方会话字数不足" + result.getInvalidDetail().getWordNum() + "的咨询次数：");
                }

                // An empty effective amount shows "0元" rather than hiding anything; the four
                // amounts below instead toggle a whole row.
                if (StringUtils.isNotEmpty(result.getMonthDetail().getEffectMoney())) {
                    activity.consultTotalText.setText(result.getMonthDetail().getEffectMoney() + "元");
                } else {
                    activity.consultTotalText.setText("0元");
                }
                // Each optional amount controls one row: the row is shown with the amount plus a
                // yuan suffix, or hidden when the amount is empty. The pairing is enterMoney to
                // consultRow, fansMoney to videoRow, activeMoney to phoneRow and winMoney to
                // giftRow.
                if (StringUtils.isNotEmpty(result.getMonthDetail().getEnterMoney())) {
                    activity.consultRow.setVisibility(View.VISIBLE);
                    activity.videoTotalText.setText(result.getMonthDetail().getEnterMoney() + "元");
                } else {
                    activity.consultRow.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(result.getMonthDetail().getFansMoney())) {
                    activity.videoRow.setVisibility(View.VISIBLE);
                    activity.phoneTotalText.setText(result.getMonthDetail().getFansMoney() + "元");
                } else {
                    activity.videoRow.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(result.getMonthDetail().getActiveMoney())) {
                    // Active grade "1", "2" or "3" picks the first-, second- or third-prize label
                    // for the activity award; any other value also gets the third-prize label.
                    switch (result.getMonthDetail().getActiveGrade()) {
                        case "1":
                            activity.serviceTotalText.setText("活跃奖一等奖：");
                            break;
                        case "2":
                            activity.serviceTotalText.setText("活跃奖二等奖：");
                            break;
                        case "3":
                            activity.serviceTotalText.setText("活跃奖三等奖：");
                            break;
                        default:
                            activity.serviceTotalText.setText("活跃奖三等奖：");
                            break;
                    }
                    activity.phoneRow.setVisibility(View.VISIBLE);
                    activity.giftTotalText.setText(result.getMonthDetail().getActiveMoney() + "元");
                } else {
                    activity.phoneRow.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(result.getMonthDetail().getWinMoney())) {
                    String winGrade = "";
                    // The win grade is first turned into a label string, which stays empty for
                    // unknown grades, and the second switch then sets that label. An empty label
                    // falls to the default and shows the third-prize label, so grade "5" displays
                    // as third prize.
                    switch (result.getMonthDetail().getWinGrade()) {
                        case "1":
                            winGrade = "优胜奖一等奖：";
                            break;
                        case "2":
                            winGrade = "优胜奖二等奖：";
                            break;
                        case "3":
                            winGrade = "优胜奖三等奖：";
                            break;
                    }
                    switch (winGrade){
                        case "优胜奖一等奖：":
                            activity.otherTotalText.setText("优胜奖一等奖：");
                            break;
                        case "优胜奖二等奖：":
                            activity.otherTotalText.setText("优胜奖二等奖：");
                            break;
                        case "优胜奖三等奖：":
                            activity.otherTotalText.setText("优胜奖三等奖：");
                            break;
                        default:
                            activity.otherTotalText.setText("优胜奖三等奖：");
                            break;
                    }
                    activity.giftRow.setVisibility(View.VISIBLE);
                    activity.rewardTotalText.setText(result.getMonthDetail().getWinMoney() + "元");
                } else {
                    activity.giftRow.setVisibility(View.GONE);
                }

                // The remaining counts are copied by setAmount, each pairing one view with a field
                // from the thisMonth, dayDetail, nightDetail or invalidDetail groups. The view
                // names do not follow the field names (getPleased goes to videoIncomeText, for
                // example), so check both sides when moving a value.
                activity.setAmount(activity.consultIncomeText, result.getThisMonth().getServiceNum());
                activity.setAmount(activity.consultCountText, result.getThisMonth().getImNum());
                activity.setAmount(activity.videoIncomeText, result.getThisMonth().getPleased());
                activity.setAmount(activity.videoCountText, result.getThisMonth().getAvgTime());
                activity.setAmount(activity.phoneIncomeText, result.getThisMonth().getEffectNum());
                activity.setAmount(activity.phoneCountText, result.getDayDetail().getEffectNum());
                activity.setAmount(activity.giftIncomeText, result.getDayDetail().getZeroRank());
                activity.setAmount(activity.giftCountText, result.getDayDetail().getOneRank());
                activity.setAmount(activity.rewardIncomeText, result.getDayDetail().getTwoRank());
                activity.setAmount(activity.rewardCountText, result.getDayDetail().getThreeRank());
                activity.setAmount(activity.serviceIncomeText, result.getDayDetail().getFourRank());
                activity.setAmount(activity.serviceCountText, result.getDayDetail().getFiveRank());
                activity.setAmount(activity.otherIncomeText, result.getNightDetail().getEffectNum());
                activity.setAmount(activity.otherCountText, result.getNightDetail().getZeroRank());
                activity.setAmount(activity.bonusText, result.getNightDetail().getOneRank());
                activity.setAmount(activity.bonusCountText, result.getNightDetail().getTwoRank());
                activity.setAmount(activity.deductText, result.getNightDetail().getThreeRank());
                activity.setAmount(activity.deductCountText, result.getNightDetail().getFourRank());
                activity.setAmount(activity.penaltyText, result.getNightDetail().getFiveRank());
                activity.setAmount(activity.penaltyCountText, result.getInvalidDetail().getInvalidNum());
                activity.setAmount(activity.refundText, result.getInvalidDetail().getNotSetTag());
                activity.setAmount(activity.refundCountText, result.getInvalidDetail().getOneChat());
                activity.setAmount(activity.adjustCountText, result.getInvalidDetail().getWordCount());
            }
            activity.hideTopBar();
            return;
        }
        // Reached when JsonHelper does not report success; the error view's retry reloads the same
        // day.
        activity.hideTopBar();
        activity.showErrorView(new MonthIncomeRetryListener(this));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A network failure shows the empty view instead of the error view, with its own retry
        // listener that repeats the same request.
        activity.hideTopBar();
        activity.showEmptyViewWithListener(new MonthIncomeFailRetryListener(this));
    }
}
