/*
 * Lets the user pick tags for the record named by the "cid" extra and posts the chosen ones to the
 * server. Tags are held in tagList, and selectedStates maps each list position to whether that tag
 * is chosen. initViews loads both into a grid, onActivityResult merges in tags returned from
 * another screen, and submitTags serializes the chosen tags. The two HTTP handles are cancelled in
 * onDestroy so that no callbacks arrive after the screen is gone.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.TagList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTagActivity extends BaseActivity {
	
	private HttpUtils http;
	
	private HttpHandler submitHandler;
	
	List<TagList> tagList = new ArrayList<TagList>();
	/**
	 * Keys must run 0..tagList.size()-1 with no gaps, because hasSelection, submitTags and
	 * onActivityResult walk the map by index up to size() and unbox each value.
	 */
	private Map<Integer, Boolean> selectedStates = new HashMap<Integer, Boolean>();
	
	Context context;
	private TagListAdapter tagAdapter;
	
	private GridView tagGrid;
	private Button confirmButton;
	String cid;
	String type;
	HttpHandler loadHandler;
	
	public AddTagActivity(){
		http = HttpHelper.getHttpUtils();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_tag);
		context = this;
		this.showTitle("打标签");
		this.showBackButtonWithListener(new AddTagClickListener(this));
	
		cid = getIntent().getStringExtra("cid");
		type = getIntent().getStringExtra("type");
		LogUtils.e("type==="+type);
		
		loadData();
		
	}

	final void loadData(){
		showContentView();
		// Calling run() executes the task on the current thread as an ordinary method call; it
		// does not start a new thread.
		new Thread(new SendFirstContentTask(this)).run();
	}
	
	final void initViews(){
		this.hideTopBar();
		confirmButton = (Button)findViewById(R.id.buttonSubmit);
		confirmButton.setOnClickListener(new AddTagClickListener3(this));
		for(int i=0;i<tagList.size();i++){
			TagList tag = tagList.get(i);
			// Tags whose tagSource is "1" start out selected, and any such tag also enables the
			// confirm button.
			if("1".equals(tag.tagSource)){
				confirmButton.setEnabled(true);
				selectedStates.put(i, true);
			}else{
				selectedStates.put(i, false);
			}
		}
		
		tagGrid = (GridView)findViewById(R.id.tagGrid);
		tagAdapter = new TagListAdapter(this, tagList, selectedStates);
		tagGrid.setAdapter(tagAdapter);		
	
	}

	/**
	 * Returns true at the first position marked selected, and false for an empty map.
	 */
	final boolean hasSelection()
	{
		boolean select = false;
		for(int i=0;i<selectedStates.size();i++){
			if(selectedStates.get(i)){
				select = true;
				break;
			}
		}
		return select;		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			closeActivity();
		}
		// After finish(), the back key still falls through to the default handling.
		return super.onKeyDown(keyCode, event);
	}
	final void closeActivity()
	{
		finish();
	}

	final void submitTags()
	{
		LoadingDialog.showCancelable(activity, false);
		String url = ApiUrls.buildSignedUrl(ApiUrls.setTagUrl);
		List<TagList> addTagList = new ArrayList<TagList>();
		for(int i=0;i<selectedStates.size();i++){
			if(selectedStates.get(i)){
				addTagList.add(tagList.get(i));
			}
		}
		Gson gsonchild = new Gson();
		String tag = gsonchild.toJson(addTagList);
		LogUtils.e("==="+tag);

		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", userId);
		params.addBodyParameter("userId", cid);
		params.addBodyParameter("tags", tag);
		// Any type other than "1", including a missing extra, is sent as "2".
		params.addBodyParameter("type", "1".equals(type)?"1":"2");
		
		// Builds the tracking label by joining the selected tag names with "+". For example, names
		// A and B give "A+B", and no selection gives an empty string.
		StringBuffer buffer = new StringBuffer();
		for(TagList tagitem:addTagList){
			if(buffer.length()==0){
				buffer.append(tagitem.tagName);
			}else{
				buffer.append("+");
				buffer.append(tagitem.tagName);
			}
		}
		TrackingHelper.initTrackingWithParams(context, "打标签数", buffer.toString());
		
		// The handle is kept so that onDestroy can cancel the request.
		submitHandler = sendPostWithParams(url, params, new AddTagCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1024 marks the tag-picking screen's result. "choosedTag" holds the tags
		// picked there, and "oldSelectState" maps tag names to selection states.
		if(resultCode == RESULT_OK&&requestCode==1024){
			List<TagList> optionalTagList = (List<TagList>) data.getSerializableExtra("choosedTag");
			Map<String, Boolean> mapstr = (Map<String, Boolean>) data.getSerializableExtra("oldSelectState");
				int allTagSize = selectedStates.size();
				// First, each currently selected tag takes the state the other screen reports for
				// its name.
				for(int i=0;i<allTagSize;i++){
					if(selectedStates.get(i)){
						selectedStates.put(i, mapstr.get(tagList.get(i).tagName));
					}
				}
				List<TagList> existTagList = new ArrayList<TagList>();
				// Next, any existing tag whose name matches a returned tag is selected, and the
				// returned copy is collected so it is not added a second time.
				for(int i=0; i<tagList.size();i++){
					for(int j=0;j<optionalTagList.size();j++){
						if(tagList.get(i).tagName.equals(optionalTagList.get(j).tagName)){
							selectedStates.put(i, true);
							existTagList.add(optionalTagList.get(j));
						}
					}
				}
				optionalTagList.removeAll(existTagList);
				
				// The remaining returned tags are appended as new selected positions after the old
				// end. With 3 existing tags and 2 new ones, keys 3 and 4 become true, which keeps
				// the keys aligned with tagList.
				for(int k=0;k<optionalTagList.size();k++){
					selectedStates.put(allTagSize+k, true);
				}
				tagList.addAll(optionalTagList);
				tagAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (loadHandler != null)
			loadHandler.cancel();
		if (submitHandler != null)
			submitHandler.cancel();
	}

}
