/*
 * On each tap, opens a new NumberInputDialog. limitView supplies the allowed range and resultView
 * receives the confirmed number; AddAndSubView.setup may pass the same view for both.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.view.View;

/*package*/
class NumberInputClickListener implements View.OnClickListener {
    final Context context;
    final AddAndSubView limitView;
    final AddAndSubView resultView;

    NumberInputClickListener(Context context, AddAndSubView limitView, AddAndSubView resultView) {
        this.context = context;
        this.limitView = limitView;
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        new NumberInputDialog(context, limitView, resultView).show();
    }
}
