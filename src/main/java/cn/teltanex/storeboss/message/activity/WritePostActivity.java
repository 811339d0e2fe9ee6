/*
 * Composes a new community post from text, one tag and images. publish joins the image paths and
 * sends them with the text and the tag id in a signed request. Tags come from the CommunityTag
 * extra. Tag and image clicks, photo results, uploads and the exit dialog are handled by helper
 * listeners and callbacks that share this activity's fields, such as tags, imagePaths and
 * selectedTagPosition. Image deletions arrive as EventBus events while the screen is resumed.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.PostImageGridAdapter;
import cn.teltanex.storeboss.message.entity.CommunityTag;
import cn.teltanex.storeboss.message.entity.PostDeleteImage;
import cn.teltanex.storeboss.message.entity.Tag;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.GridViewForScrollView;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class WritePostActivity extends BaseActivity implements View.OnClickListener {
	private TextView publishButton;
	Context context;
	private TextView cancelButton;
	private EditText contentInput;
	GridViewForScrollView imageGrid;
	PostImageGridAdapter imageAdapter;
	private GridViewForScrollView tagGrid;
	private CommunityTag communityTag;
	TagGridAdapter tagAdapter;
	List<Tag> tags;
	long pageNumber = 1;
	PhotoPicker photoPicker = new PhotoPicker(this);
	List<String> imagePaths;
	/**
	 * -1 means no tag is chosen; publish refuses to send until this holds a valid index into tags.
	 */
	int selectedTagPosition = -1;
	Timer timer = new Timer();
	private MessageDialog confirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_release);
		context = this;
		init();
	}

	public void init() {
		initViews();
		initAdapters();
	}

	public void initViews() {
		showTitle("发新贴");
		cancelButton = (TextView) findViewById(R.id.leftButton);
		publishButton = (TextView) findViewById(R.id.rightButton);
		contentInput = (EditText) findViewById(R.id.content);
		tagGrid = (GridViewForScrollView) findViewById(R.id.categoryGrid);
		imageGrid = (GridViewForScrollView) findViewById(R.id.imageGrid);
		cancelButton.setVisibility(View.VISIBLE);
		publishButton.setVisibility(View.VISIBLE);
		cancelButton.setText("取消");
		publishButton.setText("发布");
		cancelButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
	}

	public void initAdapters() {
		communityTag = (CommunityTag) getIntent().getSerializableExtra("comTag");
		// The extra must be present with a non-empty tag list, because get(0) is called
		// unconditionally. A first entry with an empty tag id is dropped so the grid does not
		// offer it.
		if ("".equals(communityTag.getTagList().get(0).getTagId())) {
			communityTag.getTagList().remove(0);
		}
		tags = communityTag.getTagList();
		tagAdapter = new TagGridAdapter(this);
		tagGrid.setAdapter(tagAdapter);
		tagGrid.setOnItemClickListener(new SelectionItemClickListener(this));
		imagePaths = new ArrayList<String>();
		imagePaths.add("");
		imageAdapter = new PostImageGridAdapter(context, imagePaths);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The activity registers on resume and unregisters on pause, so deletion events are
		// received only while the screen is in front.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}

	public void onEvent(PostDeleteImage post) {
		int index = post.getPosition();
		// After removal the adapter is rebuilt and set again rather than notified. position must
		// be a valid index into imagePaths.
		imagePaths.remove(index);
		imageAdapter = new PostImageGridAdapter(context, imagePaths);
		imageGrid.setAdapter(imageAdapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			// Cancel asks for confirmation only when there is text or a non-empty joined image
			// string; otherwise the screen closes at once.
			String content = contentInput.getText().toString();
			Iterator<String> iterator = imagePaths.iterator();
			String images = "";
			while (iterator.hasNext()) {
				images += iterator.next() + ",";
			}
			// strip the trailing separators
			if (images.length() > 0 && images.length() < 2) {
				images = images.substring(0, images.length() - 1);
			} else {
				images = images.substring(0, images.length() - 2);
			}
			if (!content.equals("") || !images.equals("")) {
				confirmDialog = new MessageDialog(activity);
				confirmDialog.setMessage((CharSequence) "放弃本次编辑？");
				confirmDialog.setConfirmListener(new ExitDialogClickListener(this));
				confirmDialog.show();
			} else {
				finish();
			}
			break;
		case R.id.rightButton:
			publish();
			break;
		default:
			break;
		}
	}

	public void publish() {
		String content = contentInput.getText().toString();
		Iterator<String> iterator = imagePaths.iterator();
		String images = "";
		while (iterator.hasNext()) {
			images += iterator.next() + ",";
		}
		// strip the trailing separators
		if (images.length() > 0 && images.length() < 2) {
			images = images.substring(0, images.length() - 1);
		} else {
			images = images.substring(0, images.length() - 2);
		}
		// The checks run in order: empty text and images first, then a missing tag. Only when both
		// pass are the loading dialog shown and the request sent.
		if (content.equals("") && images.equals("")) {
			ToastUtils.showShort("请输入文字或上传图片！");
		} else if (selectedTagPosition == -1) {
			ToastUtils.showShort("请选择一个标签哦");
		} else {
			String tagid = tags.get(selectedTagPosition).getTagId();
			LoadingDialog.show(context, "发布中...");
			// The text, the joined image string and the tag id all go into the signed URL of a GET
			// request.
			String url = ApiUrls.buildSignedUrl(ApiUrls.sendFeedUrl, getUserId2(), content, images, tagid);
			sendGet(url, new PostResponseCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the superclass call, every activity result is forwarded to photoPicker together
		// with an ImageFileCallback.
		photoPicker.handleResult(requestCode, resultCode, data, new ImageFileCallback(this));
	}

	void uploadImage(File file, long pageNumber) {
		// The file is uploaded to HttpHelper's image upload directory, and ImageUploadCallback
		// handles the reply.
		HttpHelper.uploadFile(file, HttpHelper.dirUploadImg, new ImageUploadCallback(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog exists only if cancel was tapped while there was content. Dismissing it here
		// keeps it from outliving the activity window.
		if(confirmDialog!=null){
			confirmDialog.dismiss();
		}
	}
}
