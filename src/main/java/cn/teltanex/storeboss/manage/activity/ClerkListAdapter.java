/*
 * Lists sales clerks for DefendFansActivity, filling each recycled row through a StoreInfoHolder
 * kept in the view's tag. A row shows avatar, name, signature, a badge from userType, a service
 * count, online state and rank, and it wires its action icon to ClerkMaintainClickListener. The
 * icon's image and clickability depend on the activity's storeName, which
 * DefendFansRequestCallBack fills with the days value.
 */
package cn.teltanex.storeboss.manage.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

class ClerkListAdapter extends BaseAdapter
{
    final DefendFansActivity activity;
    /**
     * Held as given and read on every call, so getCount and getView see later changes to this
     * list.
     */
    private List<SalesClerk> clerks;

    ClerkListAdapter(DefendFansActivity paramDefendFansActivity, List paramList)
    {
        this.activity = paramDefendFansActivity;
        this.clerks = paramList;
    }

    @Override
    public int getCount()
    {
        return this.clerks.size();
    }

    @Override
    public Object getItem(int paramInt)
    {
        return this.clerks.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // Only a new row inflates the layout and looks up its views. A recycled paramView brings
        // its holder in the tag, so each field below must be set on every pass to clear what the
        // earlier row left.
        if (paramView == null)
        {
            StoreInfoHolder localStoreInfoHolder1 = new StoreInfoHolder();
            paramView = LayoutInflater.from(this.activity.context).inflate(2130903319, paramViewGroup, false);
            localStoreInfoHolder1.avatarView = ((CircleImageView)paramView.findViewById(2131559532));
            localStoreInfoHolder1.nameView = ((TextView)paramView.findViewById(2131559533));
            localStoreInfoHolder1.groupView = ((TextView)paramView.findViewById(2131559537));
            localStoreInfoHolder1.badgeView = ((ImageView)paramView.findViewById(2131559534));
            localStoreInfoHolder1.phoneView = ((TextView)paramView.findViewById(2131559538));
            localStoreInfoHolder1.priceView = ((TextView)paramView.findViewById(2131558668));
            localStoreInfoHolder1.countView = ((TextView)paramView.findViewById(2131559283));
            localStoreInfoHolder1.actionIcon = ((ImageView)paramView.findViewById(2131559539));
            paramView.setTag(localStoreInfoHolder1);
        }
        StoreInfoHolder localStoreInfoHolder2 = (StoreInfoHolder)paramView.getTag();
        LogUtils.e("size : " + this.clerks.size());
        if ((this.clerks != null) && (this.clerks.size() > 0))
        {
            SalesClerk localSalesClerk = this.clerks.get(paramInt);
            String str = localSalesClerk.getAvatar();
            String signature = localSalesClerk.getSignature();
            String userType = localSalesClerk.getUserType();
            String userName = localSalesClerk.getUserName();
            String serviceNum = localSalesClerk.getServiceNum();
            localSalesClerk.getFansNum();
            ImageUtils.displayWithResources(this.activity.context, localStoreInfoHolder2.avatarView, str, 2130837904, 2130837904);
            if (!TextUtils.isEmpty(userName))
                localStoreInfoHolder2.nameView.setText(userName);
            else
                localStoreInfoHolder2.nameView.setText("");
            if (!TextUtils.isEmpty(signature))
                localStoreInfoHolder2.phoneView.setText(signature);
            else
                localStoreInfoHolder2.phoneView.setText("");
            // When userType is non-empty but neither "1" nor "2", the badge is shown with whatever
            // image it already held.
            if (!TextUtils.isEmpty(userType))
            {
                localStoreInfoHolder2.badgeView.setVisibility(0);
                if (userType.equals("1"))
                    localStoreInfoHolder2.badgeView.setImageResource(2130837932);
                else if (userType.equals("2"))
                    localStoreInfoHolder2.badgeView.setImageResource(2130837929);
            }
            else
            {
                localStoreInfoHolder2.badgeView.setVisibility(8);
            }
            // The formatted service count is followed by 人, and an empty value shows 0人.
            if (!TextUtils.isEmpty(serviceNum))
                localStoreInfoHolder2.groupView.setText(NumberFormatUtils.formatCount(serviceNum) + "人");
            else
                localStoreInfoHolder2.groupView.setText("0人");
            // onLine "1" shows the online label in blue; any other value, null included, shows the
            // offline label in grey.
            if ("1".equals(localSalesClerk.onLine))
            {
                localStoreInfoHolder2.priceView.setText("[在线]");
                localStoreInfoHolder2.priceView.setTextColor(Color.parseColor("#2cadf0"));
            }
            else
            {
                localStoreInfoHolder2.priceView.setText("[离线]");
                localStoreInfoHolder2.priceView.setTextColor(Color.parseColor("#999999"));
            }
            // The rank line is shown only when the rank passes isNotEmptyOrNull and is hidden
            // otherwise.
            if (StringUtils.isNotEmptyOrNull(localSalesClerk.getUserRank(), true))
            {
                localStoreInfoHolder2.countView.setVisibility(0);
                localStoreInfoHolder2.countView.setText("好评度:" + localSalesClerk.getUserRank());
            }
            else
            {
                localStoreInfoHolder2.countView.setVisibility(8);
            }
            // A new listener is attached on every bind with this row's clerk and holder, so a
            // recycled row never acts on its earlier clerk.
            localStoreInfoHolder2.actionIcon.setOnClickListener(new ClerkMaintainClickListener(this, localSalesClerk, localStoreInfoHolder2));
        }
        // When storeName parses above zero, e.g. "3", the icon gets the first image and is made
        // unclickable; "0" gives the other image and makes it clickable. setClickable runs after
        // setOnClickListener because that call makes the view clickable again. An empty storeName
        // leaves the icon as the last bind set it.
        if (!TextUtils.isEmpty(this.activity.storeName))
        {
            if (Integer.parseInt(this.activity.storeName) > 0)
            {
                localStoreInfoHolder2.actionIcon.setImageResource(2130837783);
                localStoreInfoHolder2.actionIcon.setClickable(false);
            }
            else
            {
                localStoreInfoHolder2.actionIcon.setImageResource(2130837784);
                localStoreInfoHolder2.actionIcon.setClickable(true);
            }
        }
        return paramView;
    }
}
