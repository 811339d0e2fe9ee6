/*
 * An EditText with a helper that puts a drawable at its right end.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Code input of TestEditActivity: an EditText that can show an icon at its right end.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconResource(int resId) {
        // This also clears any left, top and bottom drawables. Passing 0 as resId removes the
        // right icon.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }
}
