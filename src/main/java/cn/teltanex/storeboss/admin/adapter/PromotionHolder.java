/*
 * Caches the views of one promotion row so PromotionAdapter.getView can rebind a recycled row
 * without looking its views up again.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class PromotionHolder {

    PromotionHolder(PromotionAdapter adapter) {
        this.adapter = adapter;
    }

    final PromotionAdapter adapter;

    TextView typeName;

    TextView title;

    TextView subtitle;

    TextView startTime;

    TextView endTime;

    View limitLabel;

    View limitDetail;

    View stockLabel;

    CheckBox limitCheckBox;

    CheckBox enabledCheckBox;
}
