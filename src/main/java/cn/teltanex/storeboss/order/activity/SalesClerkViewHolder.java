/*
 * Holds the nine views of one clerk row, so SalesClerkAdapter looks them up only once per inflated
 * view.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

// 销售店员列表项缓存
class SalesClerkViewHolder {
    // 头像
    CircleImageView avatarView;
    // 姓名
    TextView nameView;
    // 服务人数
    TextView serviceNumView;
    // 订单数
    TextView orderNumView;
    // 用户类型图标
    ImageView userTypeIcon;
    // 个性签名
    TextView signatureView;
    /**
     * Online status icon: hidden for online clerks, and showing the offline image otherwise.
     */
    ImageView onlineIcon;
    //柜员等级
    TextView rankView;
    /**
     * Shown and hidden together with rankView.
     */
    ImageView rankIcon;
}
