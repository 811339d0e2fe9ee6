/*
 * Lists PostComment entries for PostShieldActivity; each row shows avatar, nickname and a labelled
 * date, plus a cancel button. Rows are recycled through a holder kept as the view tag. Each bind
 * attaches a fresh ShieldCancelClickListener carrying this adapter and the row's comment. The
 * activity serves as the inflater source and as the context for image loading.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.activity.PostShieldActivity;
import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShieldPostAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this list with the caller's, so the adapter reads that list
     * directly.
     */
    private List<PostComment> commentList = new ArrayList<PostComment>();
    PostShieldActivity context;

    public ShieldPostAdapter(PostShieldActivity context, List<PostComment> commentList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        this.commentList = commentList;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShieldPostViewHolder holder;
        PostComment comment = commentList.get(position);
        if (convertView == null) {
            // First use of a row: inflate once and cache the avatar, name, date text and cancel
            // button in the holder.
            holder = new ShieldPostViewHolder(this);
            convertView = layoutInflater.inflate(R.layout.post_shield_item, null);
            holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.post_shield_avatar_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.post_shield_name_text);
            holder.contentText = (TextView) convertView.findViewById(R.id.post_shield_time_text);
            holder.cancelButton = (Button) convertView.findViewById(R.id.post_shield_cancel_btn);

            if (convertView == null) {
                convertView = new View(context);
                return convertView;
            } else {
                convertView.setTag(holder);
            }

        } else {
            holder = (ShieldPostViewHolder) convertView.getTag();

        }
        ImageUtils.displayWithResources(context, holder.avatarImage, comment.getAvatar(), R.drawable.ic_avatar, R.drawable.ic_avatar);
        holder.nameText.setText(comment.getNickname());
        // The date follows a fixed label and two spaces.
        holder.contentText.setText("最后发帖  "+comment.getDate());
        // A new listener per bind keeps the cancel button tied to the comment now shown in the
        // recycled row.
        holder.cancelButton.setOnClickListener(new ShieldCancelClickListener(this, comment));

        return convertView;
    }
}
