/*
 * Handles a tap on the about-us call entry by asking IntentNavigator to place a call to a fixed
 * service number, using the activity's context.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Context;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class AboutUsCallClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    AboutUsCallClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IntentNavigator.callPhone((Context) activity.context, "400-000-0000");
    }

}
