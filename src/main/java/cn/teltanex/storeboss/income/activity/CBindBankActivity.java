/*
 * Form for binding a bank card. On create it parses the bundled bank_region JSON into province
 * names and a parallel list of city-name lists. It wires the bank row, the region row and the save
 * button to listener classes that take this activity. The two pickers show bankNames and the
 * provinces with their cities, and requestBankList fetches banks through BankListCallback.
 * submitBindBank sends the form text plus bankCode, selectedProvince and selectedCity through
 * BindBankCallback, and the listeners and callbacks reach these package-visible fields directly.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.BankEntity;
import cn.teltanex.storeboss.order.entity.BankAddressEntity;
import cn.teltanex.storeboss.order.entity.BankCityEntity;
import cn.teltanex.storeboss.order.entity.BankProvinceEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.view.pickerview.OptionPickerView;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class CBindBankActivity extends BaseActivity {

    EditText nameInput, idCardInput, branchInput , accountInput;

    TextView subbranchText;
    TextView regionText;

    /**
     * bankList and bankNames start empty; the bank picker shows whatever bankNames holds when it
     * opens.
     */
    ArrayList<BankEntity> bankList = new ArrayList<BankEntity>();
    ArrayList<String> bankNames = new ArrayList<String>();

    /**
     * bankCode, selectedProvince and selectedCity start as empty strings, and submitBindBank sends
     * them as they stand.
     */
    String bankCode = "";

    ArrayList<String> provinceNames = new ArrayList<String>();
    /**
     * Index i here holds the cities of provinceNames index i. loadRegionData adds both in step,
     * including an empty list for a province with no cities.
     */
    ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    String selectedProvince = "";
    String selectedCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        
        initViews();
    }

    private void initViews() {
        showBackButton();
        showTitle("绑定银行卡");

        nameInput = (EditText) findViewById(R.id.activity_bind_bank_first_name_input);
        idCardInput = (EditText) findViewById(R.id.activity_bind_bank_first_code_input);
        branchInput = (EditText) findViewById(R.id.activity_bind_bank_first_bank_input);
        accountInput = (EditText) findViewById(R.id.activity_bind_bank_first_card_input);

        // Runs once per onCreate. The lists are only ever appended to, so a second call would
        // repeat every entry.
        loadRegionData();
        
        subbranchText = (TextView) findViewById(R.id.activity_bind_bank_first_bank_text);
        regionText = (TextView) findViewById(R.id.activity_bind_bank_first_region_text);
        
        findViewById(R.id.activity_bind_bank_first_bank_layout).setOnClickListener(new BindBankFirstClickListener(this));
        findViewById(R.id.activity_bind_bank_first_region_layout).setOnClickListener(new BindBankSecondClickListener(this));
        
        ((TextView) findViewById(R.id.activity_bind_bank_first_save_button)).setOnClickListener(new BindBankConfirmClickListener(this));
    }

    final void showBankPicker() {
        OptionPickerView picker = new OptionPickerView<String>(activity);
        picker.setPicker(bankNames);
        picker.setTitle("选择发卡银行");
        picker.setCyclic(false);
        picker.setSelectOptions(0);
        picker.setOnOptionsSelectListener(new BankPickerListener(this));
        picker.show();
    }

    final void showRegionPicker() {

        OptionPickerView picker = new OptionPickerView<String>(activity);
        // Province and city lists are passed together; their alignment by index is what ties each
        // city list to its province.
        picker.setPicker(provinceNames, cityNames, true);

        picker.setTitle("选择城市");
        picker.setCancelable(true);
        picker.setCyclic(false);
        picker.setSelectOptions(0, 0);
        picker.setOnOptionsSelectListener(new BankRegionPickerListener(this));
        picker.show();
    }

    final void requestBankList() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.bankListUrl);
        LogUtils.e("=========" + url);
        LoadingDialog.showDefault(activity);
        sendGet(url, new BankListCallback(this));
    }

    final void submitBindBank() {
        // Values go in this order: user, store, name, province, city, ID number, bank code,
        // branch, account number. The field text is read at the moment of submit.
        String url = ApiUrls
                .buildSignedUrl(ApiUrls.cAddUserUrl, userId, storeId, nameInput
                        .getText().toString(), selectedProvince, selectedCity,
                        idCardInput.getText().toString(), bankCode, branchInput
                        .getText().toString(), accountInput.getText()
                        .toString());
        LogUtils.e("=========" + ApiUrls.cAddUserUrl);
        LoadingDialog.showDefault(activity);
        sendGet(url, new BindBankCallback(this));
    }
    
    private void loadRegionData() {
        String result = this.getResources().getString(R.string.bank_region);
        
        // If the resource fails the success check or has no provinces, both lists stay empty and
        // the region picker has nothing to show.
        if (JsonHelper.isSuccess(result)) {
            BankAddressEntity bankAddres = (BankAddressEntity) JsonHelper.fromJsonField(result,
                    BankAddressEntity.class, "data");
            if (bankAddres != null && bankAddres.getProvinceList().size() > 0) {

                for (int provinceI = 0; provinceI < bankAddres.getProvinceList()
                        .size(); provinceI++) {
                    // For example, a first province "A" with cities "a1" and "a2" yields
                    // provinceNames[0] = "A" and cityNames[0] = ["a1", "a2"].
                    provinceNames.add(bankAddres.getProvinceList()
                            .get(provinceI).getProvinceName());
                    ArrayList<String> cities = new ArrayList<String>();
                    for (int cityI = 0; cityI < bankAddres.getProvinceList()
                            .get(provinceI).getCityList().size(); cityI++) {
                        cities.add(bankAddres.getProvinceList()
                                .get(provinceI).getCityList().get(cityI)
                                .getCityName());
                    }
                    
                    cityNames.add(cities);
                }
            }
        }
    }
    
    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        InputMethodManager imManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the whole window using the decor view's token, but only when
        // the input method reports an active view.
        if (imManager.isActive()) {
            imManager.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }
}
