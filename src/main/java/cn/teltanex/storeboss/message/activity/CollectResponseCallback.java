/*
 * Applies the server's answer to a collect or uncollect request to the post detail screen. On code
 * "0" it flips the isDigg flag, swaps the icon and moves the shown count by one, then posts a
 * PostListRefreshEvent so list screens reload. Code "6" only reports that the post was deleted.
 * The loading dialog is dismissed on every outcome.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

class CollectResponseCallback extends RequestCallBack<String> {
    CollectResponseCallback(PostDetailActivity activity, String string) {
      this.activity = activity;
      this.collectFlag = string;
    }

    final PostDetailActivity activity;
    /**
     * Holds the requested action: "1" means collect, and any other value is handled as uncollect.
     */
    final String collectFlag;
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
      if (JsonHelper.getCode(
        responseInfo.result).equals("0")) {
        if (collectFlag.equals("1")) {
          ToastUtils.showShort("收藏成功");
          activity.detailEntity.getFeedDetail().setIsDigg("1");
          activity.diggIcon.setImageDrawable(
            activity.context.getResources().getDrawable(2130837907));
          // The count is read back from the view, so its text must be a whole number: "4" becomes
          // "5", and text that is not numeric makes parseInt throw.
          activity.diggCountView.setText(
            "" + (Integer.parseInt(activity.diggCountView.getText().toString()) + 1));
        }
        else
        {
          ToastUtils.showShort("取消收藏成功");
          activity.detailEntity.getFeedDetail().setIsDigg("0");
          activity.diggIcon.setImageDrawable(
            activity.context.getResources().getDrawable(2130837906));

          activity.diggCountView.setText(
            "" + (Integer.parseInt(activity.diggCountView.getText().toString()) - 1));
        }

        EventBus.getDefault().post(
          new PostListRefreshEvent(-1, ""));
      }
      else if (JsonHelper.getCode(responseInfo.result).equals("6"))
      {
        ToastUtils.showShort("该帖子已被删除");
      }

      LoadingDialog.dismissInstance();
    }

    @Override
    public void onFailure(HttpException httpException, String str)
    {
      ToastUtils.showShort("网络错误");
      LoadingDialog.dismissInstance();
    }
  }
