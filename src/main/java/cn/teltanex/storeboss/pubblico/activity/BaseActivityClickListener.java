/*
 * Click listener tied to a BaseActivity, keeping the activity reference it receives at
 * construction.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener{
    final BaseActivity activity;
    BaseActivityClickListener(BaseActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {

    }

}
