/*
 * Shows one post and its comments: a pull-to-refresh list whose header carries the post body, the
 * image grid and the like and comment counts, with an input bar below for commenting. The feed id
 * comes from the intent, and loadComments and loadMoreComments request the detail 15 items at a
 * time, handing replies to callback objects given this activity. detailEntity, comments, hasMore
 * and deleted are package-visible fields that those objects can reach. A ReplyCommentEvent from
 * the EventBus records the target user and comment and opens an action dialog; sendComment later
 * chooses between a reply and a plain comment from the input text. Like, share and the more menu
 * read detailEntity, so they expect the detail to be loaded.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.PostDetailCommentAdapter;
import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.message.entity.PostDetailEntity;
import cn.teltanex.storeboss.message.entity.ReplyCommentEvent;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ShareDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;
import cn.teltanex.storeboss.pubblico.view.GridViewForScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostDetailActivity extends BaseActivity implements View.OnClickListener {

    ///////////////////////////////////////
    ////////// Member Variables //////////
    ///////////////////////////////////////

    Context context48;

    /**
     * Not assigned in this class. The header actions here and ImageGridAdapter dereference it, so
     * it has to be set before they run.
     */
    PostDetailEntity detailEntity;

    PostDetailCommentAdapter commentAdapter;
    ImageGridAdapter imageGridAdapter;

    // Views
    PullToRefreshListView listView;
    // Header Views
    View headerView;
    CircleImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView contentText;   // 批注: content text
    TextView feedTimeView;
    GridViewForScrollView imageGrid;
    // Other Views
    View bottomBar;
    EditText inputEdit;
    private Button sendButton;
    private ImageView commentIcon;
    ImageView menuButton;
    ImageView diggIcon;
    private ImageView shareButton;
    TextView diggCountView;
    TextView commentCountView;
    private View diggButton;
    private View commentButton;

    // Data
    private String feedId = "";
    private String beRepliedUserId = "";
    /**
     * Set by each ReplyCommentEvent. While it is non-null, sendComment checks the input for its
     * "回复name:" prefix, and replyComment reads its comment id.
     */
    private ReplyCommentEvent replyEvent;
    /**
     * When true, sending a comment stops with a toast before the keyboard is hidden.
     */
    boolean deleted = false;
    private boolean focusInput;
    String pendingText = "";

    // Pagination
    boolean hasMore = true;
    /**
     * 0 for a full load; loadMoreComments replaces it with the comment count minus one.
     */
    private int pageIndex = 0;
    /**
     * This list object is what loadData passes to PostDetailCommentAdapter.
     */
    List<PostComment> comments = new ArrayList<PostComment>();

    ///////////////////////////////
    ////////// Lifecycle //////////
    ///////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postdetail);
        context48 = this;
        init();
    }

    ///////////////////////////////
    /////////// Init Methods ///////////
    ///////////////////////////////

    public void init() {
        initView();
        loadData();
    }

    public void initView() {
        showTitle("帖子详情");
        showBackButton();

        // getStringExtra gives null when "feedId" is missing, replacing the empty default. The
        // boolean "from" extra decides whether the input takes focus at once.
        feedId = getIntent().getStringExtra("feedId");
        focusInput = getIntent().getBooleanExtra("from", false);

        menuButton = (ImageView) findViewById(R.id.btn_menu);
        listView = (PullToRefreshListView) findViewById(R.id.pull_listview);
        inputEdit = (EditText) findViewById(R.id.et_content);
        sendButton = (Button) findViewById(R.id.btn_send);
        commentIcon = (ImageView) findViewById(R.id.imgv_comment_detelle1);

        // 批注: setup header view with inflated layout
        headerView = LayoutInflater.from(context48).inflate(R.layout.header_herder_item, null);
        avatarView = (CircleImageView) headerView.findViewById(R.id.imgv_header);
        nameView = (TextView) headerView.findViewById(R.id.tv_name);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        contentText = (TextView) headerView.findViewById(R.id.tv_contentText);
        diggCountView = (TextView) headerView.findViewById(R.id.tv_numberlike);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_numbercomment);
        diggIcon = (ImageView) headerView.findViewById(R.id.imgv_like);
        shareButton = (ImageView) headerView.findViewById(R.id.img_share);
        diggButton = headerView.findViewById(R.id.rl_bottom);
        commentButton = headerView.findViewById(R.id.ll_comment);
        feedTimeView = (TextView) headerView.findViewById(R.id.tv_detail_date);
        imageGrid = (GridViewForScrollView) headerView.findViewById(R.id.gv_photo);

        bottomBar = findViewById(R.id.ll_comment1);

        // Hidden at start, yet its listener is attached, so the more menu works as soon as
        // something shows the button.
        menuButton.setVisibility(View.GONE);
        menuButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        diggButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);

        // Arriving with "from" set puts the cursor in the comment box immediately.
        if(focusInput) {
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
        }

        contentText.setOnLongClickListener(new PostLongClickListener(this));

        inputEdit.setOnKeyListener(new CommentInputKeyListener(this));

        inputEdit.setOnClickListener(new ReplyEditClickListener(this));
    }

    ///////////////////////////////
    /////////// Data Methods ///////////
    ///////////////////////////////

    public void loadData() {
        // The adapter is bound to the still-empty list before the first request, so the list
        // exists before any callback runs.
        commentAdapter = new PostDetailCommentAdapter(context48, comments);
        listView.setAdapter(commentAdapter);

        listView.setScrollingWhileRefreshingEnabled(true);
        // PULL_FROM_START allows only the pull-down gesture.
        listView.setMode(Mode.PULL_FROM_START);

        setRefreshListener();
        // Passing true shows the cancelable loading dialog for the first load.
        loadComments(true);
    }

    ////////////////////////////////////
    ///////////// Event Bus Listener /////////////////////////////////////
    ////////////////////////////////////

    @Override
    protected void onResume() {
        super.onResume();

        // Registered in onResume and unregistered in onPause, so reply events reach this screen
        // only while it is in the foreground.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stores the target user id and the whole event before opening the dialog; sendComment and
     * replyComment read them later.
     */
    public void onEvent(ReplyCommentEvent event) {
        beRepliedUserId = event.getBeRepliedUserId();
        replyEvent = event;
        showReplyDialog(event);
    }

    public void showReplyDialog(final ReplyCommentEvent event) {
        Dialog dialog = new Dialog(context48, R.style.myDialogTheme);
        dialog.setContentView(R.layout.dialog_bottom_delete);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

        // The dialog is shown before its window attributes are read and rewritten, and the width
        // comes from the live screen size.
        dialog.show();

        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 84% of the screen width, truncated: a screen 1080px wide gives 907px.
        attr.width = (int) (metrics.widthPixels * 0.84);//设置宽度
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        attr.gravity = Gravity.CENTER;                   //设置位置
        dialog.getWindow().setAttributes(attr);

        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView replyTxt = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        View deleteLine = dialog.findViewById(R.id.v_delete1);
        View diggLine = dialog.findViewById(R.id.v_delete2);

        replyTxt.setVisibility(View.VISIBLE);
        diggLine.setVisibility(View.VISIBLE);

        // Reply is always offered; delete appears only when the replied-to user id equals the
        // signed-in userId.
        if(userId.equals(beRepliedUserId)) {
            deleteTxt.setVisibility(View.VISIBLE);
            deleteLine.setVisibility(View.VISIBLE);
        }
        cancelTxt.setOnClickListener(new DismissDialogClickListener(this, dialog));
        replyTxt.setOnClickListener(new ReplyToUserClickListener(this, event, dialog));
        deleteTxt.setOnClickListener(new DeleteCommentClickListener(this, event, dialog));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_menu:
                showMoreDialog();
                break;
            case R.id.btn_send:
                // Returns before hideKeyboard, so on a deleted post the keyboard stays as it was.
                if(deleted) {
                    ToastUtils.showShort("帖子已被删除");
                    return;
                }
                hideKeyboard();
                sendComment();
                break;

            case R.id.rl_bottom:
                toggleDigg();
                break;

            case R.id.ll_comment:
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                // toggleSoftInput flips the keyboard state, so tapping the comment button while
                // the keyboard is already open can close it.
                InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.img_share:
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.setDrugName("掌上药店-微社区精彩帖子");
                shareDialog.setStoreAddress(detailEntity.getFeedDetail().getContent() + "");
                // The share link is signed with the post author's uid and the feed id; the post
                // content goes in as the dialog's text through setStoreAddress.
                shareDialog.setLink(ApiUrls.buildSignedUrl(ApiUrls.shareCommunityUrl, detailEntity.getFeedDetail().getUid(),
                        detailEntity.getFeedDetail().getFeedId()));
                shareDialog.setImageUrl("http://phone.pharmacy.example/ydzx/ad/image/LOGO.png");
                shareDialog.showShareOptions(0);
                break;
            default:
                break;
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive guards the call, and the decor view token lets the keyboard close whichever
        // view in the window holds focus.
        if(imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        }
    }

    public void showMoreDialog() {
        Dialog dialog = new Dialog(context48, R.style.myDialogTheme);
        dialog.setContentView(R.layout.dialog_bottom_delete);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

        dialog.show();

        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        attr.width = (int) (metrics.widthPixels * 0.84);//设置宽度
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        attr.gravity = Gravity.CENTER;                   //设置位置
        dialog.getWindow().setAttributes(attr);

        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView reportTxt = (TextView) dialog.findViewById(R.id.tv_report);
        TextView blockTxt = (TextView) dialog.findViewById(R.id.tv_block);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        View deleteLine = dialog.findViewById(R.id.v_delete1);
        View reportLine = dialog.findViewById(R.id.v_report1);
        View blockLint = dialog.findViewById(R.id.v_block1);
        // The author sees only delete; anyone else sees report and block, each with its divider
        // line.
        if(detailEntity.getFeedDetail().getUid().equals(userId)) {
            deleteTxt.setVisibility(View.VISIBLE);
            deleteLine.setVisibility(View.VISIBLE);
        }else{
            reportTxt.setVisibility(View.VISIBLE);
            blockLint.setVisibility(View.VISIBLE);
            blockTxt.setVisibility(View.VISIBLE);
            reportLine.setVisibility(View.VISIBLE);
        }
        cancelTxt.setOnClickListener(new CloseDialogClickListener(this, dialog));
        deleteTxt.setOnClickListener(new DeletePostClickListener(this, dialog));
        reportTxt.setOnClickListener(new ReportPostClickListener(this, dialog));
        blockTxt.setOnClickListener(new BlockClickListener(this, dialog));
    }

    public void toggleDigg() {
        String type;
        // An isDigg of "0" sends type "1", and any other value sends "2". The type is also given
        // to CollectResponseCallback along with this activity.
        if(detailEntity.getFeedDetail().getIsDigg().equals("0")) {
            type = "1";
        }else {
            type = "2";
        }
        LoadingDialog.showDefault(context48);
        String  url = ApiUrls.buildSignedUrl(ApiUrls.collectFeedUrl, userId, detailEntity.getFeedDetail().getFeedId(), type);
        HttpHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, new CollectResponseCallback(this, type));
    }

    public void sendComment() {
        String testString = inputEdit.getText().toString();
        String replyStr = "回复";
        // With a pending reply, the prefix is "回复" plus the user's name and a colon; with none, it
        // is just "回复".
        String str = replyEvent == null ? replyStr : replyStr + (replyEvent.getBeRepliedUserName() + ":");
        // Text that StringUtils.isNotEmpty rejects only raises a toast, and nothing is sent.
        if(!StringUtils.isNotEmpty(testString)) {
            ToastUtils.showShort("评论内容不可以为空哦");
        }else if(testString.contains(str) && replyEvent != null){
            // Drops the name length plus 3 characters: the two of "回复" and the colon. Replying to
            // "Tom" with "回复Tom:hi" leaves "hi". The cut is by position, because the match above
            // uses contains rather than startsWith.
            testString = testString.substring(replyEvent.getBeRepliedUserName().length() + 3, testString.length()); //回复关键字+:
            if(!StringUtils.isNotEmpty(testString)) {
                ToastUtils.showShort("评论内容不可以为空哦");
            }else {
                replyComment(testString);
            }
        }else{
            // Without a pending reply, or when the prefix is absent from the text, the whole input
            // is posted as a plain comment, "回复" included.
            postComment(testString);
        }
    }

    public void replyComment(String testString) {
        LoadingDialog.showDefault(context48);
        // Sends the post author's uid, userId2, the text, the feed id, the replied-to user id and
        // the target comment id.
        sendGet(ApiUrls.buildSignedUrl(ApiUrls.replayCommentFeedUrl, detailEntity.getFeedDetail().getUid(), getUserId2(), testString, detailEntity.getFeedDetail().getFeedId(),
                beRepliedUserId, replyEvent.getCommentId()), new CommentResponseCallback(this));
    }

    public void postComment(String testString) {
        LoadingDialog.showDefault(context48);
        // Takes the same parameters as a reply, minus the replied-to user and comment id; the
        // reply is handled by ReplyResponseCallback.
        sendGet(ApiUrls.buildSignedUrl(ApiUrls.commentFeedUrl, detailEntity.getFeedDetail().getUid(), getUserId2(), testString, detailEntity.getFeedDetail().getFeedId()),
                new ReplyResponseCallback(this));
    }

    /**
     * Removes the post header from the inner ListView that the pull-to-refresh wrapper holds.
     */
    final void removeHeader() {
        ((ListView) listView.getRefreshableView()).removeHeaderView(headerView);
    }

    //////////////////////////////////////
    ///////////// Listener Class /////////////////////////////////////
    //////////////////////////////////////

    private void setRefreshListener() {
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    public void loadComments(boolean init) {
        // Every full load restarts at page 0 with a page size of "15"; passing false skips the
        // loading dialog.
        pageIndex = 0;

        if(init) {
            LoadingDialog.showCancelable(context48, true);
        }

        sendGet(ApiUrls.buildSignedUrl(ApiUrls.feedDetailUrl, getUserId2(), feedId, pageIndex + "", "15"), new PostDetailResponseCallback(this));
    }

    public void loadMoreComments() {
        // The page parameter is the current comment count minus one: 15 loaded comments request
        // index 14, and an empty list requests -1. Results go to PostDetailRefreshCallback instead
        // of the full-load callback.
        pageIndex = comments.size() - 1;
        sendGet(ApiUrls.buildSignedUrl(ApiUrls.feedDetailUrl, getUserId2(), feedId, pageIndex + "", "15"), new PostDetailRefreshCallback(this));
    }

}
