/*
 * Supplies the rows of the sales clerk list in ManageSalesClerkActivity, built on the
 * listviewanimations ArrayAdapter so that rows can be dragged. The constructor adds each clerk
 * from the given list to the adapter's items. getView then fills a SalesClerkViewHolder for each
 * row from the clerk at that position. It attaches a SalesClerkClickListener that opens the editor
 * and a SalesClerkLongClickListener. The list passed in is also kept. Its size decides whether
 * rows are filled and which row hides its divider, so it should match the adapter's contents.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import com.lidroid.xutils.util.LogUtils;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

class SalesClerkAdapter extends ArrayAdapter<SalesClerk>{

    /**
     * This list is kept next to the adapter's own items, and getView reads its size rather than
     * the adapter count.
     */
    private List<SalesClerk> clerks;
    final ManageSalesClerkActivity activity;

    SalesClerkAdapter(ManageSalesClerkActivity tmpActivity, List clerks) {
        super();
        this.activity = tmpActivity;
        this.clerks = clerks;
        // Fills the adapter's items from the list passed in. getItem reads from those items.
        addAll(this.clerks);
    }

    @Override
    public int getCount() {
        return super.getCount() ;
    }

    @Override
    public long getItemId(int position) {
        // Each row id comes from the clerk's hashCode, and hasStableIds returns true, so a row
        // keeps the same id while it moves. Two clerks with equal hash codes would share an id.
        return getItem(position).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SalesClerk clerk = getItem(position);
        SalesClerkViewHolder holder;
        // A new row inflates the layout once and caches each child view in a holder stored as the
        // view's tag. A recycled row takes that holder back from the tag.
        if (convertView == null) {
            holder = new SalesClerkViewHolder();
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.manage_sales_clerk_list_item, parent, false);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.clerk_photo);
            holder.nameText = (TextView) convertView.findViewById(R.id.clerk_name);
            holder.serviceCountText = (TextView) convertView.findViewById(R.id.ser_count);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.clerk_type);
            holder.phoneText = (TextView) convertView.findViewById(R.id.clerk_phone);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.clerk_badge);
            holder.commentCountText = (TextView) convertView.findViewById(R.id.clerk_comment);
            holder.verifyStatusText = (TextView) convertView.findViewById(R.id.clerk_verify);
            holder.scoreView = (ScoreView) convertView.findViewById(R.id.clerk_score);
            holder.serviceIcon = (ImageView) convertView.findViewById(R.id.service_icon);
            // The tag is set before the last four views are looked up. This still works because
            // the tag holds the holder object itself, and the remaining fields are filled on that
            // same object.
            convertView.setTag(holder);
            holder.accountText = (TextView) convertView.findViewById(R.id.clerk_account);
            holder.freezeText = (TextView) convertView.findViewById(R.id.clerk_freeze);
            holder.dividerView = convertView.findViewById(R.id.clerk_item_bottom_bar);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.clerk_item_layout);
        } else{
            holder = (SalesClerkViewHolder) convertView.getTag();
        }

        LogUtils.e("size : "+clerks.size());
        if (clerks!=null&&clerks.size()>0){

            SalesClerk clerk2 = getItem(position);
            String avatar = clerk2.getAvatar();
            // The phone text shows the store name from UserPrefs, which is the same for every row,
            // not a value taken from the clerk.
            String phone = UserPrefs.getStoreName();
            String identity = clerk2.getUserType();
            String name = clerk2.getUserName();
            String serviceCount = clerk2.getServiceNum();
            clerk2.getFansNum();
            String account = clerk2.getAccount();
            String freeze = clerk2.getFreeze();

            // Passes the same default avatar drawable for both fallback arguments.
            ImageUtils.displayWithResources(activity.context, holder.avatarView,
                    avatar, R.drawable.default_pic_avatar,
                    R.drawable.default_pic_avatar);

            // Empty or null values are written as "" so that a recycled row does not keep the
            // previous clerk's text. The same pattern is used for phone, account and freeze.
            if (!TextUtils.isEmpty(name)) {
                holder.nameText.setText(name);
            } else {
                holder.nameText.setText("");
            }
            if (!TextUtils.isEmpty(phone)) {
                holder.phoneText.setText(phone);
            } else {
                holder.phoneText.setText("");
            }
            if (!TextUtils.isEmpty(account)) {
                holder.accountText.setText(account);
            } else {
                holder.accountText.setText("");
            }
            if (!TextUtils.isEmpty(freeze)) {
                holder.freezeText.setText(freeze);
            } else {
                holder.freezeText.setText("");
            }
            // User types "1", "2" and "3" each pick their own icon. Any other non-empty value
            // clears the icon.
            if (!TextUtils.isEmpty(identity)) {
                holder.typeIcon.setVisibility(View.VISIBLE);
                if (identity.equals("1")) {
                    holder.typeIcon.setImageResource(R.drawable.mine_boss_auth);
                } else if (identity.equals("2")) {
                    holder.typeIcon.setImageResource(R.drawable.fangke_org_auth);
                } else if (identity.equals("3")) {
                    holder.typeIcon.setImageResource(R.drawable.baidu_org_auth);
                } else {
                    holder.typeIcon.setImageDrawable(null);
                }
            } else {
                holder.typeIcon.setVisibility(View.GONE);
            }
            // The rank is halved for the ScoreView, so a rank of "8" shows as 4.0. A missing rank
            // shows as 3.
            if (StringUtils.isNotEmptyOrNull(clerk2.getUserRank(), true)) {
                holder.scoreView.setRank(Float.parseFloat(clerk2.getUserRank()) / 2);
            } else {
                holder.scoreView.setRank((float) 3);
            }
            // An empty or "0" count hides both the service icon and the count text. Otherwise the
            // count is formatted by NumberFormatUtils and followed by 人.
            if (!TextUtils.isEmpty(serviceCount) && !"0".equals(serviceCount)) {
                holder.serviceIcon.setVisibility(View.VISIBLE);
                holder.serviceCountText.setVisibility(View.VISIBLE);
                holder.serviceCountText.setText(NumberFormatUtils.formatCount(serviceCount) + "人");
            } else {
                holder.serviceIcon.setVisibility(View.GONE);
                holder.serviceCountText.setVisibility(View.GONE);
                holder.serviceCountText.setText("0人");
            }


            // The comment count follows the same rule: empty or "0" hides the text.
            if (!TextUtils.isEmpty(clerk2.commentNum) && !"0".equals(clerk2.commentNum)) {
                holder.commentCountText.setVisibility(View.VISIBLE);
                holder.commentCountText.setText(NumberFormatUtils.formatCount(clerk2.commentNum) + "评");
            } else {
                holder.commentCountText.setVisibility(View.GONE);
            }

            // isVerify values "1" and "3" each show their own status text, and any other value
            // hides it. SalesClerkClickListener also ignores taps on a clerk whose isVerify is
            // "1".
            if ("1".equals(clerk2.getIsVerify())) {
                holder.verifyStatusText.setVisibility(View.VISIBLE);
                holder.verifyStatusText.setText("头像审核中");
            } else if ("3".equals(clerk2.getIsVerify())) {
                holder.verifyStatusText.setVisibility(View.VISIBLE);
                holder.verifyStatusText.setText("头像审核失败");
            } else {
                holder.verifyStatusText.setVisibility(View.GONE);
            }
        }

        // Only the last row hides its bottom divider. With 5 clerks, only position 4 does.
        if (position==(clerks.size()-1)){
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // New listeners are created on every getView call, so a recycled row always points at the
        // clerk it currently shows.
        holder.itemLayout.setOnClickListener(new SalesClerkClickListener(this,clerk));
        holder.itemLayout.setOnLongClickListener(new SalesClerkLongClickListener(this));

        return convertView;
    }

}
