/*
 * Retry action for the empty view that LoadCertsCallback shows after a network failure; a click
 * reloads the certificates.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class RetryLoadCertsClickListener implements View.OnClickListener {
    final LoadCertsCallback owner;

    RetryLoadCertsClickListener(LoadCertsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadCerts();
    }
}
