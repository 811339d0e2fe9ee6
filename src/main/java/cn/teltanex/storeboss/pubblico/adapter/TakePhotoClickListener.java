/*
 * Click handler for the camera cell: when a nonzero limit is already reached it only shows a
 * toast; otherwise it asks the adapter to take a photo into the app's data directory, or warns
 * when no directory is available.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.io.File;

class TakePhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;

    TakePhotoClickListener(PhotoGridAdapter photogridadapter) {
        adapter = photogridadapter;
    }

    @Override
    public void onClick(View view) {
        if(adapter.selectedPhoto.size()==adapter.maxSize&&adapter.maxSize!=0){
            ToastUtils.showShort("已经选择了"+adapter.maxSize+"张图片");
        }else {
            String s = StorageUtils.getDataDir();
            if (s != null) {
                adapter.takePhoto(new File(s));
            } else {
                ToastUtils.showShort("SD卡不存在,请先安装SD卡");
            }
        }
    }
}
