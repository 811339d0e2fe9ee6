/*
 * Runs the micro-community screen: a ViewPager of tag pages under a sliding tab strip, a header
 * that opens a tag popup, and a publish button that starts the post editor. Creation loads the tag
 * list and the red-dot data through callback objects that are handed this activity. selectPage
 * rebuilds the pager adapter from communityTag whenever a page has to be shown, and EventBus
 * PostListRefreshEvents choose which page to rebuild. Fields such as communityTag, selectedIndex,
 * userId2 and token are package-visible for the listener and callback objects built here. The bus
 * is joined in onResume and left in onDestroy, where the tag-list request is also cancelled.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.CommunityPageAdapter;
import cn.teltanex.storeboss.message.entity.CommunityTag;
import cn.teltanex.storeboss.message.entity.MyEvent;
import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;
import cn.teltanex.storeboss.message.entity.Tag;
import cn.teltanex.storeboss.message.popup.TagPopup;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.http.HttpHandler;

import de.greenrobot.event.EventBus;

public class MicroCommunityActivity extends BaseFragmentActivity implements View.OnClickListener {

    ///////////////////////////////////////
    ////////// Member Variables //////////
    ///////////////////////////////////////

    Context context;

    // Data - communityTag & tagPopup (批注)
    CommunityTag communityTag;
    TagPopup tagPopup;
    /**
     * Read when handling a PostListRefreshEvent: -2 compares against it and -3 reselects it. No
     * code in this class assigns it, so it stays 0 unless an object given this activity changes
     * it.
     */
    int selectedIndex = 0;  // currently selected page index (0-based)
    /**
     * userId2 and token start empty; they are passed to TagPopup when it is first built and to
     * updateBadges on each later opening.
     */
    String userId2 = "";
    String token = "";

    // HTTP
    private HttpHandler httpHandler;

    // Views - Header
    private ImageView headerIcon;
    private View tagSelector;
    private View popupAnchor;   // 批注: popup anchor view
    private TextView tagLabel;

    // 批注: ViewPager + tab
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    /**
     * Replaced by a new instance on every selectPage call; onEvent notifies whichever instance is
     * current.
     */
    private CommunityPageAdapter pageAdapter;
    private DisplayMetrics metrics;

    ImageView publishButton;        // 批注: publish button

    TextView tagText;


    //////////////////////////////////
    ///////////// Lifecycle /////////////////////////////////////////////
    //////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        // context is set before init, so everything reached from init and from later lifecycle
        // calls sees a non-null value.
        context = this;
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
        showTitle("微社区");
        showBackButton();

        viewPager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        // 批注: publish button
        publishButton = (ImageView) findViewById(R.id.btn_menu);
        publishButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_butt));
        headerIcon = (ImageView) findViewById(R.id.imgv_head_smal);
        tagSelector = findViewById(R.id.ll_changeType);
        tagLabel = (TextView) findViewById(R.id.tv_share);
        tagText = (TextView) findViewById(R.id.tv_active);
        popupAnchor = findViewById(R.id.ll_head);

        headerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_social_big_dd));
        headerIcon.setVisibility(View.VISIBLE);

        // The text label and the tag selector row both open the tag popup; the publish button
        // starts the post editor, as routed in onClick.
        publishButton.setOnClickListener(this);
        tagSelector.setOnClickListener(this);
        tagLabel.setOnClickListener(this);
        // 批注: page change listener
        tabStrip.setOnPageChangeListener(new MicroCommunityPageListener(this));
    }

    //////////////////////////////////
    ///////////// Click Handler /////////////////////////////////////////////
    //////////////////////////////////

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_share:
            case R.id.ll_changeType:      // tag selector row
                showTagPopup();
                break;
            case R.id.btn_menu:           // publish button
                // Publishing needs the tag list: communityTag is passed whole as a Serializable
                // extra under "comTag", and while it is still null the user only sees a toast.
                if(communityTag!=null) {
                    intent = new Intent(this, WritePostActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("comTag", communityTag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort("暂无标签");
                }
                break;
            default:
                break;
        }
    }

    // 批注: show tag popup (create lazily)
    private void showTagPopup() {
        // The first call only builds the popup and wires its seven items by index, 1 to 7, with no
        // show() or updateBadges call in this branch. Later calls refresh the badges with the
        // current userId2 and token, then show the same instance.
        if (tagPopup == null) {
            tagPopup = new TagPopup(context, popupAnchor, userId2, token);
            // Wire popup item listeners by index
            tagPopup.setItemClickListener(new ActivePostsClickListener(this), 1);
            tagPopup.setItemClickListener(new EssencePostsClickListener(this), 2);
            tagPopup.setItemClickListener(new MyPostsClickListener(this), 3);
            tagPopup.setItemClickListener(new MyCommentsClickListener(this), 4);
            tagPopup.setItemClickListener(new MyFavoritesClickListener(this), 5);
            tagPopup.setItemClickListener(new ShieldPostsClickListener(this), 6);
            tagPopup.setItemClickListener(new PopupDismissListener(this), 7);
        } else {
            tagPopup.updateBadges(userId2, token);
            tagPopup.show();
        }
    }

    /////////////////////////////
    //////////// Data Methods ////////////
    /////////////////////////////

    public void loadData() {
        loadTagList();
        loadTags();
    }

    public void loadTags() {
        // Signs the red-dot URL with the inherited userId rather than userId2. The returned
        // handler is not stored, so onDestroy cannot cancel this request.
        sendGet(ApiUrls.buildSignedUrl(ApiUrls.redDotUrl, userId), new RedDotCallback(this));
    }

    // 批注: load tag list = 微社区标签列表
    private void loadTagList() {
        loadFeedList();
    }

    // 批注: loads tag list
    private void loadFeedList() {
        showContentView();
        // Only the tag-list request is kept in httpHandler, so it is the one onDestroy cancels;
        // the reply goes to TagListCallback2.
        httpHandler = sendGet(ApiUrls.buildSignedUrl(ApiUrls.tagListUrl), new TagListCallback2(this));
    }

    // 批注: rebuild the page adapter and select the given page
    void selectPage(final int index) {
        // Metrics are refreshed here because styleTabs converts dp and sp with them. ViewPager
        // clamps setCurrentItem to the adapter's range, so an index past the last tag lands on the
        // last page.
        metrics = getResources().getDisplayMetrics();
        // Each call builds a new adapter from the current communityTag, so the pages follow the
        // latest tag list and the previous adapter is dropped.
        pageAdapter = new CommunityPageAdapter(getSupportFragmentManager(), communityTag);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(index);
        tabStrip.setViewPager(viewPager);
        styleTabs();
        tabStrip.setFadeEnabled(true);
    }

    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(0);
        // The int cast truncates converted sizes. At density 1.5 the 1dp indicator gives 1.5 and
        // becomes 1px, and at scaled density 2.0 the 14sp text becomes 28px. The 0dp underline is
        // always 0.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                metrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                metrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                metrics));
        tabStrip.setIndicatorColorResource(R.color.orange);
        tabStrip.setSelectedTextColorResource(R.color.orange);
        tabStrip.setTextColorResource(R.color.main_bottom_text_color);
        tabStrip.setTabBackground(0);
        tabStrip.setTabPaddingLeftRight(16);
    }

    public void onEvent(MyEvent event) {
        if (event instanceof PostListRefreshEvent) {
            // 批注 Semantics:
            //   getPosition() == -1 : select page 0
            //   getPosition() == -2 : select the page of the event's tag (page 0 if not found)
            //   getPosition() == -3 : reload the current page
            //   otherwise: direct page selection

            if (((PostListRefreshEvent) event).getPosition() == -1) {
                selectPage(0);
            } else if (((PostListRefreshEvent) event).getPosition() == -2) {
                // findIndex starts at 0, so a tag id missing from the list falls back to the first
                // page. With tags A, B, C and event tag C it becomes 2, and the pager is rebuilt
                // only when that differs from selectedIndex.
                int findIndex = 0;
                for (int i = 0; i < communityTag.getTagList().size(); i++) {
                    if (((Tag) communityTag.getTagList().get(i)).getTagId().equals(((PostListRefreshEvent) event).getTagId())) {
                        findIndex = i;
                        break;
                    }
                }
                if (selectedIndex != findIndex) {
                    selectPage(findIndex);
                }
            } else if (((PostListRefreshEvent) event).getPosition() == -3) {
                selectPage(selectedIndex);
            } else {
                selectPage(((PostListRefreshEvent) event).getPosition());
            }

            // Runs after every branch on the adapter currently in pageAdapter, including the -2
            // case where no rebuild happened.
            pageAdapter.notifyDataSetChanged();
        }
    }

    //////////////////////////////////
    ///////// Lifecycle Overrides /////////////////////////////////////////////
    //////////////////////////////////

    @Override
    protected void onResume() {
        super.onResume();

        // Registration is guarded because onResume runs on every return to the screen.
        // Unregistering happens only in onDestroy, so refresh events are still handled while the
        // activity is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        TrackingHelper.resumeTracking(context);
    }

    @Override
    protected void onPause() {
        super.onPause();

        TrackingHelper.pauseTracking(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // 批注: cancel any HTTP request on destroy
        if (httpHandler != null) {
            httpHandler.cancel();
        }
    }

}
