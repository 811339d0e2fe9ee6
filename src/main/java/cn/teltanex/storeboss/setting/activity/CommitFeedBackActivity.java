/*
 * Builds a feedback form with a title, content and an image grid. Picked images arrive through
 * onActivityResult and the PhotoPicker, uploadImage sends a file to the image upload directory,
 * and delete events come through EventBus only while the screen is resumed. imagePaths is shared
 * state: the grid adapter shows it, onEvent removes from it, and submitFeedback joins it into the
 * request. Submission checks the title and content, shows a loading dialog, and sends a signed GET
 * request whose result goes to FeedbackSubmitCallBack.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.PostDeleteImage;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.GridViewForScrollView;
import cn.teltanex.storeboss.setting.adapter.FeedbackImageGridAdapter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommitFeedBackActivity extends BaseActivity {

	private EditText titleEditText;
	private EditText contentEditText;
	private Button submitButton;

	/**
	 * Created at field initialisation with this activity, so it is ready before onCreate.
	 */
	PhotoPicker imagePicker = new PhotoPicker(this);
	/**
	 * The adapter is built on this same list, so changes to it are reflected the next time the
	 * grid is rebound.
	 */
	List<String> imagePaths = new ArrayList<String>();
	GridViewForScrollView imageGrid;
	FeedbackImageGridAdapter imageAdapter;

	long uploadSize = -1;

	Context context74 ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context74 = this;
		setContentView(R.layout.activity_commit_feedback);
		initViews();

		initImageGrid();
	}



	private void initViews() {
		this.showBackButton();
		this.showTitle("提交反馈");
		titleEditText = (EditText) findViewById(R.id.act_feedback_et_title);
		contentEditText = (EditText) findViewById(R.id.act_feedback_et_content);
		submitButton = (Button) findViewById(R.id.act_feedback_btn_sub);
		submitButton.setOnClickListener(new FeedbackSubmitListener(CommitFeedBackActivity.this));
		imageGrid = (GridViewForScrollView) findViewById(R.id.act_feedback_image_gv);
	}

	private void initImageGrid() {
		// The list starts with one empty string, so the grid has an item before any image is
		// picked.
		imagePaths.add("");
		imageAdapter = new FeedbackImageGridAdapter(context74,imagePaths);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new FeedbackTypeItemClickListener(CommitFeedBackActivity.this));

	}

	/**
	 * Received only between onResume and onPause. The position must be a valid index into
	 * imagePaths, or remove throws IndexOutOfBoundsException; the adapter is rebuilt so the grid
	 * shows the shortened list.
	 */
	public void onEvent(PostDeleteImage obj) {
		int position = obj.getPosition();
		imagePaths.remove(position);
		imageAdapter = new FeedbackImageGridAdapter(context74,imagePaths);
		imageGrid.setAdapter(imageAdapter);
	}

	final void submitFeedback() {
		if (TextUtils.isEmpty(titleEditText.getText().toString())) {
			ToastUtils.showShort("标题不能为空");
		} else if (TextUtils.isEmpty(contentEditText.getText().toString())) {
			ToastUtils.showShort("内容不能为空");
	    } else {
	    	// Join the image paths into a comma-separated list
	    	String path = "";
	    	// Leading empty entries add no comma: ["", "a.jpg", "b.jpg"] gives "" after the first
	    	// entry, then "a.jpg", then "a.jpg,b.jpg".
	    	for(String each: imagePaths){
	    		if(path.length() ==0){
	    			path += each;
	    		}else{
	    			path += "," + each;
	    		}
	    	}
	    	LoadingDialog.show(context74, "发布中...");
			// The user id, title, content and joined paths all go into the signed URL, so every
			// value is sent as part of a GET request.
			sendGet(ApiUrls.buildSignedUrl(ApiUrls.submitFeedbackUrl, getUserId2(), titleEditText.getText().toString(), contentEditText.getText().toString(), path), new FeedbackSubmitCallBack(
					CommitFeedBackActivity.this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// EventBus throws if the same subscriber is registered twice, so the check keeps repeated
		// resumes safe.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		TrackingHelper.pauseTracking(context74);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Unregistering on pause stops delete events from reaching this screen while it is in the
		// background.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		TrackingHelper.resumeTracking(context74);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed to the picker, which uses the request and result codes
		// to decide whether it is a pick and then reports to the listener.
		imagePicker.handleResult(requestCode, resultCode, data, new FeedbackImagePickListener(CommitFeedBackActivity.this));
	}

	void uploadImage(File file ,long uploadSize) {
		// The uploadSize parameter is not passed to HttpHelper; only the file and the target
		// directory are.
		HttpHelper.uploadFile(file, HttpHelper.dirUploadImg, new FeedbackImageUploadCallBack(CommitFeedBackActivity.this));

	}
}
