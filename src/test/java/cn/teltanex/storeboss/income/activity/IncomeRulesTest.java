/*
 * Robolectric tests of the checks behind the income jobs. Each test types bad input into a screen,
 * submits, and compares the tip or toast that appears. Where a request still reaches the stub
 * server, the test then checks with field(...) that the stored balance or account did not change.
 * The cases are tables of input and expected message, run in a loop on the same activity. Each
 * pass retypes the field before it submits, so every case meets the rule it is aimed at.
 */
package cn.teltanex.storeboss.income.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.income.activity.IncomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.CIncomeIndexEntity;

/** The rules the income jobs rest on: amounts against balance and minimum, date ranges, card numbers. */
@RunWith(RobolectricTestRunner.class)
public class IncomeRulesTest {

    @Test
    public void withdrawalAmountMustLieBetweenTheMinimumAndTheBalance() {
        signIn("10002");
        // The money extra is the balance the screen checks amounts against.
        WithdrawCashDetailActivity d = start(WithdrawCashDetailActivity.class, "money", "1280.00");
        waitFor(() -> "10".equals(d.emptyText));
        // The cases are an empty amount, a leading dot, 2000 against a balance of 1280.00, and 5
        // against the minimum of 10. Each is refused on the screen with its own tip.
        String[][] cases = {{"", "提现金额不能为空，请填写提现金额"}, {".5", "提现金额第一位必须为数字，请正确填写提现金额"},
                {"2000", "提现金额不能大于可提现金额，请重新输入您的提现金额"}, {"5", "最小金额为10元，请检查您的提现金额是否符合"}};
        for (String[] c : cases) {
            type(d, R.id.withdraw_cash_2_muti_money_input, c[0]);
            d.submitButton.performClick();
            assertEquals(c[1], tip());
        }
        // With "5" left in the field after the last case, the submit button ends up disabled, and
        // a lone "." keeps it disabled.
        assertFalse(d.submitButton.isEnabled());
        type(d, R.id.withdraw_cash_2_muti_money_input, ".");
        assertFalse(d.submitButton.isEnabled());

        // A balance shown before another withdrawal: the server refuses what exceeds the real one.
        WithdrawCashDetailActivity stale = start(WithdrawCashDetailActivity.class, "money", "5000");
        waitFor(() -> "10".equals(stale.emptyText));
        type(stale, R.id.withdraw_cash_2_muti_money_input, "2000");
        stale.submitButton.performClick();
        // The screen's own check passes against its 5000 balance. The refusal comes from the
        // server's reply, so the test waits for it.
        waitFor(() -> tip().startsWith("提现金额不能大于可提现金额"));
        // The stored balance is unchanged after the refusal.
        assertEquals("1280.00", field("income_accounts", "uid", "10002", "withdrawMoney"));

        signIn("10004");
        // The entity is built by hand and passed as the indexEntity extra, so the cash screen
        // starts without loading the index screen. Its 800.00 is the balance the screen checks.
        CIncomeIndexEntity store = new CIncomeIndexEntity();
        store.account = "6217000011112222333";
        store.subbranch = "建设银行";
        store.withdrawMoney = "800.00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CGetCashActivity.class)
                .putExtra("indexEntity", store).putExtra("type", "1");
        CGetCashActivity cash = start(CGetCashActivity.class, intent);
        // Both "." and "0" count as no amount, and the same toast appears at once.
        for (String amount : new String[] {".", "0"}) {
            type(cash, R.id.activity_get_cash_input, amount);
            cash.findViewById(R.id.activity_get_cash_submit).performClick();
            assertEquals("请填写提现金额", toast());
        }
        type(cash, R.id.activity_get_cash_input, "900");
        cash.findViewById(R.id.activity_get_cash_submit).performClick();
        // The over-balance refusal arrives later than the empty-amount toast, so the test waits
        // for it. The screen stays open and the store's balance stays at 800.00.
        waitFor(() -> "提现金额不能大于可提现金额".equals(toast()));
        assertFalse(cash.isFinishing());
        assertEquals("800.00", field("income_c_accounts", "owner", "store:2002", "withdrawMoney"));
    }

    @Test
    public void datesMustNotLieAheadOfTodayNorCrossTheOtherEnd() {
        signIn("10004");
        CStoreIncomeActivity store = start(CStoreIncomeActivity.class);
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        store.findViewById(R.id.startDate).performClick();
        // A start date after today is refused.
        pickDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        assertEquals("选择日期不能大于当前时间", toast());

        LocalDate early = today.minusDays(20);
        store.findViewById(R.id.startDate).performClick();
        pickDate(early.getYear(), early.getMonthValue() - 1, early.getDayOfMonth());
        LocalDate end = today.minusDays(5);
        store.findViewById(R.id.endDate).performClick();
        pickDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        // An end date 5 days ago, with the start 20 days ago, is accepted.
        assertEquals(end.toString(), text(store, R.id.endDate));

        LocalDate late = today.minusDays(2);
        store.findViewById(R.id.startDate).performClick();
        pickDate(late.getYear(), late.getMonthValue() - 1, late.getDayOfMonth());
        // A start date 2 days ago would fall after the end date. It is refused, and the start
        // stays at 20 days ago.
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals(early.toString(), text(store, R.id.startDate));
        LocalDate before = today.minusDays(25);
        store.findViewById(R.id.endDate).performClick();
        pickDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        // An end date 25 days ago would fall before the start date. It is refused, and the end
        // stays at 5 days ago.
        assertEquals("结束时间不能小于开始时间", toast());
        assertEquals(end.toString(), text(store, R.id.endDate));

        // The bill's month picker refuses a coming year and loads an earlier month as a past bill.
        signIn("10001");
        IncomeBillActivity bill = start(IncomeBillActivity.class, "fromType", "1");
        bill.findViewById(R.id.monthButton).performClick();
        // This pickDate call is given the month picker's id. January 1 of next year is refused
        // because of its year.
        pickDate(R.id.chunwan_dp, today.getYear() + 1, 0, 1);
        assertEquals("选择年份不能大于当前年份", toast());
        LocalDate month = today.minusMonths(1);
        bill.findViewById(R.id.monthButton).performClick();
        // Only the year and month matter here, so the day is fixed at 1.
        pickDate(R.id.chunwan_dp, month.getYear(), month.getMonthValue() - 1, 1);
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(bill, R.id.monthText));
        assertEquals("收入清单", text(bill, R.id.header_text_title));
    }

    @Test
    public void cardAndIdNumbersAreChecked() {
        signIn("10001");
        BoundBankCardActivity bank = start(BoundBankCardActivity.class, "bank_num", "未绑定");
        // The cases are a bank name that is too short, a 22-digit card, and an empty card. Each is
        // refused on the screen with its own tip.
        String[][] cases = {{"招行", "6225880011223344", "请检查您的开户行是否填写正确"},
                {"招商银行杭州分行", "6225880011223344556677", "请检查您的卡号是否填写正确"},
                {"招商银行杭州分行", "", "请检查您的卡号是否填写完整"}};
        for (String[] c : cases) {
            type(bank, R.id.activity_bankcard_input, c[0]);
            type(bank, R.id.activity_bankcard_card_input, c[1]);
            bank.findViewById(R.id.activity_bankcard_submit).performClick();
            assertEquals(c[2], tip());
        }
        // Passes the screen's length check, but the server wants 12 to 19 digits.
        type(bank, R.id.activity_bankcard_card_input, "6225-8800-1122");
        bank.findViewById(R.id.activity_bankcard_submit).performClick();
        // This submit reaches the confirm step. The refusal then arrives as a toast, and the
        // stored account stays empty.
        confirm();
        waitFor(() -> "绑定失败，请重试".equals(toast()));
        assertEquals("", field("income_accounts", "uid", "10001", "account"));

        BoundIdCardActivity id = start(BoundIdCardActivity.class, "id_num", "未绑定");
        // A 16-character number is too short. An 18-character number with a letter in a middle
        // position is refused as well.
        for (String number : new String[] {"3301021990050100", "3301021990050100Y2"}) {
            type(id, R.id.activity_idcard_input, number);
            id.findViewById(R.id.activity_idcard_submit).performClick();
            assertEquals("请检查您的身份证号码是否填写正确", tip());
        }
        type(id, R.id.activity_idcard_input, "33010219900501002X");
        id.findViewById(R.id.activity_idcard_submit).performClick();
        // A valid number still fails while no photo has been uploaded, so the number is checked
        // before the photo.
        assertEquals("请检查您的身份证照片是否上传", tip());

        BoundAlipayActivity alipay = start(BoundAlipayActivity.class, "alipay_num", "未绑定");
        // An Alipay account containing Chinese characters is refused.
        type(alipay, R.id.activity_alipay_input, "李敏abcdefg");
        alipay.findViewById(R.id.activity_alipay_submit).performClick();
        assertEquals("请检查您的支付宝账号是否填写正确", tip());

        signIn("10004");
        CBindBankActivity bind = start(CBindBankActivity.class);
        type(bind, R.id.activity_bind_bank_first_name_input, "陈刚");
        type(bind, R.id.activity_bind_bank_first_code_input, "33020319850721");
        bind.findViewById(R.id.activity_bind_bank_first_save_button).performClick();
        // A 14-digit ID number is refused before the bank and region pickers have been used.
        assertEquals("请填写正确的身份证", toast());
        type(bind, R.id.activity_bind_bank_first_code_input, "330203198507210013");
        bind.findViewById(R.id.activity_bind_bank_first_bank_layout).performClick();
        IncomeJobsTest.pickOption(1, 0);
        bind.findViewById(R.id.activity_bind_bank_first_region_layout).performClick();
        IncomeJobsTest.pickOption(0, 1);
        type(bind, R.id.activity_bind_bank_first_bank_input, "宁波海曙支行");
        type(bind, R.id.activity_bind_bank_first_card_input, "12345");
        bind.findViewById(R.id.activity_bind_bank_first_save_button).performClick();
        // A 5-digit card passes every check on the screen, and the refusal comes back from the
        // server. Nothing is stored as the account.
        waitFor(() -> "银行卡号不正确".equals(toast()));
        assertTrue(field("income_c_accounts", "owner", "user:10004", "account").isEmpty());
    }
}
