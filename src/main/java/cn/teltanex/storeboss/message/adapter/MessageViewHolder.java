/*
 * Plain holder of view references for the rows that MessageAdapter builds. It has no methods, and
 * its package-private fields stay null until code in this package assigns them. Any view that a
 * row's layout lacks therefore remains null and must not be used for that row.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ScoreView;

public class MessageViewHolder {
    /**
     * From here to tvReplyContent, several views come in pairs whose second copy carries a 2
     * suffix, such as tvChatTime2, tvContent2 and rbStars2.
     */
    Button btnReply;
    TextView tvChatTime;
    TextView tvContent;
    TextView tvDateTime;
    TextView tvRemark;
    TextView tvSender;
    TextView tvLabel;
    TextView tvTitle;
    TextView tvType;
    TextView tvState;
    TextView tvTip;
    /**
     * ScoreView is the project's own view type, also held by rbStars2, evaluationRankView and
     * rankView.
     */
    ScoreView rbStars;
    TextView tvStatus;
    TextView tvStandard;
    TextView cursor;
    ImageView ivUser;
    TextView tvPrescriptionCount;
    ProgressBar pbSending;
    ImageView ivRedCircle;
    TextView tvPrescriptionTxt;
    ImageView imgLevel;
    ImageView imgRight;
    TextView tvPriceTitle;
    TextView txtDate;
    TextView txtName;
    ImageView imgTitleMark;
    /**
     * Typed as plain View, so this field can refer to any view, not only a text or an image.
     */
    View v;
    Button btnCommitRemark;
    TextView tvChatTime2;
    TextView tvContent2;
    TextView tvDateTime2;
    ScoreView rbStars2;
    TextView tvRemark2;
    TextView tvSender2;
    ImageView imgMedicineApplication;
    TextView txtPrice;
    TextView txtReserve;
    TextView tvNickname;
    TextView tvNickname2;
    TextView tvReplyContent;
    // The views MessageAdapter binds.
    Button actionButton;
    TextView actionText;
    ImageView avatarImage;
    TextView busyText;
    View cardLayout;
    TextView checkDetailText;
    TextView closeReasonText;
    TextView contentText;
    TextView evaluationContentText;
    TextView evaluationCountText;
    TextView evaluationHeaderText;
    ScoreView evaluationRankView;
    TextView evaluationTitleText;
    TextView fansText;
    TextView infoTitleText;
    TextView nameText;
    Button orderButton;
    TextView orderContentText;
    TextView orderEmployeeText;
    TextView orderPriceText;
    TextView orderSnText;
    TextView orderStoreText;
    TextView orderSubsidyText;
    TextView orderTimeText;
    TextView orderTitleText;
    TextView payTypeText;
    ImageView pictureImage;
    ImageView profileImage;
    ScoreView rankView;
    TextView receiverNameText;
    TextView receiverPhoneText;
    ImageView replyImage;
    TextView replyText;
    TextView replyTitleText;
    ImageView resendImage;
    ProgressBar sendingProgress;
    TextView serviceText;
    TextView subtitleText;
    TextView timeText;
    ImageView verifyImage;
}
