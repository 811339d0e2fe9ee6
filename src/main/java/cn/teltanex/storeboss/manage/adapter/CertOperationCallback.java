/*
 * Receives a cert row's position and item when CertAdapter forwards a tap on that row's action
 * icon or image.
 */
package cn.teltanex.storeboss.manage.adapter;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;

/**
 * 资质操作回调接口
 */
public interface CertOperationCallback {

    public void onCertAction(int position, VerifyingCerts certs);

    public void onCertSecondaryAction(int position, VerifyingCerts certs);
}
