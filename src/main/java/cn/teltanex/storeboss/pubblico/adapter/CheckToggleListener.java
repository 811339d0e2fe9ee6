/*
 * Click handler for a grid thumbnail: the image's tag holds its cell's CheckBox, and toggling it
 * fires CheckedChangeListener, which applies the selection rules.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.lidroid.xutils.util.LogUtils;

class CheckToggleListener implements android.view.View.OnClickListener {
    final PhotoGridAdapter adapter;

    CheckToggleListener(PhotoGridAdapter photogridadapter) {
        adapter = photogridadapter;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkbox = (CheckBox)view.getTag();
        checkbox.toggle();
        LogUtils.e(view.getTag()==null?"找不到啊":view.getTag().getClass().getName());
    }
}
