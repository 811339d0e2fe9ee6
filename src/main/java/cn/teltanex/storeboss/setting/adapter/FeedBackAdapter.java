/*
 * Feeds feedback records into a list view, one row per record, showing title, date and a
 * reply-status label. Rows are inflated once and reused through a FeedbackViewHolder kept in the
 * view tag, so getView only rebinds text and colour. The list is held by reference, so a caller
 * that changes it must call notifyDataSetChanged.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.setting.entity.FeedbackList;

import java.util.List;

/**
 * 意见反馈列表适配器
 */
public class FeedBackAdapter extends BaseAdapter {

    private Context                     context;                //上下文对象
    /**
     * Shared with the caller rather than copied, and must be non-null because getCount calls size
     * on it.
     */
    private List<FeedbackList>          feedbackList;           //反馈列表
    
    public FeedBackAdapter(Context context, List<FeedbackList> feedbackList){
        this.context = context;
        this.feedbackList = feedbackList;
    }
    
    @Override
    public int getCount() {
        return feedbackList.size();
    }

    @Override
    public FeedbackList getItem(int position) {
        return feedbackList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackViewHolder holder;
        if (convertView == null) {
            holder = new FeedbackViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_feedback, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.replyStatusView = (TextView) convertView.findViewById(R.id.reply_status);
            // Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (FeedbackViewHolder) convertView.getTag();
        }
        
        FeedbackList entity = feedbackList.get(position);
        holder.dateView.setText(entity.date);
        holder.titleView.setText(entity.title);

        // Only the exact string "1" counts as replied; an empty string or any other value shows
        // the unreplied label in red.
        if ("1".equals(entity.isReply)) {
            holder.replyStatusView.setText("已回复");
            holder.replyStatusView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.replyStatusView.setText("未回复");
            holder.replyStatusView.setTextColor(Color.parseColor("#f25b59"));
        }

        return convertView;
    }

}
