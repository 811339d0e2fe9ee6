/*
 * Shows one store's detail page. onCreate binds the views and reads the store_id and store_name
 * extras, then loadDetail sends a signed GET whose callback object is given this activity. The
 * package-visible setupHeader, bindDetail, setupEmployees, setupComments and setupCertificates all
 * read the storeDetail field (and the employees or comments lists), so storeDetail must be
 * assigned before any of them runs. bindDetail picks between a banner layout and a no-banner
 * layout, each with its own name, fans, rank, comment and follow widgets, then fills the tags,
 * address, phone and goods rows. The following flag, set from the store's isFav value, decides
 * whether a successful activity result sends a follow or an unfollow request, and onDestroy
 * cancels the three stored request handlers.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.adapter.DetailCommentAdapter;
import cn.teltanex.storeboss.manage.adapter.OwnEmployeeGridAdapter;
import cn.teltanex.storeboss.manage.entity.BusinessPic;
import cn.teltanex.storeboss.manage.entity.CouponList;
import cn.teltanex.storeboss.manage.entity.StoreDetailInfo;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.message.entity.YdComment;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.HorizontalListView;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商户详情
 *
 */
public class StoreDetailActivity extends BaseActivity {

    /**
     * Both come from intent extras in initViews and are null when the extra is absent. The
     * storeName field keeps the intent's value and is read only by setupHeader, because bindDetail
     * declares a local of the same name.
     */
    String storeId = null;
    String storeName = null;
    boolean firstLoad = true;

    private HttpUtils http = HttpHelper.getHttpUtils();

    private View loadingView;
    /**
     * True when the store is followed. Only bindDetail sets it, from isFav "1" or "0"; any other
     * isFav value leaves the previous value. onActivityResult reads it to choose follow or
     * unfollow.
     */
    boolean following = false;

    /**
     * Kept so that onDestroy can cancel pending requests. Each field holds only the most recent
     * request of its kind, because every new send overwrites it.
     */
    private HttpHandler detailHandler;
    private HttpHandler followHandler;
    private HttpHandler unfollowHandler;
    ImageView headerImage;
    private View titleBar;

    private View tagsLayout;
    private GridView tagsGrid;
    private TagsAdapter tagsAdapter;
    private View bannerLayout;
    private ImageView bannerImage;
    private TextView bannerNameText;
    private ImageView logoImage;
    private TextView bannerPicNumText;
    TextView fansText;
    private ScoreView rankView;
    private TextView commentText;
    private View favLayout;
    ImageView favIcon;
    TextView favText;
    private View noBannerLayout;
    private TextView noBannerNameText;
    TextView noBannerFansText;
    private ScoreView noBannerRankView;
    private TextView noBannerCommentText;
    private View noBannerFavLayout;
    ImageView noBannerFavIcon;
    TextView noBannerFavText;
    /**
     * Handed by reference to DetailCommentAdapter in setupComments, so its items must already be
     * present when that method runs.
     */
    List<YdComment> comments = new ArrayList<>();
    /**
     * Rebuilt by bindDetail. Each entry maps "tagsItemImage" to a drawable id and "tagsItemText"
     * to a label, in display order.
     */
    ArrayList<HashMap<String, Object>> tagItems = new ArrayList<HashMap<String, Object>>();
    /**
     * Six labels paired by index with the six icons below. For example, index 0 pairs the delivery
     * label with tag_sh, which matches the pairs that bindDetail builds.
     */
    private String[] tagLabels = { "送货上门", "00:00-24:00", "医保店", "坐堂医生",
            "中草药有售", "中药代煎" };
    private Integer[] tagIcons = { R.drawable.tag_sh, R.drawable.tag_24h,
            R.drawable.tag_ybd, R.drawable.tag_ztys, R.drawable.tag_zcy,
            R.drawable.tag_zydj };

    private HorizontalListView employeeList;
    private View employeeMoreLayout;
	private View employeeLayout;
	private TextView employeeTitle;
    private View employeeMore;
    private OwnEmployeeGridAdapter employeeAdapter;
    /**
     * setupEmployees reads only its size and passes it to the adapter, so it must be filled before
     * that call.
     */
    List<StoreEmployeeList> employees = new ArrayList<StoreEmployeeList>();
    Context context;
    // 详细URL
    private String detailUrl;
    StoreDetailInfo storeDetail;
    String storeIdFromDetail;
    String favNum;
    /**
     * Starts at "0" and is overwritten by bindDetail. If setupEmployees runs first with a
     * non-empty list, the title shows "(0)".
     */
    private String employeeCount = "0";
    private String storeType;
    /**
     * Assigned only when the detail supplies a non-empty value. Otherwise each keeps the double
     * default 0.0.
     */
    private double lat;
    private double lng;
    private String hasStock;
    private String isCoupon;
    private String couponNum;
    private String commentNum;
    String address;
    String storePic;
    private String rank;
    List<CouponList> coupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadDetail, because it reads storeId from the intent and
        // loadDetail puts storeId into the request URL.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storedetail);
        context = this;
        initViews();
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(this);
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading_layout);
		headerImage = (ImageView) findViewById(R.id.home_banner_image);
        showBackButton();
        // 获取参数
        Intent intent = getIntent();
        storeId = intent.getStringExtra("store_id");
        storeName = intent.getStringExtra("store_name");

        titleBar = findViewById(R.id.title_bar);

        tagsLayout = findViewById(R.id.layout_tags);
        tagsGrid = (GridView) findViewById(R.id.gvtags);

        bannerLayout = findViewById(R.id.banner_layout);
        bannerImage = (ImageView) findViewById(R.id.banner_image);
        bannerNameText = (TextView) findViewById(R.id.store_name);
        logoImage = (ImageView) findViewById(R.id.profile_image);
        fansText = (TextView) findViewById(R.id.fans_text);
        rankView = (ScoreView) findViewById(R.id.rank);
        commentText = (TextView) findViewById(R.id.comment_text);
        favLayout = findViewById(R.id.fav_layout);
        favIcon = (ImageView) findViewById(R.id.fav_icon);
        favText = (TextView) findViewById(R.id.fav_text);
        bannerPicNumText = (TextView) findViewById(R.id.banner_num_text);

        noBannerLayout = findViewById(R.id.no_banner_layout);
        noBannerNameText = (TextView) findViewById(R.id.no_banner_name_text);
        noBannerFansText = (TextView) findViewById(R.id.no_banner_fans_text);
        noBannerRankView = (ScoreView) findViewById(R.id.no_banner_rank);
        noBannerCommentText = (TextView) findViewById(R.id.no_banner_comment_text);
        noBannerFavLayout = findViewById(R.id.no_banner_fav_layout);
        noBannerFavIcon = (ImageView) findViewById(R.id.no_banner_fav_icon);
        noBannerFavText = (TextView) findViewById(R.id.no_banner_fav_text);

        employeeLayout = findViewById(R.id.layout_omployee);
        employeeTitle = (TextView) findViewById(R.id.employee_title_text);
        employeeList = (HorizontalListView) findViewById(R.id.allgrid);
        employeeMore = findViewById(R.id.btnregistone);
        employeeMoreLayout = findViewById(R.id.btn_more_employee);
    }

    final void loadDetail() {

        // Signed over the store id and the inherited userId. The returned handler is kept so the
        // request can be cancelled in onDestroy.
        detailUrl = ApiUrls.buildSignedUrl(ApiUrls.newStorePageUrl, storeId, userId);
        LogUtils.e("药店单页URL:" + detailUrl);
        detailHandler = http.send(HttpMethod.GET, detailUrl, new StoreDetailCallback(this));
    }

	final void setupHeader() {
        // Dereferences storeDetail below, so it must run only after the detail has been assigned.
        // Hiding loadingView here removes the loading overlay.
        setImageButton(R.drawable.nav_btn_qr, new StoreDetailQrShareClickListener(this));
        loadingView.setVisibility(View.GONE);

        // The distance passed is 240 dp when the store has a banner and 100 dp when it has none,
        // converted to pixels for this device. Nothing is bound when the intent gave no store
        // name.
        if (!TextUtils.isEmpty(storeDetail.getStoreBanner())) {
            if (!TextUtils.isEmpty(storeName)) {
            	bindTouchListener(titleBar, "商家详情", storeName, DensityUtils.dip2px(context, 240.0F));
            }
        } else {
            if (!TextUtils.isEmpty(storeName)) {
            	bindTouchListener(titleBar, "商家详情", storeName, DensityUtils.dip2px(context, 100.0F));
            }
        }
    }

    final void setupEmployees() {
        // An empty list hides the whole staff section, and the adapter and listeners below are
        // then left unset.
        if (employees.size() == 0) {
            employeeLayout.setVisibility(View.GONE);
        } else {
            employeeLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(employeeCount)) {
                employeeTitle.setText("店员服务(" + employeeCount + ")");
            } else {
                employeeTitle.setText("店员服务");
            }
            // The "more" entry appears only for five or more staff. With exactly 4 it is hidden
            // and its click listener is removed.
            if (employees.size() > 4) {
                employeeMore.setVisibility(View.VISIBLE);
                employeeMoreLayout.setVisibility(View.VISIBLE);
                employeeMore.setOnClickListener(new StoreEmployeeListClickListener(this));
            } else {
                employeeMore.setOnClickListener(null);
                employeeMoreLayout.setVisibility(View.GONE);
            }

            // A new adapter is built on every call over the same list, so calling this again
            // rebinds from the current contents.
            employeeAdapter = new OwnEmployeeGridAdapter(context, employees);
            employeeAdapter.setFlag(true);
            employeeList.setAdapter(employeeAdapter);
            employeeList.setOnItemClickListener(new StoreEmployeeItemClickListener2(this));
        }
    }

    final void bindDetail() {
        // picNum must be a decimal integer string, otherwise parseInt throws. For example, "3"
        // shows the count badge and makes the logo open photos, while "1" or "0" hides the badge.
        int picNum = Integer.parseInt(storeDetail.picNum);
        if (picNum > 1) {
            logoImage.setOnClickListener(new StorePhotoClickListener(this));
            bannerPicNumText.setVisibility(View.VISIBLE);
            bannerPicNumText.setText(NumberFormatUtils.formatCount(storeDetail.picNum));
        } else {
            bannerPicNumText.setVisibility(View.GONE);
        }
        // Caches detail values in fields that other classes given this activity can read.
        // employeeCount also feeds the staff title in setupEmployees.
        employeeCount = storeDetail.employeeNum;
        storeIdFromDetail = storeDetail.getStoreId();
        // This local is the server's store name and shadows the intent-supplied field. It is the
        // name handed to the navigation and phone listeners below.
        String storeName = storeDetail.getStoreName();
        storePic = storeDetail.getStorePic();
        String tag1 = storeDetail.getTag1();
        String tag2 = storeDetail.getTag2();
        String tag3 = storeDetail.getTag3();
        String tag4 = storeDetail.getTag4();
        String tag5 = storeDetail.getTag5();
        String tag6 = storeDetail.getTag6();
        address = storeDetail.getAddress();
        String openTime = storeDetail.getOpenHours();
        // Each coordinate must parse as a double when present. An empty value leaves the field at
        // its earlier value.
        if (!TextUtils.isEmpty(storeDetail.getLat())) {
            lat = Double.parseDouble(storeDetail.getLat());
        }
        if (!TextUtils.isEmpty(storeDetail.getLng())) {
            lng = Double.parseDouble(storeDetail.getLng());
        }
        storeType = storeDetail.getStoreType();
        String telephone = storeDetail.getStoreTel();
        String storeBanner = storeDetail.getStoreBanner();
        commentNum = storeDetail.getCommentNum();
        rank = storeDetail.getRank();
        hasStock = storeDetail.getHasku();
        favNum = storeDetail.getFavNum();
        String isFav = storeDetail.getIsFav();
        isCoupon = storeDetail.getIsCoupon();
        couponNum = storeDetail.getCouponNum();

        LogUtils.e("storePic : " + storePic);
        // A non-empty banner URL selects the banner layout and hides the no-banner one. The else
        // branch does the reverse with the parallel widgets.
        if (!TextUtils.isEmpty(storeBanner)) {
            noBannerLayout.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(storeBanner)) {
                ImageUtils.displayCached(context, bannerImage, storeBanner);
            }
            if (!TextUtils.isEmpty(storePic)) {
                ImageUtils.displayCached(context, logoImage, storePic);
            }
            if (!TextUtils.isEmpty(storeName)) {
                bannerNameText.setText(storeName);
            }
            if (!TextUtils.isEmpty(favNum)) {
                fansText.setVisibility(View.VISIBLE);
                fansText.setText("粉丝 " + NumberFormatUtils.formatCount(favNum));
            } else {
            	fansText.setVisibility(View.GONE);
			}
            // rank must parse as a float when present. When it is empty the score view keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(rank)) {
                rankView.setRank(Float.parseFloat(rank));
            }
            // The comment count is hidden both when it is empty and when it is exactly "0". Any
            // other value is shown through formatCount with the review suffix.
            if (!TextUtils.isEmpty(commentNum) && !commentNum.equals("0")) {
                commentText.setVisibility(View.VISIBLE);
                commentText.setText(NumberFormatUtils.formatCount(commentNum) + "评");
            } else {
            	commentText.setVisibility(View.GONE);
			}

            View onlineState = findViewById(R.id.online_state);
    		// The status row is hidden only when both signals are off: accepting is empty or "2",
    		// and chemistOnline is empty or "0". For example, accepting "0" with chemistOnline "0"
    		// keeps the row visible, showing only the offline order icon.
    		if ((StringUtils.isEmptyString(storeDetail.accepting) || "2".equals(storeDetail.accepting))
		&& (StringUtils.isEmptyString(storeDetail.chemistOnline) || "0".equals(storeDetail.chemistOnline))) {
        			onlineState.setVisibility(View.GONE);
        		}
        		else {
        			onlineState.setVisibility(View.VISIBLE);
        		}

        		ImageView orderOnline = (ImageView) findViewById(R.id.order_state_online);
        		ImageView orderOffline = (ImageView) findViewById(R.id.order_state_offline);
        		ImageView msgOnline = (ImageView) findViewById(R.id.msg_state_online);
        		// accepting "1" shows the online order icon and "0" the offline one. "2" and any
        		// other value show neither.
        		if ("1".equals(storeDetail.accepting)) {
        			orderOnline.setVisibility(View.VISIBLE);
        			orderOffline.setVisibility(View.GONE);
        		}
        		else if ("2".equals(storeDetail.accepting)){
        			orderOnline.setVisibility(View.GONE);
        			orderOffline.setVisibility(View.GONE);
        		}
        		else if ("0".equals(storeDetail.accepting)) {
        			orderOnline.setVisibility(View.GONE);
        			orderOffline.setVisibility(View.VISIBLE);
        		}
        		else {
        			orderOnline.setVisibility(View.GONE);
        			orderOffline.setVisibility(View.GONE);
        		}

        		// The message icon shows only for chemistOnline exactly "1".
        		if (!StringUtils.isEmptyString(storeDetail.chemistOnline) && storeDetail.chemistOnline.equals("1")) {
        			msgOnline.setVisibility(View.VISIBLE);
        		}
        		else {
        			msgOnline.setVisibility(View.GONE);
        		}

            // Only "0" and "1" change the icon, the label and following. Any other non-empty value
            // leaves all three as they were.
            if (!TextUtils.isEmpty(isFav)) {
                if (isFav.equals("0")) {
                	favIcon.setImageResource(R.drawable.ic_store_unfollow);
                    favText.setText("加关注");
                    following = false;
                } else if (isFav.equals("1")) {
                	favIcon.setImageResource(R.drawable.ic_store_followed);
                    favText.setText("取消关注");
                    following = true;
                }
            }
            // The banner follow button uses StoreDetailFollowClickListener, while the no-banner
            // one below uses MallClickListener.
            favLayout.setOnClickListener(new StoreDetailFollowClickListener(this));
        } else {
            noBannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(storeName)) {
                noBannerNameText.setText(storeName);
            }
            if (!TextUtils.isEmpty(favNum)) {
                noBannerFansText.setVisibility(View.VISIBLE);
                noBannerFansText.setText("粉丝 " + NumberFormatUtils.formatCount(favNum));
            } else {
                noBannerFansText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rank)) {
                noBannerRankView.setRank(Float.parseFloat(rank));
            }
            if (!TextUtils.isEmpty(commentNum) && !commentNum.equals("0")) {
                noBannerCommentText.setVisibility(View.VISIBLE);
                noBannerCommentText.setText(NumberFormatUtils.formatCount(commentNum) + "评");
            } else {
            	noBannerCommentText.setVisibility(View.GONE);
			}
            if (!TextUtils.isEmpty(isFav)) {
                if (isFav.equals("0")) {
                    noBannerFavIcon.setImageResource(R.drawable.ic_store_unfollow);
                    noBannerFavText.setText("加关注");
                    following = false;
                } else if (isFav.equals("1")) {
                    noBannerFavIcon.setImageResource(R.drawable.ic_store_followed);
                    noBannerFavText.setText("取消关注");
                    following = true;
                }
            }
            noBannerFavLayout.setOnClickListener(new MallClickListener(this));
        }
        // Tags are added in a fixed order: tag4, then tag3 or the open hours, then tag1, tag2,
        // tag6, tag5. For example, tag4 "1", tag3 "0", openTime "08:00-21:00" and all others "0"
        // give tagsNum 2, with a delivery chip followed by an "08:00-21:00" chip.
        int tagsNum = 0;
        // Cleared first so that a repeated bindDetail does not duplicate chips.
        tagItems.clear();
        // equals is called on tag1 to tag6 directly, so all six must be non-null.
        if (tag4.equals("1")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_sh);
            item.put("tagsItemText", "送货上门");
            tagItems.add(item);
            tagsNum += 1;
        }
        // A "1" in tag3 shows the fixed all-day label. Otherwise non-empty open hours reuse the
        // same clock icon with the real hours, and with neither no time chip is added.
        if (tag3.equals("1")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_24h);
            item.put("tagsItemText", "00:00-24:00");
            tagItems.add(item);
            tagsNum += 1;
        } else if (!TextUtils.isEmpty(openTime)) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_24h);
            item.put("tagsItemText", openTime);
            tagItems.add(item);
            tagsNum += 1;
        }
        if (tag1.equals("1")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_ybd);
            item.put("tagsItemText", "医保店");
            tagItems.add(item);
            tagsNum += 1;
        }
        if (tag2.equals("1")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_ztys);
            item.put("tagsItemText", "坐堂医生");
            tagItems.add(item);
            tagsNum += 1;
        }
        if (tag6.equals("1")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_zcy);
            item.put("tagsItemText", "中草药有售");
            tagItems.add(item);
            tagsNum += 1;
        }
        if (tag5.equals("1")) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("tagsItemImage", R.drawable.tag_zydj);
            item.put("tagsItemText", "中药代煎");
            tagItems.add(item);
            tagsNum += 1;
        }
        LogUtils.e("tagsNum : " + tagsNum);
        // The grid and its adapter are set up only when at least one tag was added, otherwise the
        // row is hidden.
        if (tagsNum == 0) {
        	tagsLayout.setVisibility(View.GONE);
        } else {
            tagsLayout.setVisibility(View.VISIBLE);
            setupTags();
        }
        findViewById(R.id.layout_storeaddress).setVisibility(View.VISIBLE);
        // The address row is always made visible, even when address is empty and its text is left
        // unset.
        findViewById(R.id.streetbotton).setOnClickListener(new NavVisitClickListener(this, storeName));
        TextView addressText = (TextView) findViewById(R.id.address_text);
        View callLayout = findViewById(R.id.call_layout);
        TextView telText = (TextView) findViewById(R.id.tvshopmobile);
        if (!TextUtils.isEmpty(address)) {
            addressText.setText(address);
        }
        // Without a phone number the call row is hidden and gets no listener.
        if (!TextUtils.isEmpty(telephone)) {
            telText.setText(telephone);
            callLayout.setVisibility(View.VISIBLE);
            callLayout.setOnClickListener(new PhoneVisitClickListener(this, storeName, telephone));
        } else {
        	callLayout.setVisibility(View.GONE);
        }
        View goodsLayout = findViewById(R.id.layout_goods);
		TextView goodsText = (TextView) findViewById(R.id.tvshopmobile1);
		// goodsNum is hidden when it is empty or exactly "0". Otherwise it is shown raw, with no
		// count formatting.
		if (TextUtils.isEmpty(storeDetail.goodsNum) || "0".equals(storeDetail.goodsNum)) {
        	goodsLayout.setVisibility(View.GONE);
        } else {
        	goodsLayout.setVisibility(View.VISIBLE);
        	goodsText.setText(storeDetail.goodsNum + "种商品在售");
			goodsLayout.setOnClickListener(new StoreDetailNoOpClickListener(this));
        }
    }

    /**
     * When the comment count is empty, none of the branches below run, so the section keeps its
     * layout-defined visibility.
     */
    final void setupComments() {
		View userEvalute = findViewById(R.id.layout_usercomm);
		findViewById(R.id.jumptousercomm).setOnClickListener(new StoreDetailBlankClickListener(this));
		TextView evaluateNum = (TextView) findViewById(R.id.evaluatetext);
		TextView backhalf = (TextView) findViewById(R.id.backhalf);
		ListView commentList = (ListView) findViewById(R.id.my_list);
		if (!TextUtils.isEmpty(storeDetail.getCommentNum())) {
            if (storeDetail.getCommentNum().equals("0")) {
            	userEvalute.setVisibility(View.GONE);
            } else {
                userEvalute.setVisibility(View.VISIBLE);
                // goodRank is shown as received, and it is not null-checked here.
                backhalf.setText(storeDetail.goodRank);
                evaluateNum.setText(NumberFormatUtils.formatCount(storeDetail.getCommentNum()) + "人点评");
                // A new adapter is created over the shared comments list each time the count is
                // non-zero.
                commentList.setAdapter(new DetailCommentAdapter(context, comments));
                commentList.setOnItemClickListener(new StoreDetailNoOpItemClickListener(this));
            }
        }
    }
    
    private void setupTags() {
    	
    	// The adapter receives both this activity and the context. The transparent selector
    	// removes the grid's pressed highlight on tap.
    	tagsAdapter = new TagsAdapter(this, context);
    	tagsGrid.setAdapter(tagsAdapter);
    	tagsGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	void setupCertificates(List<BusinessPic> datas) {
		
    	View certLayout = findViewById(R.id.layout_store_certificates);
    	// The click listener is attached before the count check, so it remains attached even when
    	// the row is hidden.
    	certLayout.setOnClickListener(new StoreDetailCertsClickListener(this));
    	TextView certText = (TextView) findViewById(R.id.tv_store_certificates);
    	// The row shows only for a non-empty count other than "0", and the count is printed as
    	// given.
    	if (StringUtils.isEmptyString(storeDetail.certCount) || storeDetail.certCount.equals("0")) {
			certLayout.setVisibility(View.GONE);
		}
    	else {
			certLayout.setVisibility(View.VISIBLE);
			certText.setText("药店资质证书（已拥有" + storeDetail.certCount + "项认证）");
		}
	}

	final void follow(String storeId,String appType,String userId, ImageView icon, TextView text, TextView num) {
        // appType and userId go into the signed URL along with the store id. The three widgets are
        // passed to the callback, which picks which layout's follow controls the response is
        // applied to.
        String url = ApiUrls.buildSignedUrl(ApiUrls.collectStoreUrl, storeId, appType, userId);
        LogUtils.e("关注" + url);
        followHandler = http.send(HttpMethod.GET, url, new FollowStoreCallback(this, icon, text, num));
    }

    final void unfollow(String storeId,String appType,String userId, ImageView icon, TextView text, TextView num) {
        // Mirrors follow with the cancel-collect URL. Its handler is stored separately, so a
        // pending follow and a pending unfollow can both be cancelled.
        String url = ApiUrls.buildSignedUrl(ApiUrls.cancelCollectStoreUrl, storeId, appType, userId);
        LogUtils.e("取消关注：" + url);
        unfollowHandler = http.send(HttpMethod.GET, url, new UnfollowStoreCallback(this, icon, text, num));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK (-1) is handled. 0x41 repeats the follow toggle against the banner
        // widgets and 0x42 against the no-banner widgets, so each code must match the layout that
        // started it. getUserId runs first so the request carries the current userId.
        if (-1 == resultCode) {
            if (requestCode == 0x41) {
            	getUserId2();
                if (!following) {
                    follow(storeId,"mall",userId, favIcon, favText, fansText);
                } else if (following) {
                    unfollow(storeId,"mall",userId, favIcon, favText, fansText);
                }
            }
            if (requestCode == 0x42) {
            	getUserId2();
                if (!following) {
                    follow(storeId,"mall",userId, noBannerFavIcon, noBannerFavText, noBannerFansText);
                } else if (following) {
                    unfollow(storeId,"mall",userId, noBannerFavIcon, noBannerFavText, noBannerFansText);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled here. Each null check covers a request kind that was
        // never sent during this activity's life.
        super.onDestroy();
        if (detailHandler != null) {
            detailHandler.cancel();
        }
        if (followHandler != null) {
            followHandler.cancel();
        }
        if (unfollowHandler != null) {
            unfollowHandler.cancel();
        }
    }

    /**
     * 药店资质证书
     *
     */
    public class QualifyAdapter extends BaseAdapter {
    	
        /**
         * data must be non-null, because getCount calls size on it.
         */
        private List<BusinessPic> data;
        private Context context;
        
        /**
         * The raw List is stored unchecked, so a list of another element type fails only when
         * getItem or getView reads an element.
         */
        public QualifyAdapter(Context context, List data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public BusinessPic getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QualifyViewHolder viewHolder = null;
            // A fresh row is inflated and given a holder only when there is no recycled view. A
            // recycled view already carries its holder as its tag.
            if (convertView == null) {
                viewHolder = new QualifyViewHolder(this);
                // Inflated with a null parent, so the layout params on item_qualify's root are not
                // applied.
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_qualify, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_qualify);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (QualifyViewHolder) convertView.getTag();
            }
            // The image is set on every bind, not only on inflation, because a recycled row's
            // ImageView still shows the previous item's picture.
            ImageUtils.displayCached(context, viewHolder.imageView, data.get(position).imgUrl);
            return convertView;
        }
    }
}
