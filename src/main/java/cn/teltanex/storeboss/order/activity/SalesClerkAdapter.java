/*
 * List adapter for the sales clerk picker in DistributeOrderActivity. The constructor keeps the
 * given list and also hands its items to the base ArrayAdapter. getView reads rows through
 * getItem, and uses the kept list only for its size check. Each row reuses a SalesClerkViewHolder
 * stored as the view's tag. Within the bind block every view is set on every call, using empty
 * text, zero counts or hidden icons as fallbacks, so a recycled row shows only the current clerk.
 */
package cn.teltanex.storeboss.order.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import com.lidroid.xutils.util.LogUtils;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

/**
 * 销售柜员列表适配器
 */
class SalesClerkAdapter extends ArrayAdapter<SalesClerk> {

    final DistributeOrderActivity activity;
    /**
     * The same list object the caller passed in; getView tests its size before binding.
     */
    private List<SalesClerk> clerks;

    /**
     * storeList is a raw List whose elements are read back as SalesClerk through getItem; addAll
     * gives them to the base adapter, which drives getCount and getItem.
     */
    SalesClerkAdapter(DistributeOrderActivity activity, List storeList) {
        this.activity = activity;
        this.clerks = storeList;
        addAll(this.clerks);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its item's hashCode, and hasStableIds reports true, so the list view
        // keys rows by that value.
        return getItem(position).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        SalesClerkViewHolder viewHolder;
        // Only a freshly inflated row looks up its nine views; a recycled row gets its holder back
        // from the tag.
        if (view == null) {
            viewHolder = new SalesClerkViewHolder();
            view = LayoutInflater.from(activity.context).inflate(R.layout.item_sales_clerk, viewgroup, false);
            viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.head_img);
            viewHolder.nameView = (TextView) view.findViewById(R.id.txt_store_name);
            viewHolder.serviceNumView = (TextView) view.findViewById(R.id.txt_look_count);
            viewHolder.orderNumView = (TextView) view.findViewById(R.id.txt_order_count);
            viewHolder.userTypeIcon = (ImageView) view.findViewById(R.id.iv_user_identity);
            viewHolder.signatureView = (TextView) view.findViewById(R.id.txt_marker);
            viewHolder.onlineIcon = (ImageView) view.findViewById(R.id.ivStatus);
            viewHolder.rankView = (TextView) view.findViewById(R.id.tvUserRank);
            viewHolder.rankIcon = (ImageView) view.findViewById(R.id.ivUserRank);
            view.setTag(viewHolder);
        }
        // 获取holder
        viewHolder = (SalesClerkViewHolder) view.getTag();
        LogUtils.e("size : " + clerks.size());
        // When the kept list is empty, the row is returned without binding any clerk data.
        if (clerks != null && clerks.size() > 0) {
            SalesClerk clerk = getItem(i);
            // 数据
            String avatar = clerk.getAvatar();
            String signature = clerk.getSignature();
            String userType = clerk.getUserType();
            String userName = clerk.getUserName();
            String serviceNum = clerk.getServiceNum();

            // 设置头像
            ImageUtils.displayWithResources(activity.context, viewHolder.avatarView, avatar,
                    R.drawable.head_default, R.drawable.head_default);

            // 姓名
            if (!TextUtils.isEmpty(userName)) {
                // Name and signature fall back to empty text, so a recycled row does not keep the
                // last clerk's values.
                viewHolder.nameView.setText(userName);
            } else
                viewHolder.nameView.setText("");
            // 个性签名
            if (!TextUtils.isEmpty(signature)) {

                viewHolder.signatureView.setText(signature);
            } else
                viewHolder.signatureView.setText("");

            // 用户类型
            if (!TextUtils.isEmpty(userType)) {
                // Types 1 and 2 each show an icon; other values, including an empty type, set
                // the icon GONE.
                if (userType.equals("1")) {
                    viewHolder.userTypeIcon.setVisibility(View.VISIBLE);
                    viewHolder.userTypeIcon
                            .setImageResource(R.drawable.user_identity_big_2);

                } else if (userType.equals("2")) {
                    viewHolder.userTypeIcon.setVisibility(View.VISIBLE);
                    viewHolder.userTypeIcon
                            .setImageResource(R.drawable.user_identity_big_3);
                } else
                    viewHolder.userTypeIcon.setVisibility(View.GONE);
            } else
                viewHolder.userTypeIcon.setVisibility(View.GONE);

            // 服务人数
            if (!TextUtils.isEmpty(serviceNum)) {
                // The formatted count gets 人 appended; an empty count shows 0人.
                viewHolder.serviceNumView.setText(NumberFormatUtils.formatCount(serviceNum) + "人");
            } else
                viewHolder.serviceNumView.setText("0人");

            // 订单数
            if (!TextUtils.isEmpty(clerk.getOrderNum())) {
                // The text comes from getOrderNum(); an empty or null order count shows 0订单.
                viewHolder.orderNumView.setText(NumberFormatUtils.formatCount(clerk.getOrderNum()) + "订单");
            } else
                viewHolder.orderNumView.setText("0订单");
            String onLine = clerk.onLine;
            // The comparison is written on the literal, so a null onLine takes the else branch.
            // Only "1" hides the icon, and every other value shows the offline image.
            if ("1".equals(onLine)) {
                viewHolder.onlineIcon.setVisibility(View.GONE);
                viewHolder.onlineIcon.setImageResource(R.drawable.list_sale_online);

            } else {
                viewHolder.onlineIcon.setVisibility(View.VISIBLE);
                viewHolder.onlineIcon.setImageResource(R.drawable.list_sale_offline);
            }
            //柜员等级显示
            if (StringUtils.isNotEmptyOrNull(clerk.getUserRank(), true)) {
                // Rank text and icon are shown or hidden together, depending on whether a rank is
                // present.
                viewHolder.rankView.setVisibility(View.VISIBLE);
                viewHolder.rankIcon.setVisibility(View.VISIBLE);
                viewHolder.rankView.setText(clerk.getUserRank());
            } else {
                viewHolder.rankView.setVisibility(View.GONE);
                viewHolder.rankIcon.setVisibility(View.GONE);
            }
        }

        return view;
    }

}
