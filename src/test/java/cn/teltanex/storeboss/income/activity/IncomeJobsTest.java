/*
 * End-to-end Robolectric tests of the income screens against the stub server. Each test signs in
 * as a given user, starts an activity, clicks views and waits for replies to fill texts or lists
 * before it asserts. When a click opens another screen, the Intent that next(...) returns for the
 * clicking activity is passed to start, so each step follows from the click before it. Some steps
 * read the stored rows with field(...) to check what a submit wrote. pickOption drives the option
 * picker dialog, and header and headerText find the list headers of the order income pager.
 */
package cn.teltanex.storeboss.income.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.income.activity.IncomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.activity.CIncomeAndAmountActivity;
import cn.teltanex.storeboss.order.activity.CStoreOrderListActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.activity.PicSelectActivity;
import cn.teltanex.storeboss.pubblico.view.pickerview.OptionPickerView;

/** J51–J54: agent income and withdrawal, my income, employee withdrawal and binding, yesterday. */
@RunWith(RobolectricTestRunner.class)
public class IncomeJobsTest {

    @Test
    public void j51_agentBindsACardWithdrawsAndSeesTheRecordAndItsDetail() {
        signIn("10004");
        CIncomeIndexActivity index = start(CIncomeIndexActivity.class, "type", "2");
        // The balance arrives from a reply, so the test waits for it. With no card bound yet, the
        // withdraw button stays disabled, as the next lines check.
        waitText(index, R.id.withdrawView, "150.00");
        assertEquals("点击绑定银行卡", text(index, R.id.bankView));
        assertFalse(index.findViewById(R.id.withdrawButton).isEnabled());

        index.findViewById(R.id.bankButton).performClick();
        CBindBankActivity bind = start(CBindBankActivity.class, next(index, CBindBankActivity.class));
        type(bind, R.id.activity_bind_bank_first_name_input, "陈刚");
        type(bind, R.id.activity_bind_bank_first_code_input, "330203198507210013");
        bind.findViewById(R.id.activity_bind_bank_first_bank_layout).performClick();
        // The first column is set to its second row and the second column to its first row.
        // pickOption refills the second column from the first column's choice.
        pickOption(1, 0);
        bind.findViewById(R.id.activity_bind_bank_first_region_layout).performClick();
        pickOption(0, 1);
        assertEquals("浙江省宁波市", text(bind, R.id.activity_bind_bank_first_region_text));
        type(bind, R.id.activity_bind_bank_first_bank_input, "宁波海曙支行");
        type(bind, R.id.activity_bind_bank_first_card_input, "6227001122334455667");
        bind.findViewById(R.id.activity_bind_bank_first_save_button).performClick();
        waitFor(bind::isFinishing);
        // The stored subbranch holds the bank chosen in the picker, not the branch name typed into
        // the bank input.
        assertEquals("建设银行", field("income_c_accounts", "owner", "user:10004", "subbranch"));

        // A new index screen is started so that it loads the account again, now with the card
        // bound.
        CIncomeIndexActivity bound = start(CIncomeIndexActivity.class, "type", "2");
        // The bank line shows the bank name and the card's last four digits: a typed card ending
        // in 5667 shows 尾号5667.
        waitText(bound, R.id.bankView, "建设银行    尾号5667");
        bound.findViewById(R.id.bankButton).performClick();
        CBankInfoActivity info = start(CBankInfoActivity.class, next(bound, CBankInfoActivity.class));
        assertEquals("6227001122334455667", text(info, R.id.activity_bind_bank_first_card_input));
        assertEquals("浙江省宁波市", text(info, R.id.activity_bind_bank_first_region_text));
        // The info screen only shows the bound details; its fields cannot be edited.
        assertFalse(info.findViewById(R.id.activity_bind_bank_first_name_input).isEnabled());

        bound.findViewById(R.id.withdrawButton).performClick();
        CGetCashActivity cash = start(CGetCashActivity.class, next(bound, CGetCashActivity.class));
        assertEquals("可提现金额：150.00元", text(cash, R.id.activity_get_cash_able));
        type(cash, R.id.activity_get_cash_input, "50");
        cash.findViewById(R.id.activity_get_cash_submit).performClick();
        // A successful submit closes the screen with RESULT_OK.
        waitFor(cash::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cash).getResultCode());

        CIncomeIndexActivity after = start(CIncomeIndexActivity.class, "type", "2");
        // 150.00 minus the 50 withdrawn leaves 100.00, and the 50.00 moves to the frozen amount.
        waitText(after, R.id.withdrawView, "100.00");
        assertEquals("50.00", text(after, R.id.freezeMoney));
        after.findViewById(R.id.header_btn_right_text).performClick();
        CGetCashRecordActivity records = start(CGetCashRecordActivity.class, next(after, CGetCashRecordActivity.class));
        // There are three records, and the new 50.00 withdrawal is first.
        waitFor(() -> records.records.size() == 3);
        assertEquals("50.00", records.records.get(0).money);
        // The list's first row sits below the pull header, at position 1.
        records.listView.getRefreshableView().performItemClick(null, 1, 1);
        CGetCashDetailActivity detail = start(CGetCashDetailActivity.class, next(records, CGetCashDetailActivity.class));
        waitText(detail, R.id.content, "50.00");
        // For this new record, the failReason view shows the in-progress status.
        assertEquals("打款中", text(detail, R.id.failReason));
        // The detail shows the bank name and the card tail together with no space, unlike the
        // index screen's bank line.
        assertEquals("建设银行尾号5667", text(detail, R.id.bank));
    }

    @Test
    public void j51_storeIncomeIsListedByDates() {
        signIn("10004");
        CStoreIncomeActivity store = start(CStoreIncomeActivity.class);
        store.findViewById(R.id.queryButton).performClick();
        // The query's default dates cover two incomes totalling 24.50.
        waitFor(() -> store.incomes.size() == 2);
        assertEquals("￥24.50", text(store, R.id.totalValue));

        // Moving the start date 31 days back brings in a third income and raises the total by
        // 6.00, to 30.50.
        LocalDate from = LocalDate.now().minusDays(31);
        store.findViewById(R.id.startDate).performClick();
        // The picker's month is zero-based, so the LocalDate month value is lowered by one.
        pickDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // The start date shows in LocalDate's own yyyy-MM-dd form.
        assertEquals(from.toString(), text(store, R.id.startDate));
        store.findViewById(R.id.queryButton).performClick();
        waitFor(() -> store.incomes.size() == 3);
        assertEquals("￥30.50", text(store, R.id.totalValue));
    }

    @Test
    public void j51_bossOpensStoreIncomeFromPurchaseOrders() {
        signIn("10002");
        seededPosition("10002");
        MainActivity home = start(MainActivity.class);
        // The menu is filled by a reply. The test waits for all 16 entries before it looks up an
        // entry's position by its title.
        waitFor(() -> home.menuList.size() == 16);
        int menu = menuPosition(home, "采购订单");
        ((GridView) home.findViewById(R.id.home_menu_grid)).performItemClick(null, menu, menu);
        CStoreOrderListActivity orders = start(CStoreOrderListActivity.class, next(home, CStoreOrderListActivity.class));
        orders.findViewById(R.id.relativeLayout6).performClick();
        CIncomeAndAmountActivity income = start(CIncomeAndAmountActivity.class, next(orders, CIncomeAndAmountActivity.class));
        income.findViewById(R.id.middle_tab).performClick();
        // The middle tab opens a popup window, and its first entry leads to the income index
        // screen.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list_view);
        types.performItemClick(null, 0, 0);
        CIncomeIndexActivity index = start(CIncomeIndexActivity.class, next(income, CIncomeIndexActivity.class));
        // This user's seeded account shows a 500.00 balance and a card already bound.
        waitText(index, R.id.withdrawView, "500.00");
        assertEquals("工商银行    尾号3444", text(index, R.id.bankView));
        index.findViewById(R.id.header_btn_right_text).performClick();
        CGetCashRecordActivity records = start(CGetCashRecordActivity.class, next(index, CGetCashRecordActivity.class));
        waitFor(() -> records.records.size() == 1);
        assertEquals("120.00", records.records.get(0).money);
        // The store income link is clicked on the index screen, which was started earlier and is
        // still usable after the records screen opened.
        index.findViewById(R.id.storeView).performClick();
        CStoreIncomeActivity store = start(CStoreIncomeActivity.class, next(index, CStoreIncomeActivity.class));
        store.findViewById(R.id.queryButton).performClick();
        waitFor(() -> store.incomes.size() == 2);
        // For this user, the same default query totals 25.50.
        assertEquals("￥25.50", text(store, R.id.totalValue));
    }

    @Test
    public void j52_myIncomeSummaryAddsUpTheOrdersAndOpensBillAndRules() {
        signIn("10001");
        MyIncomeActivity my = start(MyIncomeActivity.class);
        ViewPager pager = my.findViewById(R.id.viewpager);
        // header(pager, false) stays null until the yesterday page's list exists. The wait covers
        // both the page being built and its total arriving: 18.00 over 3 orders.
        waitFor(() -> header(pager, false) != null && "18.00".equals(headerText(pager, false, R.id.tv_total_amount)));
        assertEquals("3", headerText(pager, false, R.id.tv_count));
        // The all page's header is filled separately: 26.00 over 4 orders.
        waitFor(() -> "26.00".equals(headerText(pager, true, R.id.tv_total_amount)));
        assertEquals("4", headerText(pager, true, R.id.tv_count));

        my.findViewById(R.id.iv_arrow_left).performClick();
        // Another dialog may be the latest one until the rules dialog appears, so the wait checks
        // for the dialog's rule list.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_rules) != null);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("每笔订单服务费最高50元", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((ListView) rules.findViewById(R.id.lv_rules)).getAdapter().getCount());

        my.findViewById(R.id.consultTab).performClick();
        LocalDate today = LocalDate.now();
        // The month total includes yesterday's 10.00 only when yesterday falls in the current
        // month: 8.50 + 10.00 = 18.50. On the first day of a month it is 8.50.
        String month = today.minusDays(1).getMonth() == today.getMonth() ? "18.50" : "8.50";
        waitText(my, R.id.consult_this_month_text, "￥" + month);
        assertEquals("￥10.00", text(my, R.id.consult_yesterday_money_text));
        assertEquals("第1名", text(my, R.id.consult_rank_text));
        my.findViewById(R.id.consult_this_month_row).performClick();
        IncomeBillActivity bill = start(IncomeBillActivity.class, next(my, IncomeBillActivity.class));
        waitText(bill, R.id.monthAmountText, "￥" + month);
        assertEquals(month + "元", text(bill, R.id.totalText));
        // The month label has no zero padding: month 3 shows as 3月.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(bill, R.id.monthText));
        bill.findViewById(R.id.detailButton).performClick();
        IncomeRulesActivity page = start(IncomeRulesActivity.class, next(bill, IncomeRulesActivity.class));
        assertEquals("收入计算规则", text(page, R.id.header_text_title));
    }

    @Test
    public void j53_withdrawalToTheBoundCardLowersTheBalanceAndIsRecorded() {
        signIn("10002");
        MyIncomeActivity my = start(MyIncomeActivity.class);
        my.findViewById(R.id.rightButtonText).performClick();
        WithdrawCashActivity w = start(WithdrawCashActivity.class, next(my, WithdrawCashActivity.class));
        // This user starts with a balance of 1280.00, and both a card and an Alipay account are
        // bound.
        waitText(w, R.id.withdraw_cash_1_money, "1280.00");
        assertEquals("尾号3445", text(w, R.id.withdraw_cash_1_bank_card));
        assertEquals("wan****ng@example.com", text(w, R.id.withdraw_cash_1_alipay));
        w.findViewById(R.id.withdraw_cash_1_button).performClick();
        WithdrawCashDetailActivity d = start(WithdrawCashDetailActivity.class, next(w, WithdrawCashDetailActivity.class));
        // emptyText reads "10" once the detail page has loaded. The rules test shows 10 as the
        // minimum amount.
        waitFor(() -> "10".equals(d.emptyText));
        assertTrue(d.agreeCheckBox.isChecked());
        // The view withdraw_cash_2_amount shows the card tail, not an amount.
        assertEquals("尾号3445", text(d, R.id.withdraw_cash_2_amount));
        type(d, R.id.withdraw_cash_2_muti_money_input, "200");
        d.submitButton.performClick();
        // The success tip has to be confirmed before the screen sets its result code of 1000.
        waitFor(() -> tip().startsWith("提现申请成功"));
        confirm();
        assertEquals(1000, shadowOf(d).getResultCode());
        // 1280.00 minus 200 leaves 1080.00 stored as the balance.
        assertEquals("1080.00", field("income_accounts", "uid", "10002", "withdrawMoney"));

        WithdrawCashActivity again = start(WithdrawCashActivity.class);
        waitText(again, R.id.withdraw_cash_1_money, "1080.00");
        assertEquals("300.00", text(again, R.id.withdraw_cash_1_bank_num));
        again.findViewById(R.id.button_right).performClick();
        WithdrawCashRecordActivity r = start(WithdrawCashRecordActivity.class, next(again, WithdrawCashRecordActivity.class));
        // The new withdrawal makes three records, and the newest is at position 0.
        waitFor(() -> r.records.size() == 3);
        View row = r.adapter.getView(0, null, r.recordList.getRefreshableView());
        assertEquals("提现金额：200.00元", ((TextView) row.findViewById(R.id.money_text)).getText().toString());
        assertEquals("收款方式：银行卡", ((TextView) row.findViewById(R.id.type_text)).getText().toString());

        // An Alipay account shorter than seven characters keeps its first three.
        row("income_accounts", "uid", "10002").addProperty("alipay", "a@b.cn");
        // The screen is started again so that it reads the changed Alipay account. The
        // six-character account keeps its first three characters followed by ****.
        WithdrawCashActivity shortAlipay = start(WithdrawCashActivity.class);
        waitText(shortAlipay, R.id.withdraw_cash_1_alipay, "a@b****");
        // The detail page is started directly with a money extra. It shows the same masked
        // account, in the view withdraw_cash_2_fee_rate.
        WithdrawCashDetailActivity shortDetail = start(WithdrawCashDetailActivity.class, "money", "1080.00");
        waitFor(() -> "10".equals(shortDetail.emptyText));
        assertEquals("a@b****", text(shortDetail, R.id.withdraw_cash_2_fee_rate));
    }

    @Test
    public void j53_clerkBindsBankCardAlipayAndIdCard() throws Exception {
        signIn("10001");
        WithdrawCashActivity w = start(WithdrawCashActivity.class);
        waitText(w, R.id.withdraw_cash_1_bank_card, "未绑定");
        w.findViewById(R.id.withdraw_cash_1_button).performClick();
        // A clerk with no bound card is stopped before any withdrawal request is made.
        assertEquals("请先绑定银行卡再进行提现操作", tip());

        w.findViewById(R.id.withdraw_cash_1_bank_card_row).performClick();
        BoundBankCardActivity bank = start(BoundBankCardActivity.class, next(w, BoundBankCardActivity.class));
        type(bank, R.id.activity_bankcard_input, "招商银行杭州分行");
        type(bank, R.id.activity_bankcard_card_input, "6225880011223344");
        bank.findViewById(R.id.activity_bankcard_submit).performClick();
        // A submit first asks for confirmation. The success tip then needs a second confirm.
        confirm();
        waitFor(() -> tip().startsWith("绑定成功"));
        confirm();
        assertEquals(1000, shadowOf(bank).getResultCode());

        w.findViewById(R.id.withdraw_cash_1_alipay_row).performClick();
        BoundAlipayActivity alipay = start(BoundAlipayActivity.class, next(w, BoundAlipayActivity.class));
        type(alipay, R.id.activity_alipay_input, "limin@example.com");
        alipay.findViewById(R.id.activity_alipay_submit).performClick();
        confirm();
        waitFor(() -> tip().startsWith("绑定成功"));
        confirm();

        w.findViewById(R.id.withdraw_cash_1_id_card_row).performClick();
        BoundIdCardActivity id = start(BoundIdCardActivity.class, next(w, BoundIdCardActivity.class));
        id.findViewById(R.id.activity_idcard_image).performClick();
        // The album choice launches the photo picker. The test does not run the picker; it hands
        // the picker's result back directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.toAlbum).performClick();
        Intent album = next(id, PicSelectActivity.class);
        File photo = File.createTempFile("idcard", ".png");
        // A drawable from the app's resources is copied to a temp file, so the picked path points
        // at a real readable image.
        Files.write(photo.toPath(), Files.readAllBytes(new File("src/main/res/drawable/income_idcard.png").toPath()));
        ArrayList<String> picked = new ArrayList<>();
        picked.add("file://" + photo.getPath());
        // The result carries the picked paths under selectedPhoto, in the form that
        // onActivityResult reads.
        shadowOf(id).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", picked));
        // idUrl is set only after the photo has been uploaded. It then holds a server path
        // containing /img/.
        waitFor(() -> id.idUrl != null && id.idUrl.contains("/img/"));
        type(id, R.id.activity_idcard_input, "33010219900501002X");
        id.findViewById(R.id.activity_idcard_submit).performClick();
        confirm();
        waitFor(() -> tip().startsWith("绑定成功"));
        confirm();

        WithdrawCashActivity again = start(WithdrawCashActivity.class);
        waitText(again, R.id.withdraw_cash_1_bank_card, "尾号3344");
        // A long Alipay account shows its first three characters, then ****, then its end.
        assertEquals("lim****xample.com", text(again, R.id.withdraw_cash_1_alipay));
        // The ID number keeps its first six and last two characters: 33010219900501002X shows as
        // 330102****2X.
        assertEquals("330102****2X", text(again, R.id.withdraw_cash_1_id_card));
        // Started with a bank_num extra for a bound card, the screen shows the stored card instead
        // of an empty form.
        BoundBankCardActivity shown = start(BoundBankCardActivity.class, "bank_num", "尾号3344");
        // The card number is masked to its first four and last four digits.
        waitText(shown, R.id.activity_bankcard_card_input, "6225****3344");
        assertEquals("招商银行杭州分行", text(shown, R.id.activity_bankcard_show));
    }

    @Test
    public void j54_yesterdaysFiguresCommentsAndConsultations() {
        signIn("10001");
        MyIncomeActivity my = start(MyIncomeActivity.class);
        my.findViewById(R.id.consultTab).performClick();
        // Yesterday's consultations are 2 effective and 1 invalid, with an average rating of 4.5.
        waitText(my, R.id.consult_effect_num_text, "2");
        assertEquals("1", text(my, R.id.consult_invalid_num_text));
        assertEquals("4.5", text(my, R.id.consult_avg_rank_text));

        my.findViewById(R.id.consult_yesterday_money_row).performClick();
        YesterdayIncomeActivity income = start(YesterdayIncomeActivity.class, next(my, YesterdayIncomeActivity.class));
        // The yesterday total matches the 10.00 that j52 reads on the consult tab.
        waitText(income, R.id.total_text, "￥10.00");
        assertEquals("2", text(income, R.id.phone_income_text));
        assertEquals("1", text(income, R.id.penalty_count_text));
        assertEquals("1", text(income, R.id.refund_count_text));

        my.findViewById(R.id.consult_effect_num_row).performClick();
        YesterdayValidConsultationActivity valid = start(YesterdayValidConsultationActivity.class, next(my, YesterdayValidConsultationActivity.class));
        waitText(valid, R.id.phone_income_text, "2");
        assertEquals("1", text(valid, R.id.phone_count_text));
        assertEquals("1", text(valid, R.id.other_income_text));

        my.findViewById(R.id.consult_avg_rank_row).performClick();
        YesterdayCommentActivity comments = start(YesterdayCommentActivity.class, next(my, YesterdayCommentActivity.class));
        waitFor(() -> comments.comments.size() == 2);
        assertEquals("谢谢药师", comments.comments.get(0).getContent());

        my.findViewById(R.id.consult_invalid_num_row).performClick();
        YesterdayInvalidConsultActivity invalid = start(YesterdayInvalidConsultActivity.class, next(my, YesterdayInvalidConsultActivity.class));
        waitFor(() -> invalid.consults.size() == 1);
        View row = invalid.adapter.getView(0, null, invalid.listView.getRefreshableView());
        // The invalid-consult row puts 原因： in front of the stored reason.
        assertEquals("原因：单方会话", ((TextView) row.findViewById(R.id.yesterday_invalid_consult_reason)).getText().toString());
    }

    /** Chooses rows in the option picker on top and confirms. */
    static void pickOption(int first, int second) {
        // The test waits until the top dialog is the option picker, because the click that opens
        // it may not have shown it yet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionPickerView);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker options = picker.findViewById(R.id.options1);
        // NumberPicker.setValue does not notify listeners, so onValueChange is called by hand.
        // That refills the second column for the chosen first row before the second column is set.
        options.setValue(first);
        ((OptionPickerView<?>) picker).onValueChange(options, 0, first);
        ((NumberPicker) picker.findViewById(R.id.options2)).setValue(second);
        // Submitting writes the chosen pair back to the screen that opened the picker and closes
        // the dialog.
        picker.findViewById(R.id.btnSubmit).performClick();
    }

    /** The list header of the yesterday page, or of the all page, of the order income pager. */
    static View header(ViewPager pager, boolean all) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page of the pager holds its own listview. A page that is not yet built has no
            // list or no adapter and is passed over.
            ListView list = pager.getChildAt(i).findViewById(R.id.listview);
            if (list != null && list.getAdapter() != null) {
                // Position 0 is the header row. A null convertView builds a fresh view from the
                // adapter.
                View header = list.getAdapter().getView(0, null, list);
                // The pages are told apart by their headers: only the all page's header has a
                // start date view.
                if ((header.findViewById(R.id.tv_start_date) != null) == all) {
                    return header;
                }
            }
        }
        return null;
    }

    static String headerText(ViewPager pager, boolean all, int id) {
        View header = header(pager, all);
        // When the page is missing this gives null instead of throwing, so a waitFor condition
        // keeps polling.
        return header == null ? null : ((TextView) header.findViewById(id)).getText().toString();
    }
}
