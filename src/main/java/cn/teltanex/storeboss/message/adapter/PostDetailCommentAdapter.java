/*
 * Lists a post's comments; each item's viewType string picks the layout. "0" gives a one-pixel
 * divider with nothing bound, and "1" gives a comment row with avatar, name, time and text.
 * getItemViewType and getViewTypeCount tell the list view which rows may be recycled into each
 * other. getView colours both names in a "name, reply word, target:" prefix when the comment
 * addresses another user. addData appends and refreshes, while clearData only empties the list.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PostDetailCommentAdapter extends BaseAdapter {
    public static final int TYPE_ONE_PIX = 0;
    public static final int TYPE_NORMAL = 1;
    Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this list with the caller's, so addData and clearData change the
     * caller's list as well.
     */
    private List<PostComment> commentList = new ArrayList<PostComment>();

    public PostDetailCommentAdapter(Context context, List<PostComment> commentList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        this.commentList = commentList;
    }

    /**
     * Appends after the existing comments and redraws the list.
     */
    public void addData(Collection<PostComment> datas) {
        commentList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, this does not call notifyDataSetChanged, so the caller has to refresh the
     * view afterwards.
     */
    public void clearData() {
        commentList.clear();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PostCommentViewHolder holder;
        PostComment comment = commentList.get(position);
        if (convertView == null) {
            holder = new PostCommentViewHolder(this);
            // The layout is chosen from this comment's type. A row inflated here is reused only
            // for comments of the same type, as reported by getItemViewType.
            convertView = createViewByType(comment);

            // Type "0" rows need no child views. Only type "1" fills the holder, so other types
            // get the comment layout with empty holder fields and nothing bound.
            switch (comment.getViewType()) {
                case "0":

                    break;
                case "1":
                    holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.post_detail_comment_avatar_image);
                    holder.nameText = (TextView) convertView.findViewById(R.id.post_detail_comment_name_text);
                    holder.contentText = (TextView) convertView.findViewById(R.id.post_detail_comment_content_text);
                    holder.timeText = (TextView) convertView.findViewById(R.id.post_detail_comment_time_text);
                    holder.divider = (View) convertView.findViewById(R.id.post_detail_comment_divider);


                    break;
            }

            if (convertView == null) {
                convertView = new View(context);
                return convertView;
            } else {
                convertView.setTag(holder);
            }

        } else {
            holder = (PostCommentViewHolder) convertView.getTag();

        }
        switch (comment.getViewType()) {
            case "0":

                break;
            case "1":
                // Field names do not match the layout ids: contentText shows the time and timeText
                // shows the comment body.
                ImageUtils.displayWithResources(context, holder.avatarImage, comment.getAvatar(), R.drawable.ic_avatar, R.drawable.ic_avatar);
                holder.nameText.setText(comment.getNickname());
                holder.contentText.setText(comment.getTime());


                // A non-empty target uid marks a reply. The text is name, the two-character reply
                // word, the target name, a colon and the content, and the spans colour only the
                // two names. For two-character names, the first span covers 0 to 2 and the second
                // 4 to 6, skipping the reply word at 2 to 4.
                if (!comment.getToUid().equals("")){

                    String name = comment.getNickname();
                    String toName = comment.getUserName();

                    String string = name + "回复" + toName + ":" + comment.getContent();

                    Spannable spannable = new SpannableStringBuilder(string);
                    // Both spans use the same colour but need separate objects, because setting
                    // one span object again only moves it to the new range.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2cadf0"));
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2cadf0")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(foregroundColorSpan, name.length()+2, name.length()+toName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.timeText.setText(spannable);
                }else {
                    holder.timeText.setText(comment.getContent());
                }

                // The long-press listener also receives the holder; the divider and the text each
                // get a reply listener bound to this comment.
                holder.timeText.setOnLongClickListener(new CommentLongClickListener(this , holder, comment));
                holder.divider.setOnClickListener(new ReplyCommentClickListener(this, comment));
                holder.timeText.setOnClickListener(new ReplyCommentTextClickListener(this, comment));
                break;
        }


        return convertView;
    }

    private View createViewByType(PostComment comment) {
        View convertView;
        switch (comment.getViewType()) {
            case "0":
                convertView = layoutInflater.inflate(R.layout.one_pix_divider_view, null);
                break;
            case "1":
                convertView = layoutInflater.inflate(R.layout.post_detail_comment_item, null);
                break;
            default:
                convertView = layoutInflater.inflate(R.layout.post_detail_comment_item, null);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Any other type returns -1, which ListView treats as a row type it does not recycle.
        int type = -1;
        PostComment comment = commentList.get(position);
        switch (comment.getViewType()) {
            case "0":
                type = TYPE_ONE_PIX;
                break;
            case "1":
                type = TYPE_NORMAL;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two non-negative types returned above, 0 and 1.
        return 2;
    }
}
