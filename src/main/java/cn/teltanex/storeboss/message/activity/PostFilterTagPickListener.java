/*
 * Opens SearchTagActivity on a click, passing along the tags checked in the TagListAdapter, unless
 * too many are checked. The result comes back to parent.activity under request code 1024.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.entity.TagList;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 进入标签选择页面按钮点击事件监听
 */
class PostFilterTagPickListener implements View.OnClickListener {
        final TagListAdapter parent;
        
        PostFilterTagPickListener(TagListAdapter parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                List<TagList> selected = new ArrayList<TagList>();
                int count = 0;
                int weidian = 0;
                // checkedStates and tagList are read by the same index, so checkedStates must not
                // be longer than tagList or get(i) throws.
                for (int i = 0; i < parent.checkedStates.size(); i++) {
                        if (parent.checkedStates.get(i)) {
                                selected.add(parent.tagList.get(i));
                                count++;
                        } else {
                                weidian++;
                        }
                }
                // Fourteen or more checked tags block the picker: 13 checked opens it, while 14
                // shows the toast and sends nothing.
                if (count >= 14) {
                        ToastUtils.showShort("标签最多勾选14个");
                } else {
                        Intent intent = new Intent();
                        intent.putExtra("choosedTag", (Serializable) selected);
                        intent.setClass(parent.activity.activity, SearchTagActivity.class);
                        parent.activity.startActivityForResult(intent, 1024);
                }
                
        }
}
