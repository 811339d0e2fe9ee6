/*
 * Builds the result for whoever opened SearchTagActivity, then finishes it. The current selection
 * is split against chosenTags. New picks go back under choosedTag, and whether each chosenTags
 * entry is still selected goes back as a name-to-boolean map under oldSelectState.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.entity.TagList;

import com.lidroid.xutils.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SearchTagDoneListener implements View.OnClickListener {
        final SearchTagActivity activity;
        
        SearchTagDoneListener(SearchTagActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onClick(View v) {
                Intent intent = new Intent();
                List<TagList> tagLeast = new ArrayList<TagList>();
                // contains uses equals, so a tag counts as new only if no equal TagList is in
                // chosenTags. Example: chosen [A, B] and selected [B, C] give tagLeast [C] and
                // allTag {A=false, B=true}.
                for (int i = 0; i < activity.selectedTags.size(); i++) {
                        if (!activity.chosenTags.contains(activity.selectedTags.get(i))) {
                                tagLeast.add(activity.selectedTags.get(i));
                        }
                        
                }
                HashMap<String, Boolean> allTag = new HashMap<String, Boolean>();
                // Keys are tag names, so if two chosen tags share a name, only the last one's
                // state is kept.
                for (int i = 0; i < activity.chosenTags.size(); i++) {
                        if (activity.selectedTags.contains(activity.chosenTags.get(i))) {
                                allTag.put(activity.chosenTags.get(i).tagName, true);
                        } else {
                                allTag.put(activity.chosenTags.get(i).tagName, false);
                        }
                }
                LogUtils.e("==" + tagLeast);
                intent.putExtra("choosedTag", (Serializable) tagLeast);
                intent.putExtra("oldSelectState", (Serializable) allTag);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
        }
}
