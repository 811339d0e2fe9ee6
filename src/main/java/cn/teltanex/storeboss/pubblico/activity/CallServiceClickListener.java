/*
 * Click listener for a CutMainActivity that starts a phone call to a fixed service number through
 * IntentNavigator, using that activity's context field.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CallServiceClickListener implements View.OnClickListener{
    final CutMainActivity activity;
    CallServiceClickListener(CutMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        IntentNavigator.callPhone(activity.context, "4000000000");
    }

}
