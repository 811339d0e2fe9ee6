/*
 * Lets the user search tags by keyword and edit a tag selection that starts from the tags passed
 * in the intent. A text watcher, a focus listener, item listeners on the result list and the
 * selected grid, and a done listener are wired to the views; they share this activity's lists.
 * searchTags sends the keyword query, and its callback handles the results. The confirm button and
 * the selected grid start disabled or hidden when no tags are preselected.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.TagList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTagActivity extends BaseActivity {

	GridView selectedGrid;
	SelectedTagAdapter selectedAdapter;
	ListView resultList;
	TagSuggestionAdapter resultAdapter;
	LinearLayout selectedContainer;
	ClearEditText searchInput;
	private LinearLayout resultContainer;
	TextView confirmButton;
	private Context context;
	List<TagList> searchResults = new ArrayList<TagList>();
	List<TagList> selectedTags = new ArrayList<TagList>();
	List<TagList> chosenTags = new ArrayList<TagList>();
	private TextWatcher textWatcher = new SearchTagTextWatcher(this);
	private HttpHandler requestHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_tag_choose);
		context = this;
		showTitle("打标签");
		showBackButton();
		// The extra must be present, because a null list throws on size(). selectedTags is a
		// separate list, so edits to it leave chosenTags as received.
		chosenTags = (List<TagList>) getIntent().getSerializableExtra("choosedTag");
		for (int i = 0; i < chosenTags.size(); i++) {
			selectedTags.add(chosenTags.get(i));
		}
		initViews();
	}

	private void initViews() {
		selectedContainer = (LinearLayout) findViewById(R.id.selectedContainer);
		searchInput = (ClearEditText) findViewById(R.id.searchInput);
		selectedGrid = (GridView) findViewById(R.id.selectedGrid);
		selectedAdapter = new SelectedTagAdapter(this, selectedTags);
		selectedGrid.setAdapter(selectedAdapter);
		// A fully transparent selector hides the grid's default press highlight.
		selectedGrid.setSelector(new ColorDrawable(0));
		resultList = (ListView) findViewById(R.id.resultList);
		resultContainer = (LinearLayout) findViewById(R.id.resultContainer);

		selectedGrid.setOnItemClickListener(new SearchTagRemoveItemListener(this));
		searchInput.setOnClickListener(new SearchTagFocusListener(this));
		searchInput.addTextChangedListener(textWatcher);
		resultList.setOnItemClickListener(new SearchTagAddItemListener(this));

		confirmButton = (TextView) findViewById(R.id.rightButton);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(new SearchTagDoneListener(this));

		// This sets only the initial state. The #66 alpha prefix makes the text translucent white
		// while nothing is selected.
		if (selectedTags.size() == 0) {
			confirmButton.setTextColor(Color.parseColor("#66ffffff"));
			confirmButton.setClickable(false);
			selectedGrid.setVisibility(View.GONE);
		} else {
			confirmButton.setTextColor(Color.parseColor("#ffffff"));
			confirmButton.setClickable(true);
			selectedGrid.setVisibility(View.VISIBLE);
		}
	}

	void searchTags(String searchKey) {
		// The raw keyword goes straight into the signed URL builder.
		String url = ApiUrls.buildSignedUrl(ApiUrls.searchTagResultUrl, searchKey);
		LogUtils.e("=========" + url);
		// The handler is kept so onDestroy can cancel the request. Only the latest request is
		// held, so earlier searches still running are not cancelled.
		requestHandler = sendGet(url, new SearchTagSearchCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (requestHandler != null) {
			requestHandler.cancel();
		}
	}

}
