/*
 * Handles the reply to the ID-card lookup. Success disables the photo view, writes a masked ID
 * number and loads the stored photo. Failure hides the top bar and shows an empty view whose retry
 * click repeats the lookup.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.view.View;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class IdCardInfoCallback extends RequestCallBack<String> {
    final BoundIdCardActivity activity;

    IdCardInfoCallback(BoundIdCardActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        this.activity.hideTopBar();
        this.activity.showEmptyViewWithListener(new IdCardRetryClickListener(this));
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            // Disabled before parsing, so a success body turns the image view off even if the
            // later fields are empty.
            this.activity.idImage.setEnabled(false);
            FatherEntity entity = JsonHelper.fromJson(result, FatherEntity.class);
            String accountMsg = entity.getAccount().getIdCode();
            String idUrl = entity.getAccount().getUrl();
            // Mask the middle digits of the ID number
            if ((StringUtils.isNotEmpty(accountMsg)) && (accountMsg.length() > 7)) {
                // Keeps the first six and last two characters: "110101199001011234" becomes
                // "110101****34", and "12345678" becomes "123456****78".
                activity.idInput.setText(accountMsg.substring(0, 6) + "****" + accountMsg.substring(accountMsg.length() - 2, accountMsg.length()));
            }
            else {
                // Values of seven characters or fewer clear the field.
                activity.idInput.setText("");
            }
            // With an empty URL no image is loaded, and the view keeps whatever it showed before.
            if ((StringUtils.isNotEmpty(idUrl))) {
                ImageUtils.displayCached((Context) this.activity.activity, (View) this.activity.idImage, idUrl);
            }
        }

        // Hidden after every success reply, whatever the body reports.
        this.activity.hideTopBar();
    }
}
