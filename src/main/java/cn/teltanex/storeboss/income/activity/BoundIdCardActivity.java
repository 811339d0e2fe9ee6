/*
 * Screen for binding an identity card with a photo. The id_num extra chooses the mode as on the
 * other binding screens. In the bound state the submit button is hidden, the tip is centred and an
 * underlined sample link is shown, then the stored card (detail type "3") is requested. Photo
 * results come back through onActivityResult into photoPicker, and uploadIdImage sends a file to
 * the image upload directory. addWatermark uses decodeFile and scaleBitmap to stamp the watermark
 * drawable onto a photo, and saveBitmap writes a bitmap out as JPEG.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoundIdCardActivity extends BaseActivity {

	private TextView nameText;
	private TextView tipText;
	private TextView sampleLink;
	private Button submitButton;

	ClearEditText idInput;
	ImageView idImage;
	String idUrl;
	Context context15;
	TextView dialogText;
	MessageDialog tipDialog;

	PhotoPicker photoPicker = new PhotoPicker(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idcard);

		initViews();
	}

	private void initViews() {
		context15 = this;

		showTitle("绑定身份证");
		showBackButton();

		String idNum = this.getIntent().getStringExtra("id_num");
		idUrl = this.getIntent().getStringExtra("id_url");
		nameText = (TextView) findViewById(R.id.activity_idcard_name);
		tipText = (TextView) findViewById(R.id.activity_idcard_tip);
		sampleLink = (TextView) findViewById(R.id.activity_idcard_smaple);
		idInput = (ClearEditText) findViewById(R.id.activity_idcard_input);
		submitButton = (Button) findViewById(R.id.activity_idcard_submit);
		idImage = (ImageView) findViewById(R.id.activity_idcard_image);

		// A previously uploaded photo URL from the intent is shown straight away, in either mode.
		if (StringUtils.isNotEmpty(idUrl)) {
			ImageUtils.displayCached(activity, idImage, idUrl);
		}

		tipDialog = new MessageDialog(context15, R.layout.warn_dialog);
		dialogText = (TextView) tipDialog.findViewById(R.id.title);
		tipDialog.setConfirmListener(new IdCardDialogDismissListener(this));
		tipDialog.setConfirmText("我知道了");

		nameText.setText(PrefsHelper.getString("pref_user_realname"));
		if (StringUtils.isNotEmpty(idNum)
				&& idNum.equals("未绑定")) {
			showBackButton();
			submitButton.setText("确认绑定");
		} else {
			idInput.setText("");
			submitButton.setVisibility(View.GONE);

			idInput.setEnabled(false);
			tipText.setText("相关信息掌上药店会做好保密工作，请放心安全！");
			tipText.setGravity(Gravity.CENTER);
			sampleLink.setVisibility(View.VISIBLE);
			sampleLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			sampleLink.getPaint().setAntiAlias(true);
			requestBindStatus();
		}

		idImage.setOnClickListener(new IdCardVerifyClickListener(this));
		sampleLink.setOnClickListener(new IdCardCallServiceListener(this));
		submitButton.setOnClickListener(new IdCardSubmitClickListener(this, idNum));

	}

	// 判断身份证号是否合法
	boolean isIdNumber(String idNumber) {
		// Requires at least two characters: one or more leading digits, then one or more digits or
		// x/X. "1234" and "12x" match, while "x12" and "1" do not; the length is not checked.
		String reg = "^[0-9]+(x|X|([0-9]))+$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(idNumber);
		return m.matches();
	}

	final void requestBindStatus() {
		showContentView();
		String detailUrl = ApiUrls.buildSignedUrl(ApiUrls.accountDetailUrl,
				userId, "3");
		LogUtils.w("url:" + detailUrl);
		sendGet(detailUrl, new IdCardInfoCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result, whatever its request code, is passed to photoPicker together with an
		// IdCardPhotoCallback bound to this activity.
		photoPicker.handleResult(requestCode, resultCode, data, new IdCardPhotoCallback(this));
	}

	void uploadIdImage(File file) {
		HttpHelper.uploadFile(file, HttpHelper.dirUploadImg,
				new IdCardUploadCallback(this));
	}

	/**
	 * 加水印
	 */
	public Bitmap addWatermark(File file) {
		Bitmap b = null, newb = null;

		// If the file cannot be opened or decoded, the method returns null, since newb is only
		// built inside the null check.
		b = decodeFile(file);
		Bitmap mark = BitmapFactory.decodeResource(context15.getResources(),
				R.drawable.watermark);

		if (null != b) {
			// Scales the mark to the photo's width and keeps its aspect ratio: a 200x50 mark on a
			// 1000x800 photo becomes 1000x250.
			mark = scaleBitmap(mark, b.getWidth(),
					((float) mark.getHeight() / mark.getWidth()) * b.getWidth());

			int w = b.getWidth(), h = b.getHeight();
			int mw = mark.getWidth(), mh = mark.getHeight();
			newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas cv = new Canvas(newb);
			cv.drawBitmap(b, 0, 0, null);
			// Places the mark's bottom-right corner 5 px beyond the photo's. In the example above
			// it is drawn at (5, 555), so 5 px of it fall outside on the right and at the bottom.
			cv.drawBitmap(mark, w - mw + 5, h - mh + 5, null);
			cv.save(Canvas.ALL_SAVE_FLAG);
			cv.restore();
		}

		return newb;
	}

	public Bitmap decodeFile(File oldFile) {
		FileInputStream in;

		try {

			in = new FileInputStream(oldFile.toString());

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			in = null;
		}
		// When the file is missing, the error is printed and decodeStream is given null.
		return BitmapFactory.decodeStream(in);
	}

	public Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {

		int height = origin.getHeight(), width = origin.getWidth();

		// Separate factors let width and height stretch differently; 200x50 to 1000x250 gives 5.0
		// for both.
		float scaleWidth = newWidth / width;

		float scaleHeight = newHeight / height;

		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				true);

		return newBM;

	}

	public void saveBitmap(Bitmap mBitmap, File outFile) {

		try {

			// createNewFile only makes the file when it is absent; the stream below writes over it
			// either way.
			outFile.createNewFile();

			FileOutputStream fOut = null;

			fOut = new FileOutputStream(outFile);

			// Writes JPEG at quality 50. Any IOException is printed and swallowed, so the caller
			// is not told that the write failed.
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);

			fOut.flush();

			fOut.close();

		} catch (IOException e) {

			e.printStackTrace();

		}
	}

}
