/*
 * Edits a promotion's title, enabled flag and optional time window, then submits them.
 * onCreateView inflates the layout and binds the serialized PromotionDetailData at once, so the
 * views exist as soon as it returns. The host must be a PromotionDetailActivity, which supplies
 * promotionType and storeId. submit checks the time window when the limit switch is on, then sends
 * a signed add-promotion request that SaveCallback handles.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.PromotionDetailActivity;
import cn.teltanex.storeboss.admin.entity.PromotionDetailData;
import cn.teltanex.storeboss.admin.entity.PromotionInfo;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

public class PromotionInfoFragment extends BaseFragment {

	private View rootView4;

	public boolean isEditing = false;

	private EditText titleEditText;

	TextView startTimeText;
	TextView endTimeText;

	View startTimeLayout, endTimeLayout;

	private CheckBox enabledCheckBox;
	private CheckBox limitCheckBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static Fragment newInstance(PromotionDetailData promotionDetailData2) {
		LogUtils.w(promotionDetailData2.toString());
		PromotionInfoFragment fragment = new PromotionInfoFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", promotionDetailData2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView4 = inflater.inflate(R.layout.admin_store_promotion_info_fragment, null);
		Bundle bundle = getArguments();
		if (bundle != null) {
			bindData((PromotionDetailData) bundle.getSerializable("data"));
		}
		return rootView4;
	}

	/**
	 * Views are looked up here rather than in a separate init step, so this must run after
	 * rootView4 is inflated.
	 */
	private void bindData(PromotionDetailData promotionDetailData) {
		titleEditText = (EditText) rootView4.findViewById(R.id.titleEditText);
		startTimeText = (TextView) rootView4.findViewById(R.id.startTimeText);
		endTimeText = (TextView) rootView4.findViewById(R.id.endTimeText);
		startTimeLayout = rootView4.findViewById(R.id.startTimeLayout);
		endTimeLayout = rootView4.findViewById(R.id.endTimeLayout);
		enabledCheckBox = (CheckBox) rootView4.findViewById(R.id.enabledCheckBox);
		limitCheckBox = (CheckBox) rootView4.findViewById(R.id.limitCheckBox);
		
		PromotionInfo promotionInfo = promotionDetailData.promotionInfo;
		// With no saved promotion, a blank one is built from the host's promotionType with every
		// other field empty, so the form opens empty.
		if(promotionInfo == null)
			promotionInfo = new PromotionInfo(((PromotionDetailActivity) getActivity()).promotionType, "", "", "", "", "");
		
		titleEditText.setText(promotionInfo.title);
		titleEditText.addTextChangedListener(new TitleTextWatcher(this));
		// Each switch is on only when its stored value is exactly "1".
		enabledCheckBox.setChecked("1".equals(promotionInfo.enabled));
		limitCheckBox.setChecked("1".equals(promotionInfo.isLimit));
		// The start and end rows are shown only for a time-limited promotion.
		if("1".equals(promotionInfo.isLimit)) {
			startTimeLayout.setVisibility(View.VISIBLE);
			endTimeLayout.setVisibility(View.VISIBLE);
		}else {
			startTimeLayout.setVisibility(View.GONE);
			endTimeLayout.setVisibility(View.GONE);
		}

		// Epoch-second start and end values are shown in "yyyy/MM/dd HH:mm", the same pattern
		// submit converts back.
		startTimeText.setText(DateUtils.formatEpochSeconds(
				promotionInfo.startTime, "yyyy/MM/dd HH:mm"));
		endTimeText.setText(DateUtils.formatEpochSeconds(promotionInfo.endTime,
				"yyyy/MM/dd HH:mm"));

		// Attached after setChecked, so setting the initial state does not fire the toggle
		// listener.
		limitCheckBox.setOnCheckedChangeListener(new ToggleCheckedListener(this));
		
		startTimeLayout.setOnClickListener(new StartTimeClickListener(this, promotionInfo));
		endTimeLayout.setOnClickListener(new EndTimeClickListener(this, promotionInfo));
	}
	
	public void submit() {
		// Checks run only for a time-limited promotion. Both times must be set, and start may not
		// be later than end; equal times pass. If either converted value is not a valid long,
		// submit logs the stack trace and stops without sending.
		if(limitCheckBox.isChecked()) {
			if(TextUtils.isEmpty(startTimeText.getText().toString()) || TextUtils.isEmpty(endTimeText.getText().toString()) ) {
				ToastUtils.showShort("请选择开始时间和结束时间");
				return;
			}
			try {
				if(Long.parseLong(DateUtils.toEpochSeconds(startTimeText.getText().toString(), "yyyy/MM/dd HH:mm")) > 
					Long.parseLong(DateUtils.toEpochSeconds(endTimeText.getText().toString(), "yyyy/MM/dd HH:mm"))) {
					ToastUtils.showShort("结束时间需要大于开始时间");
					return ;
				}
			}catch(NumberFormatException e) {
				e.printStackTrace();
				return;
			}

		}
		
		// Arguments are storeId, title, promotion type, start seconds, end seconds, limit flag and
		// enabled flag, with the flags as "1" or "0". The times are sent even when the limit
		// switch is off.
		String url = ApiUrls.buildSignedUrl(ApiUrls.addPromotionUrl,
				((PromotionDetailActivity) getActivity()).storeId,
				titleEditText.getText().toString(),
				((PromotionDetailActivity) getActivity()).promotionType,
				DateUtils.toEpochSeconds(startTimeText.getText().toString(), "yyyy/MM/dd HH:mm"),
				DateUtils.toEpochSeconds(endTimeText.getText().toString(), "yyyy/MM/dd HH:mm"),
				limitCheckBox.isChecked() ? "1" : "0",
				enabledCheckBox.isChecked() ? "1" : "0");

		LogUtils.w("url=======" + url);
		LoadingDialog.show(getActivity(), "提交中");
		sendRequest(url, new SaveCallback(this));
	}
}
