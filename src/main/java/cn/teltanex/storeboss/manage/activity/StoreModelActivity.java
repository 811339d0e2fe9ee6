/*
 * Shows a store's detail page to its manager. On every resume it sends a signed GET for the store
 * whose id came in the launch intent. The bind methods then fill the header, banner, logo, tag
 * grid, address, phone, goods count, employee preview and comment section from the shared fields
 * detailInfo, employees and comments. Taps on the banner and logo lead to photo picking, and its
 * result returns through onActivityResult to PhotoPicker. initViews must run before any bind
 * method, because every bind uses the view fields it looks up.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.adapter.DetailCommentAdapter;
import cn.teltanex.storeboss.manage.adapter.EmployeeListAdapter;
import cn.teltanex.storeboss.manage.entity.StoreDetailInfo;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.message.entity.YdComment;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the fetched store state in package-visible fields, so the separate callback and listener
 * classes that receive this activity can read and fill them.
 */
public class StoreModelActivity extends BaseActivity {

    /**
     * Store id and name read from the launch intent extras store_id and store_name; only the id is
     * sent in the detail request.
     */
    private String requestedStoreId = null;
    String requestedStoreName = null;
    boolean needsRefresh = true;
    private boolean isFavorite = false;
    /**
     * Employee total as a string, taken from detailInfo.employeeNum; it starts as "0" and is
     * parsed in bindEmployees, where a non-numeric value has its own fallback.
     */
    private String employeeCount  ;
    /**
     * Parsed detail response; bindStoreData and bindComments call methods on it directly, so it
     * must be set before either runs.
     */
    StoreDetailInfo detailInfo;
    List<YdComment> comments  ;
    /**
     * Rows for the tag grid, each a map with keys tagsItemImage (a drawable id) and tagsItemText;
     * bindStoreData clears and rebuilds it on every binding.
     */
    ArrayList<HashMap<String, Object>> tagItems ;
    List<StoreEmployeeList> employees ;

    private String commentNum;
    private String rank;
    private String favNum;
    private String storePic;
    private String address;
    private TextView nameText;
    private ImageView logoImage;
    private TextView fansText;
    private ScoreView scoreView;
    private TextView commentText;
    private ImageView favIcon;
    private TextView favText;
    private String storeUrl;
    private double longitude;
    private double latitude;
    private String storeType;
    private TagsAdapter2 tagsAdapter;
    TextView bannerText;
    ImageView bannerIcon;
    ImageView bannerImage;
    LinearLayout bannerLayout;
    /**
     * Store id as returned in the detail response, unlike requestedStoreId; loadStoreComments uses
     * it as the target of the banner upload.
     */
    String storeId;
    private View ratingLayout;
    private GridView tagsGrid;
    private ImageView logoIcon;
    private TextView logoText;
    private LinearLayout logoLayout;
    String accountId;
    Context context;

    PhotoPicker photoPicker;
    private View titleBar;
    private View loadingView;
    private View contentView;
    private View tagsLayout;
    private ListView employeeList;
    private TextView employeeTitle;
    private EmployeeListAdapter employeeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_model);
        // Kept as a field because the adapters and image helpers created later are all given this
        // context.
        context = this;

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means edits made in screens opened from here, such as a new
        // banner or employee changes, show up on return.
        loadStoreDetail();
        TrackingHelper.pauseTracking(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(this);
    }


    /**
     * Creates the three empty lists, reads the intent extras and looks up every view. The banner
     * container and the logo container each get a click listener that starts an image change.
     */
    private void initViews() {
        comments = new ArrayList<YdComment>();
        tagItems = new ArrayList<HashMap<String, Object>>();
        employees = new ArrayList<StoreEmployeeList>();

        // Defaults the count to "0" so it is never null before the first response arrives.
        employeeCount = "0";

        showBackButton();

        // retrieve passed parameters
        Intent intent = this.getIntent();
        requestedStoreId = intent.getStringExtra("store_id");
        requestedStoreName = intent.getStringExtra("store_name");


        titleBar = findViewById(R.id.store_model_title_bar);
        tagsLayout = findViewById(R.id.store_tags);
        tagsGrid = (GridView) findViewById(R.id.store_model_tags);

        photoPicker = new PhotoPicker(this);

        contentView = findViewById(R.id.store_model_content);
        bannerImage = (ImageView) findViewById(R.id.store_model_banner);
        bannerLayout = (LinearLayout) findViewById(R.id.store_model_banner_lay);
        bannerLayout.setOnClickListener(new ModelClickListener(this));
        bannerLayout.setVisibility(View.VISIBLE);

        nameText = (TextView) findViewById(R.id.store_model_name);
        logoImage = (ImageView) findViewById(R.id.store_model_logo);
        logoLayout = (LinearLayout) findViewById(R.id.store_logo_lay);
        logoLayout.setOnClickListener(new PhotoEntryClickListener(this));
        fansText = (TextView) findViewById(R.id.store_model_fans);
        scoreView = (ScoreView) findViewById(R.id.store_model_score);

        commentText = (TextView) findViewById(R.id.store_model_comments);

        ratingLayout = findViewById(R.id.model_ratings_lay);
        favIcon = (ImageView) findViewById(R.id.model_fav_icon);
        favText = (TextView) findViewById(R.id.model_fav_text);

        loadingView = findViewById(R.id.loading_view);
        employeeTitle = (TextView) findViewById(R.id.store_service_employee_title);
        employeeList = (ListView) findViewById(R.id.storeinfo_employee_list);
        bannerIcon = (ImageView) findViewById(R.id.banner_iconer);
        logoIcon = (ImageView) findViewById(R.id.banner_iconer_logo);
        bannerText = (TextView) findViewById(R.id.banner_text);
        logoText = (TextView) findViewById(R.id.banner_text_logo);

    }

    final void loadStoreDetail() {
        // Signs the store detail endpoint with the requested store id and the userId inherited
        // from BaseActivity; StoreDetailCallback2 handles the reply.
        this.storeUrl = ApiUrls.buildSignedUrl(
                ApiUrls.storeDetailUrl,
                this.requestedStoreId,
                this.userId);
        LogUtils.e("药店单页URL:" + storeUrl);
        this.sendGet(storeUrl, new StoreDetailCallback2(this));
    }

    /**
     * Copies every field out of detailInfo, then sets text, images and visibility. Most strings
     * are checked with TextUtils.isEmpty before use, but a few are not: lat and lng must be
     * numeric strings for Double.parseDouble, and tag1 to tag6 must be non-null because equals is
     * called on them.
     */
    final void bindStoreData() {
        String storeName;
        String tel;
        String storeBanner;
        String tag1;
        String tag2;
        String tag3;
        String tag4;
        String tag5;
        String tag6;
        String isFav;
        String openHours;

        employeeCount = detailInfo.employeeNum;
        storeId = detailInfo.getStoreId();
        storeName = detailInfo.getStoreName();
        storePic = detailInfo.getStorePic();
        tag1 = detailInfo.getTag1();
        tag2 = detailInfo.getTag2();
        tag3 = detailInfo.getTag3();
        tag4 = detailInfo.getTag4();
        tag5 = detailInfo.getTag5();
        tag6 = detailInfo.getTag6();
        this.address = detailInfo.getAddress();
        openHours = detailInfo.getOpenHours();
        this.latitude = Double.parseDouble(detailInfo.getLat());
        this.longitude = Double.parseDouble(detailInfo.getLng());
        this.storeType = detailInfo.getStoreType();
        tel = detailInfo.getStoreTel();
        storeBanner = detailInfo.getStoreBanner();
        commentNum = detailInfo.getCommentNum();
        rank = detailInfo.getRank();
        favNum = detailInfo.getFavNum();
        isFav = detailInfo.getIsFav();
        LogUtils.e("storePic : "+storePic);


        // Swaps the loading placeholder for the content only once the data is bound.
        this.loadingView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(storeName)) {
            this.bindTouchListener(this.titleBar, "商家详情", storeName, DensityUtils.dip2px(context, 240.0F));
        }
        // With a banner URL, the overlay is semi-transparent black (ARGB alpha 0x7f) over the
        // cached image, with the change wording in white. Without one, a light grey panel shows
        // the add icon and wording in green.
        if (!TextUtils.isEmpty(storeBanner)) {
            bannerLayout.setBackgroundColor(Color.parseColor("#7f000000"));
            ImageUtils.displayCached(context,bannerImage,storeBanner);
            bannerIcon.setBackgroundResource(R.drawable.banner_change);
            bannerText.setTextColor(Color.parseColor("#ffffff"));
            bannerText.setText("更换背景图片");
        } else {
            bannerLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
            bannerIcon.setBackgroundResource(R.drawable.banner_add);
            bannerText.setTextColor(Color.parseColor("#a7d445"));
            bannerText.setText("添加背景图片");
        }
        // The logo follows the same pattern as the banner. Only the empty case also paints
        // logoLayout white; the filled case leaves its background as it was.
        if (!TextUtils.isEmpty(storePic)) {
            ImageUtils.displayCached(context,logoImage,storePic);
            logoIcon.setBackgroundResource(R.drawable.bg_change);
            logoText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            logoLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            logoIcon.setBackgroundResource(R.drawable.bg_add);
            logoText.setTextColor(Color.parseColor("#a7d445"));
        }
        if (!TextUtils.isEmpty(storeName)) {
            nameText.setText(storeName);
        }
        if (!TextUtils.isEmpty(favNum)) {
            fansText.setVisibility(View.VISIBLE);
            fansText.setText("粉丝 " + NumberFormatUtils.formatCount(this.favNum));
        } else {
            fansText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rank)) {
            // rank must parse as a float, otherwise NumberFormatException is thrown here.
            scoreView.setRank(Float.parseFloat(rank));
        }
        // The count is hidden when it is empty or exactly "0". For example, "12" shows the
        // formatted count followed by the comment suffix.
        if (!TextUtils.isEmpty(this.commentNum) && !this.commentNum.equals("0")) {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(NumberFormatUtils.formatCount(this.commentNum) + "评");
        } else {
            commentText.setVisibility(View.GONE);
        }
        // "0" means not followed and "1" means followed. Any other value, or an empty one, leaves
        // the icon, text and isFavorite as a previous binding set them.
        if (!TextUtils.isEmpty(isFav)) {
            if (isFav.equals("0")) {
                //未关注
                this.favIcon.setImageResource(R.drawable.fav_off);
                this.favText.setText("加关注");
                this.isFavorite = false;
            } else if (isFav.equals("1")) {
                //已关注
                this.favIcon.setImageResource(R.drawable.fav_on);
                this.favText.setText("取消关注");
                this.isFavorite = true;
            }
        }

        // Tags are added in a fixed display order: tag4, then tag3 or the opening hours, then
        // tag1, tag2, tag6 and tag5. A tag counts only when its value is exactly "1". For example,
        // tag4="1", tag3="0", openHours "8:00-22:00" and all others "0" gives two cells, delivery
        // then the hours text, with tagsNum 2.
        int tagsNum = 0;
        tagItems.clear();
        HashMap<String, Object> map = null;


        if (tag4.equals("1")) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.bqyy4);
            map.put("tagsItemText", "送货上门");
            tagItems.add(map);
            tagsNum++;
        }
        // tag3 = "1" takes priority: the cell reads 00:00-24:00 and openHours is ignored.
        // Otherwise the hours string gets a cell only when it is non-empty.
        if (tag3.equals("1")) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.openlight);
            map.put("tagsItemText", "00:00-24:00");
            tagItems.add(map);
            tagsNum++;
        } else if (!TextUtils.isEmpty(openHours)) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.openlight);
            map.put("tagsItemText", openHours);
            tagItems.add(map);
            tagsNum++;
        }

        if (tag1.equals("1") ) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.bqyy2);
            map.put("tagsItemText", "医保店");
            tagItems.add(map);
            tagsNum++;
        }

        if (tag2.equals("1")) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.bqyy1);
            map.put("tagsItemText", "坐堂医生");
            tagItems.add(map);
            tagsNum++;
        }
        if (tag6.equals("1")) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.bqyy3);
            map.put("tagsItemText", "中草药有售");
            tagItems.add(map);
            tagsNum++;
        }
        if (tag5.equals("1")) {
            map = new HashMap<String, Object>();
            map.put("tagsItemImage", R.drawable.herbcook);
            map.put("tagsItemText", "中药代煎");
            tagItems.add(map);
            tagsNum++;
        }
        LogUtils.e("tagsNum : "+tagsNum);
        // The grid is hidden when no tag qualified. Otherwise bindTags attaches a fresh adapter
        // after tagItems is complete.
        if (tagsNum == 0) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            tagsLayout.setVisibility(View.VISIBLE);
            this.bindTags();
        }

    //    地址
        this.findViewById(R.id.store_model_location).setVisibility(View.VISIBLE);
        this.findViewById(2131559409).setOnClickListener(new NavigateClickListener(this, storeName));
        TextView location = (TextView) this.findViewById(R.id.store_location_tv);
        View phoneLay = this.findViewById(R.id.store_phone_lay);
        TextView phoneText = (TextView) this.findViewById(R.id.store_phone_tv);

        // The address replaces the layout's text only when it is non-empty; the phone row is
        // hidden entirely when there is no number.
        if (!TextUtils.isEmpty(address)) {
            location.setText(address);
        }
        if (!TextUtils.isEmpty(tel)) {
            phoneText.setText(tel);
            phoneLay.setVisibility(View.VISIBLE);
        } else {
            phoneLay.setVisibility(View.GONE);
        }
    //    在售商品按钮
        View goodsMain = this.findViewById(R.id.main_sale_goods);
        TextView goodsNum = (TextView) this.findViewById(R.id.sale_goods_num);
        // goodsNum is read straight from the field. The row shows only for a non-empty value other
        // than "0"; for example, "35" reads as 35 followed by the in-sale suffix.
        if (!TextUtils.isEmpty(detailInfo.goodsNum) && !"0".equals(detailInfo.goodsNum)) {
            goodsMain.setVisibility(View.VISIBLE);
            goodsNum.setText(detailInfo.goodsNum + "种商品在售");
            goodsMain.setOnClickListener(new NoOpClickListener(this));
        } else {
            goodsMain.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the employee management and add controls, then titles the section and limits the list
     * to a preview of at most two employees.
     */
    final void bindEmployees() {

        TextView employeeManager = (TextView) this
                .findViewById(R.id.store_employee_manage_btn);
        LinearLayout addEmployeeLayout = (LinearLayout) this.findViewById(R.id.store_add_employee_layout);

        // role is fixed to "1", so the condition always holds and both controls are always shown
        // and wired.
        String role = "1";
        if (role.equals("1")) {
            employeeManager.setVisibility(View.VISIBLE);
            addEmployeeLayout.setVisibility(View.VISIBLE);
            employeeManager.setOnClickListener(new EditClerkClickListener(this));
            addEmployeeLayout.setOnClickListener(new AddClerkClickListener2(this));
        }

        // With an empty list, the title has no count and no adapter is set. Otherwise the title
        // shows employeeCount, the server's total rather than the list size; for example, "5"
        // shows (5) in the title while only two rows are listed.
        if (employees.size() == 0) {
            employeeTitle.setText("店员服务");
        } else {
            employeeTitle.setText("店员服务(" + employeeCount + ")");
        try {
        	// Trims to the first two entries when the total exceeds 2. This reads indices 0 and 1,
        	// so employees must hold at least two items whenever the count says more than two.
        	if(Integer.parseInt(employeeCount)>2){
                List<StoreEmployeeList> newData = new ArrayList<StoreEmployeeList>();
                for (int i = 0; i < 2; i++) {
                    newData.add(employees.get(i));
                }
                employees.clear();
                employees.addAll(newData);
                }
            } catch (NumberFormatException e) {
            	// If employeeCount is not a number, the same trim to two is decided by the actual
            	// list size instead.
            	e.printStackTrace();
				 if (employees.size() > 2) {
		                List<StoreEmployeeList> newData = new ArrayList<StoreEmployeeList>();
		                for (int i = 0; i < 2; i++) {
		                    newData.add(employees.get(i));
		                }
		                employees.clear();
		                employees.addAll(newData);
		            }
			}

            // A new adapter is built on every bind over the trimmed list.
            this.employeeAdapter = new EmployeeListAdapter(context, employees);
            employeeList.setAdapter(employeeAdapter);
        }

    }

    /**
     * Hides the comment section when the count is "0". Otherwise it shows goodRank, the formatted
     * count and an adapter over comments. An empty count leaves the section's visibility as the
     * layout set it.
     */
    final void bindComments() {
        // bottom for comments
        View commentsLay = this.findViewById(R.id.model_2_comments_lay);
        TextView commentsCount = (TextView) this.findViewById(R.id.model_2_comments_count);
        TextView commentRank = (TextView) this.findViewById(R.id.model_2_comments_avg);
        ListView commentList = (ListView) this.findViewById(R.id.model_2_comment_list);
        if (!TextUtils.isEmpty(detailInfo.getCommentNum())) {
            if(detailInfo.getCommentNum().equals("0")){
                commentsLay.setVisibility(View.GONE);
            }else {
                commentsLay.setVisibility(View.VISIBLE);
                commentRank.setText(detailInfo.goodRank);
                commentsCount.setText(NumberFormatUtils.formatCount(detailInfo.getCommentNum())+"人点评");
                commentList.setAdapter(new DetailCommentAdapter(context, comments));
            }
        }

    }

    private void bindTags() {

        tagsAdapter = new TagsAdapter2(this, context);
        tagsGrid.setAdapter(tagsAdapter);
        // ColorDrawable(0) is fully transparent, so grid cells show no press highlight.
        tagsGrid.setSelector(new ColorDrawable(0));

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach PhotoPicker, which passes the chosen file to
        // PhotoFileCallback; cancelled picks are dropped.
        if (Activity.RESULT_OK == resultCode) {
        	this.photoPicker.handleResult(requestCode, resultCode, data,
        			new PhotoFileCallback(this));

        }
    }




    /**
     * Refreshes userId from getUserId2, then POSTs to the banner-add endpoint signed with storeId
     * and accountId; BackgroundUpdateCallback handles the reply. storeId must already have been
     * set by bindStoreData.
     */
    final void loadStoreComments() {
        this.userId = this.getUserId2();
        String photo2BGD = ApiUrls.buildSignedUrl(ApiUrls.addStoreBannerUrl, storeId, accountId);
        LogUtils.e("=========" + photo2BGD);
        this.sendPost(photo2BGD, new BackgroundUpdateCallback(this));
    }


}
