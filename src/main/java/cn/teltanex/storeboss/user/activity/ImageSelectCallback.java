/*
 * Starts an upload of the file picked in the photo picker: uploadBusinessLicense when
 * photoSlotIndex is 0, and uploadGspCert for any other index.
 */
package cn.teltanex.storeboss.user.activity;

import java.io.File;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

class ImageSelectCallback implements FileCallback {
    ImageSelectCallback(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onFileReceived(File filePath) {
        if (activity.photoSlotIndex == 0) {
            activity.uploadBusinessLicense(filePath);
        } else {
            activity.uploadGspCert(filePath);
        }
    }
}
