/*
 * Click handler that asks IntentNavigator to place a phone call to the fixed number below, using
 * the ID-card screen's context.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class IdCardCallServiceListener implements View.OnClickListener {
    final BoundIdCardActivity activity;

    IdCardCallServiceListener(BoundIdCardActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onClick(View view)
    {
        IntentNavigator.callPhone((Context) this.activity.context, "4000000000");
    }
}
