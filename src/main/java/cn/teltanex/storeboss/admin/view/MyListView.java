/*
 * Lets a list be measured under a height cap. When listViewHeight is 0 or more, onMeasure swaps
 * the parent's height spec for an AT_MOST spec of that many pixels. When it is -1 or less, the
 * parent's spec passes through unchanged.
 */
package cn.teltanex.storeboss.admin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    private int listViewHeight;
    
    public int getListViewHeight() {
        return listViewHeight;
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The field starts at 0, so until the setter is called the height is capped at AT_MOST 0.
        int expandSpec = listViewHeight > -1? MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
