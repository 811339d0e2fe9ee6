/*
 * Handles the response to a tag search started from the search field. A success with at least one
 * tag replaces searchResults, installs a fresh TagSuggestionAdapter over that list and shows the
 * results. Codes "7" and "1" hide the results and show the selected-tag container. A network
 * failure only hides the results.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.TagListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SearchTagSearchCallback extends RequestCallBack<String> {
        final SearchTagActivity activity;
        
        SearchTagSearchCallback(SearchTagActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                if (JsonHelper.isSuccess(result)) {
                        TagListData bean = JsonHelper.fromJson(result, TagListData.class);
                        // An empty or null tag list changes nothing, so the previous results and
                        // their visibility stay on screen.
                        if (bean.tagList != null && bean.tagList.size() > 0) {
                                activity.searchResults.clear();
                                activity.searchResults.addAll(bean.tagList);
                                // A new adapter is built on each success instead of notifying the
                                // old one, and it wraps the searchResults list that was just
                                // refilled.
                                activity.resultAdapter = new TagSuggestionAdapter(activity, activity.searchResults);
                                activity.resultList.setAdapter(activity.resultAdapter);
                                activity.resultList.setVisibility(View.VISIBLE);
                        }
                } else {
                        if (JsonHelper.getCode(result).equals("7")) {
                                activity.resultList.setVisibility(View.GONE);
                                activity.selectedContainer.setVisibility(View.VISIBLE);
                        } else if (JsonHelper.getCode(result).equals("1")) {
                                activity.resultList.setVisibility(View.GONE);
                                activity.selectedContainer.setVisibility(View.VISIBLE);
                        }
                }
        }
        
        @Override
        public void onFailure(HttpException error, String msg) {
                activity.resultList.setVisibility(View.GONE);
        }
}
