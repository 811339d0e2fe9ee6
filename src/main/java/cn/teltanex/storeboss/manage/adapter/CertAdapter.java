/*
 * Binds a list of VerifyingCerts to rows that show a name, an image and a status area, and picks
 * which status views appear from each item's state and slot strings. getView inflates item_cert
 * only when no recycled view is given and caches its children in a CertViewHolder tag. It then
 * wires click listeners that either pass the row's position and item to the CertOperationCallback
 * set through setOperation, or open a single-image preview. Call setOperation before the user can
 * tap an action icon or image that still carries a callback listener.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.VerifyingCerts;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

/**
 * 资质列表Adapter
 */
public class CertAdapter extends BaseAdapter {

    Context context;
    private List<VerifyingCerts> certData;

    /**
     * CertPrimaryClickListener and CertSecondaryClickListener read this field when clicked, not
     * when bound, so replacing it also affects rows already on screen.
     */
    CertOperationCallback operation;
    public void setOperation(CertOperationCallback callback){
        operation = callback;
    }

    /**
     * The list is kept by reference, so the adapter sees later changes to it once the owner
     * refreshes the list view.
     */
    public CertAdapter(Context context,List<VerifyingCerts> data){
        this.context = context;
        this.certData = data;
    }

    @Override
    public int getCount() {
        return certData.size();
    }

    @Override
    public VerifyingCerts getItem(int position) {
        return certData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CertViewHolder holder;
        if (convertView == null){
            holder = new CertViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_cert, null);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_cert_name);
            holder.certImage = (ImageView) convertView.findViewById(R.id.img_cert);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_status);
            holder.statusText = (TextView) convertView.findViewById(R.id.state);
            holder.slotText = (TextView) convertView.findViewById(R.id.tv_slot);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_status);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.img_action);

            convertView.setTag(holder);
        } else {
            holder = (CertViewHolder) convertView.getTag();
        }

        final VerifyingCerts certs = certData.get(position);
        holder.nameText.setText(certs.name);
        ImageUtils.displayWithPlaceholders(context,holder.certImage,certs.img,
                R.drawable.cert_default_loading,R.drawable.cert_default_failed,R.drawable.default_system_picture_white);

        // Every bind first gives the action icon the callback listener and the image the
        // secondary-action listener. The switch below then replaces them for states "1" and "0",
        // so this order must stay.
        holder.actionIcon.setOnClickListener(new CertPrimaryClickListener(this, position, certs));
        holder.certImage.setOnClickListener(new CertSecondaryClickListener(this, position, certs));

        // A null state throws NullPointerException in this string switch, and any value other than
        // "0" to "4" changes no view here.
        switch (certs.state) {
            case "1":
                holder.statusText.setVisibility(View.GONE); //隐藏状态文字
                holder.statusIcon.setImageResource(R.drawable.appoint_icon_ok);
                holder.statusIcon.setVisibility(View.VISIBLE);    //显示状态图标
                holder.slotText.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.GONE);   //隐藏操作按钮
                holder.actionIcon.setOnClickListener(null);
                // In state "1" the row drops the action listener, and tapping the image opens the
                // preview instead of calling onCertSecondaryAction.
                holder.certImage.setOnClickListener(new CertPreviewTapListener(this, certs));
                break;

            case "0":   // 审核中
                holder.statusText.setText("审核中");
                holder.statusText.setVisibility(View.VISIBLE);  //显示状态文字
                holder.statusIcon.setVisibility(View.GONE); //隐藏状态图标
                holder.slotText.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.GONE);   //隐藏操作按钮
                holder.actionIcon.setOnClickListener(null);
                // As in state "1", the image opens the preview here rather than reaching the
                // callback.
                holder.certImage.setOnClickListener(new CertPreviewClickListener(this, certs));
                break;

            // States "2", "3" and "4" keep both callback listeners set above. They differ only in
            // which of the status icon, status text, slot text and action icon are visible.
            case "2":
                holder.statusText.setVisibility(View.GONE); //隐藏状态文字
                holder.statusIcon.setImageResource(R.drawable.appoint_icon_stay);
                holder.statusIcon.setVisibility(View.VISIBLE); //显示状态图标
                holder.slotText.setVisibility(View.VISIBLE);   //显示槽位文字
                holder.actionIcon.setVisibility(View.VISIBLE); //显示操作按钮
                break;

            case "3":   // 待提交
                holder.statusText.setText("待提交");
                holder.statusText.setVisibility(View.VISIBLE);  //显示状态文字
                holder.statusIcon.setVisibility(View.GONE); //隐藏状态图标
                holder.slotText.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.VISIBLE); //显示操作按钮
                break;

            case "4":
                holder.statusText.setVisibility(View.GONE); //隐藏状态文字
                holder.statusIcon.setVisibility(View.GONE); //隐藏状态图标
                holder.slotText.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.VISIBLE); //显示操作按钮
                break;
            default:
                break;
        }

        // This runs after the switch, so it overrides it: slot "1", "2" or "3" hides the action
        // icon in any state. For example, state "3" with slot "2" shows "待提交" but no action icon.
        if ("1".equals(certs.slot) || "2".equals(certs.slot) || "3".equals(certs.slot)) {
            holder.actionIcon.setVisibility(View.GONE);   //隐藏操作按钮
        }

        return convertView;
    }
}
