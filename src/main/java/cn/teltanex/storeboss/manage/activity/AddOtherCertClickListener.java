/*
 * Appends a blank certificate slot to the qualification list and hides the add footer once the
 * list holds eight entries.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;

class AddOtherCertClickListener implements View.OnClickListener {
    final StoreQualificationActivity activity;

    AddOtherCertClickListener(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VerifyingCerts cert = new VerifyingCerts();
        cert.setName("其他相关证书");
        // State "4" is also the state LoadCertsCallback gives to loaded certificates that have no
        // image.
        cert.setState("4");
        // The new slot number is one more than the last entry's slot. For example, a last slot of
        // "5" gives "6". This needs certs to be non-empty and its last slot to be numeric.
        cert.setSlot(String.valueOf(Integer.parseInt(activity.certs.get(activity.certs.size() - 1).slot) + 1));
        activity.certs.add(cert);
        activity.certAdapter.notifyDataSetChanged();
        if (activity.certs.size() >= 8) {
            activity.certList.removeFooterView(activity.addFooter);
        }
    }
}
