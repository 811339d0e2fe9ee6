/*
 * Holds the app's server address templates as static strings and signs them before they are
 * requested. Each API template is the base from getApiBaseUrl (host plus /index.php?r=) followed
 * by a route and query keys whose values are MessageFormat slots {0}, {1} and so on.
 * buildSignedUrl fills those slots with URL-encoded values and appends the common keys os,
 * version, lat, lng and city when the URL lacks them. It then adds an MD5 sign over the query.
 * Every field is computed once when the class initialises, so the storeboss.server property must
 * be set before ApiUrls is first touched to redirect the hosts that server() wraps.
 */
package cn.teltanex.storeboss.pubblico.common;

import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

/**
 * URLs的统一入口地址<br>
 * <b>Public Methods</b>
 * <ul>
 * <li>{@code}{@link #getApiBaseUrl()}</li>
 * </ul>
 */
public class ApiUrls {

	/**
	 * Resolved at class initialisation, like every field below, so a later change to
	 * storeboss.server does not reach it. It has no r= route and no slots.
	 */
	public static String uploadPicUrl = server("http://image.storeapp.example") + "/uploadpic/index.php";

	/**
	 * 设置 storeboss.server (如 http://127.0.0.1:18931) 时所有地址指向这台机器, 否则用原地址
	 */
	static String server(String host) {
		return System.getProperty("storeboss.server", host);
	}
	/**
	 * API入口地址
	 */
	public static String getApiBaseUrl() {
		//正式地址
		return server("http://sapi.storeapp.example") + "/index.php?r=";
	}

	/**
	 * Base for the HTML page templates (share pages, agreement). Those templates add their own
	 * '?', so their slots sit in an ordinary query string rather than after an r= route.
	 */
	public static String getPhoneBaseUrl() {
		return server("http://phone.storeapp.example") + "/ydzx/business/apppage/";
	}

	/*
	 * 用常量定义URL地址 在代码中只需要对变量赋值，给URL后面添加参数即可
	 */
	public static String loginUrl = getApiBaseUrl()+"user/login&userName={0}&passWord={1}";				// 登录
	/**
	 * Slots are zero-based and are filled in order from buildSignedUrl's params, so params[0]
	 * lands in {0} (the uid here).
	 */
	public static String storeIndexUrl = getApiBaseUrl() + "store/index&uid={0}";							// 首页
	public static String phoneCodeUrl = getApiBaseUrl() + "user/getphonecode&cellphone={0}&type={1}";		// 手机验证码
	/**
	 * Different route from phoneCodeUrl with the same two slots. cellphoneCodeWithUseTypeUrl
	 * further down calls this route with an extra useType slot.
	 */
	public static String cellphoneCodeUrl = getApiBaseUrl() + "user/getcellphonecode&cellphone={0}&type={1}";
	public static String checkCodeUrl = getApiBaseUrl() + "user/checkCode&cellphone={0}&code={1}";			//检查验证码
	public static String registerUrl = getApiBaseUrl() + "user/reg&code={0}&cellphone={1}&password={2}&isAgree={3}";//注册
	/**
	 * Paging is passed by the caller: rows in {3} and start in {4}. Swapping their order in the
	 * params shifts every later value.
	 */
	public static String orderListUrl = getApiBaseUrl() + "business/orderList&uid={0}&storeId={1}&storeType={2}&rows={3}&start={4}&orderStatus={5}";//订单列表
	/**
	 * Identical text to userProfileUrl, so both produce the same request.
	 */
	public static String userInfoUrl = getApiBaseUrl() + "user/userinfo&uid={0}";							//用户信息 
	public static String orderDetailUrl = getApiBaseUrl()+ "business/orderDetail&uid={0}&orderId={1}"; 		//订单详情
	public static String addCartUrl = getApiBaseUrl()+ "business/addCart&uid={0}&storeId={1}&code={2}&storeType={3}"; 			//添加药品
	public static String refundOrderUrl = getApiBaseUrl()+ "business/refundOrder&orderId={0}";  			//退药
	public static String cartListUrl = getApiBaseUrl()+ "business/cartList&uid={0}&type={1}";  				//购物车列表
	/**
	 * postDrugOrderPhoneUrl and postDrugOrderAddInfoUrl call the same route with extra trailing
	 * slots. Pick the template whose slot count matches the values passed, since an unfilled slot
	 * stays in the URL as literal {n}.
	 */
	public static String postDrugOrderUrl = getApiBaseUrl()+ "business/postDrugOrder&uid={0}&storeId={1}&total={2}&token={3}&appKey={4}&phoneModel={5}&channel={6}"; //发送订单
	public static String postDrugOrderPhoneUrl = getApiBaseUrl()+ "business/postDrugOrder&uid={0}&storeId={1}&total={2}&token={3}&appKey={4}&phoneModel={5}&channel={6}&telphone={7}"; //发送订单
	public static String editCartUrl = getApiBaseUrl()+ "business/editCart&cartId={0}&uid={1}&storeId={2}&drugNum={3}&type={4}"; //修改购物车
	public static String delCartUrl = getApiBaseUrl()+ "business/delCart&cartId={0}"; 									//删除购物车				
	public static String editPriceCartUrl = getApiBaseUrl()+ "business/editPriceCart&cartId={0}&uid={1}&storeId={2}&drugPrice={3}"; //修改购物车价格
	public static String payInfoUrl = getApiBaseUrl()+ "business/payInfo&outSn={0}"; 									//支付信息 
	public static String cancelArriveOrderUrl = getApiBaseUrl()+ "business/cancelArriveOrder&outSn={0}";				//取消订单   
	public static String cancelCartListUrl = getApiBaseUrl()+ "business/cancelCartList&uid={0}";						//获取取消购物车的详情
	/**
	 * Has no slots. If params are given, MessageFormat ignores them and only the common keys and
	 * sign are added.
	 */
	public static String payStateUrl = getApiBaseUrl() + "business/payState"; 											//获取到账信息
	public static String setSoftOnlineUrl = getApiBaseUrl() + "employee/setsoftOnline&uid={0}&status={1}"; 				//在线设置
	/**
	 * The message text in {4} is URL-encoded by buildSignedUrl, so callers pass it raw. Text that
	 * is already encoded would be encoded twice: a space becomes + and then %2B.
	 */
	public static String messageDetailUrl = getApiBaseUrl() + "im/messageDetail&uid={0}&sendid={1}&recevieid={2}&type={3}&msg={4}&msgid={5}&date={6}";//发送消息
	public static String beginChatsUrl = getApiBaseUrl() + "im/beginChats&uid={0}&userId={1}&imId={2}"; 				//开始聊天
	public static String endChatsUrl = getApiBaseUrl() + "im/endChats&uid={0}&userId={1}&imId={2}"; 					//结束聊天
	public static String markRedUrl = getApiBaseUrl() + "store/markRed&uid={0}&userType={1}"; 							//未读消息					
	public static String checkBlackUrl = getApiBaseUrl() + "employee/checkBlack&cid={0}&uid={1}"; 						//判断黑名单 
	public static String searchTagResultUrl = getApiBaseUrl() + "employee/searchTagResult&keyWord={0}"; 				//搜索标签 
	public static String submitInquiryUrl = getApiBaseUrl() + "im/submitInquiry"; 										//提交问诊
	public static String setTagUrl = getApiBaseUrl() + "employee/setTag"; 												//设置标签
	public static String setBlackEmployeeUrl = getApiBaseUrl() + "employee/setBlack&cid={0}&uid={1}"; 					//设置黑名单
	public static String employeeInfoUrl = getApiBaseUrl() + "employee/employeeInfo&uid={0}&userId={1}"; 				//员工个人信息
	public static String sendMessageToWeChatUrl = getApiBaseUrl() + "im/sendMessageToWeChat&content={0}"; 				//发送微信信息
	public static String accountDetailUrl = getApiBaseUrl() + "employee/accountDetail&uid={0}&type={1}"; 				//账户详情
	public static String bindAccountUrl = getApiBaseUrl() + "employee/bingAccount"; 										//绑定账户												
	/**
	 * Same route and slot as userInfoUrl.
	 */
	public static String userProfileUrl = getApiBaseUrl() + "user/userinfo&uid={0}"; 									//个人资料
	public static String updateAvatarUrl = getApiBaseUrl() + "user/updateAvatar&uid={0}&userImg={1}"; 					//头像
	public static String myMoneyUrl = getApiBaseUrl() + "employee/myMoney&uid={0}"; 									//获取收益
	public static String thisMonthMoneyUrl = getApiBaseUrl() + "employee/thisMonthMoney&uid={0}&year={1}&month={2}"; 	//本月收益
	public static String yesterdayAvgRankUrl = getApiBaseUrl() + "employee/yesterdayAvgRank&uid={0}";  					//昨日平均排名
	public static String thisDayMoneyUrl = getApiBaseUrl() + "employee/thisDayMoney&uid={0}&year={1}&month={2}&day={3}"; //本日收益
	public static String yesterdayEffectNumUrl = getApiBaseUrl() + "employee/yesterdayEffectNum&uid={0}"; 				//昨日有效在线
	public static String yesterdayInvalidNumUrl = getApiBaseUrl() + "employee/yesterdayInvalidNum&uid={0}"; 			//昨日无效在线
	public static String chemistWithdrawUrl = getApiBaseUrl() + "employee/chemistWithdraw&uid={0}"; 					//员工提现
	public static String chemistPayUrl = getApiBaseUrl() + "employee/chemistPay&uid={0}"; 								//员工收益
	public static String payCheckUrl = getApiBaseUrl() + "employee/payCheck&uid={0}&money={1}&type={2}&account={3}"; 	//提现										
	public static String withdrawLogUrl = getApiBaseUrl() + "employee/withdrawLog&uid={0}&rows={1}&start={2}"; 			//提现记录
	public static String feedListUrl = getApiBaseUrl() + "weibo/feedList&tagId={0}&rows={1}&start={2}&uid={3}";
	public static String sendFeedUrl = getApiBaseUrl() + "weibo/sendFeed&uid={0}&content={1}&url={2}&tagId={3}";
	public static String feedDetailUrl = getApiBaseUrl() + "weibo/feedDetail&uid={0}&feedId={1}&start={2}&rows={3}";		//Feed详情
	public static String commentFeedUrl = getApiBaseUrl() + "weibo/commentFeed&uid={0}&fuid={1}&content={2}&feedId={3}";	//评论Feed
	public static String collectFeedUrl = getApiBaseUrl() + "weibo/collectFeed&uid={0}&feedId={1}&type={2}";	//收藏Feed
	public static String deleteFeedUrl = getApiBaseUrl() + "weibo/deleteFeed&feedId={0}";			//删除Feed
	public static String reportFeedUrl = getApiBaseUrl() + "weibo/reportFeed&uid={0}&aid={1}&fuid={2}&reason={3}&content={4}";		//举报动态
	public static String replayCommentFeedUrl = getApiBaseUrl() + "weibo/replayCommentFeed&uid={0}&fuid={1}&content={2}&feedId={3}&euid={4}&cId={5}";
	/**
	 * Page templates already contain '?', so the signed part starts at uid=. For API templates it
	 * starts at r=.
	 */
	public static String shareCommunityUrl=getPhoneBaseUrl()+"shareCommunity.html?uid={0}&feedId={1}";
	public static String shareEmployeeUrl=getPhoneBaseUrl()+"shareEmployee.html?uid={0}";//分享药师名片
	public static String deleteCommentUrl = getApiBaseUrl() + "weibo/deleteComment&commentId={0}&feedId={1}";			//删除评论
	public static String essenceFeedListUrl=getApiBaseUrl()+"weibo/essenceFeedList&uid={0}&rows={1}&start={2}";
	public static String activeFeedListUrl=getApiBaseUrl()+"weibo/activeFeedList&uid={0}&rows={1}&start={2}";
	public static String collectFeedListUrl=getApiBaseUrl()+"weibo/collectFeedList&uid={0}&rows={1}&start={2}";
	public static String myFeedListUrl=getApiBaseUrl()+"weibo/myFeedList&uid={0}&rows={1}&start={2}";
	public static String myCommentFeedListUrl=getApiBaseUrl()+"weibo/myCommentFeedList&uid={0}&rows={1}&start={2}";
	public static String blackListUrl=getApiBaseUrl()+"weibo/blackList&uid={0}&rows={1}&start={2}";
	/**
	 * Here storeId is {0}, then start and rows, which is a different order from the uid-first
	 * weibo list templates above.
	 */
	public static String storeEmployeeListUrl=getApiBaseUrl()+"employee/storeEmployeeList&storeId={0}&start={1}&rows={2}";//根据药房ID获得员工列表
	public static String newOrderListUrl=getApiBaseUrl()+"business/newOrderList&storeId={0}&storeType={1}&orderStatus={2}&uid={3}";//订单列表
	public static String deleteOrderUrl=getApiBaseUrl()+"business/deleteOrder&uid={0}&orderid={1}&type={2}";
	public static String deliveryUrl=getApiBaseUrl()+"business/delivery&orderId={0}";//发货
	
	public static String setWeiboBlackUrl=getApiBaseUrl()+"weibo/setBlack&uid={0}&fuid={1}";//设置黑名单
	public static String cancelBlackUrl=getApiBaseUrl()+"weibo/cancelBlack&uid={0}&fuid={1}";//取消黑名单
	public static String redDotUrl=getApiBaseUrl()+"weibo/redDot&uid={0}";//特殊提示跟聊行的红点
	public static String myFeedListSUrl=getApiBaseUrl()+"weibo/myFeedListS&uid={0}&rows={1}&start={2}";//特殊的自己的列表
	public static String myCommentFeedListSUrl=getApiBaseUrl()+"weibo/myCommentFeedListS&uid={0}&rows={1}&start={2}";//特殊的自己的列表
	
	public static String tagListUrl=getApiBaseUrl()+"weibo/tagList";//Tag列表
	
	/**
	 * Fixed host not wrapped in server(), so storeboss.server never redirects it.
	 * storeDetailPageUrl behaves the same way.
	 */
	public static String chemistDetailPageUrl = "http://m.mobileweb.example/tool/chemist/detail?chemistId={0}";			// 员工详情						
	
	public static String setOrderStatusUrl = getApiBaseUrl() + "business/setOrderStatus&orderId={0}&status={1}&uid={2}"; //修改订单状态
	public static String refundStatusUrl = getApiBaseUrl() + "business/refundStatus&orderId={0}"; //退款状态
	
	public static String couponRefundScheduleUrl = getApiBaseUrl() + "coupon/couponRefundSchedule&uid={0}&voucherId={1}"; //退款状态查询
	public static String allotOrderUrl = getApiBaseUrl() + "business/allotOrder&orderId={0}&uid={1}&avatar={2}&userName={3}&userType={4}"; //分配订单
	public static String closeOrderDetailUrl = getApiBaseUrl() + "business/closeOrderDetail&uid={0}&orderid={1}"; //关闭订单详情
	public static String cancelOrderUrl = getApiBaseUrl() + "business/cancelOrder&uid={0}&orderid={1}&id={2}";		//台面，药店取消单子
	/**
	 * Eight slots, three of them for images. Any image not supplied should be passed as null,
	 * which buildSignedUrl turns into an empty value rather than leaving {5} to {7} as text.
	 */
	public static String closeOrderUrl = getApiBaseUrl() + "business/closeOrder&uid={0}&orderid={1}&reasonid={2}&reason={3}&reasondetial={4}&image1={5}&image2={6}&image3={7}";		//关闭订单
	public static String setOnlineUrl = getApiBaseUrl() + "employee/setOnline&uid={0}&status={1}";		//在线设置
	
	public static String myIncomeUrl = getApiBaseUrl() + "store/myIncome&selectUid={0}&currentUid={1}&storeId={2}&type={3}&startTime={4}&endTime={5}";	// 我的收入
	public static String fansListUrl = getApiBaseUrl() + "employee/fansList&uid={0}&type={1}&storeId={2}";	// 顾客列表
	public static String feedbackListUrl = getApiBaseUrl() + "user/feedbackList&uid={0}";	// 反馈列表
	public static String feedbackDetailUrl = getApiBaseUrl() + "user/feedbackDetail&feedbackId={0}";	// 反馈详情
	public static String submitFeedbackUrl = getApiBaseUrl() + "user/submitFeedback&uid={0}&title={1}&content={2}&url={3}";	// 提交反馈
	public static String updateUserInfoUrl = getApiBaseUrl() + "user/updateuserinfo&uid={0}&gender={1}&birthday={2}&userName={3}";	// 修改用户信息
	public static String accountsUrl = getApiBaseUrl() + "user/accounts&uid={0}";	// 第三方账户信息
	public static String setPasswordUrl = getApiBaseUrl() + "user/setPassword&uid={0}&password={1}";	// 设置用户密码
	/**
	 * Same getcellphonecode route as cellphoneCodeUrl plus useType in {2}.
	 */
	public static String cellphoneCodeWithUseTypeUrl = getApiBaseUrl() + "user/getcellphonecode&cellphone={0}&type={1}&useType={2}";	// 手机验证码
	public static String resetPasswordPhoneUrl  = getApiBaseUrl() + "user/resetpasswordphone&cellphone={0}&code={1}&passWord={2}";	// 重置密码
	public static String resetPasswordEmailUrl = getApiBaseUrl() + "user/resetpasswordemail&email={0}&userName={1}";	// 邮箱验证
	public static String bindingPhoneUrl = getApiBaseUrl() + "user/bindingphone&cellphone={0}&code={1}&uid={2}&passWord={3}";	// 绑定手机号
	public static String changePhoneUrl = getApiBaseUrl() + "user/changePhone&code={0}&cellphone={1}&passWord={2}&uid={3}";	//换绑手机号
	public static String storeDrugListUrl = getApiBaseUrl() + "business/storeDrugList&text={0}&storeId={1}&storeType={2}"; //药品查询
	/**
	 * The text versionCode= does not contain version=, so buildSignedUrl still appends its own
	 * &version= to this URL.
	 */
	public static String userVersionUpdateUrl = getApiBaseUrl() + "user/userVersionUpdate&appId={0}&versionCode={1}"; //版本更新
	
	public static String addEmployeeUrl = getApiBaseUrl() + "boss/addEmployee&cellPhone={0}&code={1}&storeId={2}";		// 添加员工
	public static String addNewEmployeeUrl  = getApiBaseUrl() + "boss/addNewEmployee&cellPhone={0}&code={1}&storeId={2}&passWord={3}&userName={4}&gender={5}&avatar={6}";	// 添加新员工
	public static String employeeSortUrl = getApiBaseUrl() + "boss/employeeSort";		// 员工排序
	public static String delEmployeeUrl = getApiBaseUrl() + "boss/delEmployee&uid={0}&storeId={1}";		// 删除员工
	public static String defendFansListUrl  = getApiBaseUrl() + "boss/defendFansList&storeId={0}";	// 维护粉丝列表
	public static String defendFansUrl = getApiBaseUrl() + "boss/defendFans&uid={0}&storeId={1}&eid={2}";	// 维护粉丝
	public static String defendFansIndexUrl = getApiBaseUrl() + "boss/defendFansIndex&storeId={0}";	// 维护粉丝详情
	
	public static String storeDetailUrl = getApiBaseUrl() + "store/storedetail&storeId={0}&uid={1}";	//店铺详情
	public static String addStoreBannerUrl = getApiBaseUrl() + "boss/addStoreBanner&storeId={0}&url={1}";	// 添加轮播
	public static String storePicListUrl = getApiBaseUrl() + "store/storePicList&storeId={0}";	// 店铺图片列表
	public static String delStoreImgUrl = getApiBaseUrl() + "boss/delStoreImg";		// 删除店铺图片
	public static String addStoreImgUrl = getApiBaseUrl() + "boss/addStoreImg";		// 添加店铺图片
	public static String setCoverUrl = getApiBaseUrl() + "boss/setCover&picId={0}&storeId={1}";		// 设置封面
	public static String editUnPassStoreUrl = getApiBaseUrl() + "boss/editUnPassStore";		// 编辑未通过店铺
	public static String editPassStoreUrl = getApiBaseUrl() + "boss/editPassStore";		// 编辑已通过店铺
	public static String storeUnPassUrl = getApiBaseUrl() + "boss/storeUnPass&storeId={0}";		// 店铺未通过
	public static String bossStoreDetailUrl = getApiBaseUrl() + "boss/storeDetail&storeId={0}";		// 商户店铺信息
	public static String hotCityUrl = getApiBaseUrl() + "business/hotCity";	// 热门城市
	public static String deleteRejectedCertUrl  = getApiBaseUrl() + "store/deleteRejectedCert&certId={0}";		// 删除证件
	public static String verifyingCertsUrl  = getApiBaseUrl() + "store/verifyingCerts&storeId={0}";		// 审核证件
	public static String addVerifyingCertsUrl  = getApiBaseUrl() + "store/addVerifyingCerts&storeId={0}&imgs={1}";		// 新增证件
	public static String orderPrizeUrl  = getApiBaseUrl() + "business/orderPrize&storeId={0}";		// 订单排名
	public static String newStorePageUrl  = getApiBaseUrl() + "store/newStorePage&storeId={0}&uid={1}";//店铺详情新接口
	public static String collectStoreUrl  = getApiBaseUrl() + "store/collect&dataId={0}&favType={1}&uid={2}";//收藏店铺新接口
	public static String cancelCollectStoreUrl  = getApiBaseUrl() + "store/cancelcollect&dataId={0}&favType={1}&uid={2}";//取消收藏新接口
	/**
	 * Fixed web host, not affected by server().
	 */
	public static String storeDetailPageUrl = "http://m.mobileweb.example/tool/store/detail?storeId={0}";		// 店铺详情(web)
	
	public static String storeCertsUrl  =  getApiBaseUrl() + "store/certs&storeId={0}";	// 店铺证件
	public static String setStoreAcceptInfoUrl  = getApiBaseUrl() + "business/setStoreAcceptInfo&storeId={0}&shippingIds={1}&shippingFees={2}&defaults={3}&statuses={4}&acceptHint={5}&days={6}&acceptBegin={7}&acceptEnd={8}";	// 设置配送信息
	public static String getStoreAcceptInfoUrl  = getApiBaseUrl() + "business/getStoreAcceptInfo&storeId={0}";	// 查询店铺配送
	public static String setStoreAttributeUrl = getApiBaseUrl() + "business/setStoreAttribute&storeId={0}&acceptDate={1}&isAccept={2}&acceptBegin={3}&acceptEnd={4}&isStoreDeliver={5}&storeDeliverPrice={6}&storeType={7}";	// 开启接单、配送
	public static String scanCodeUrl = getApiBaseUrl() + "business/scanCode&uid={0}&storeId={1}&storeType={2}&code={3}";	// 扫一扫
	public static String addGoodsUrl = getApiBaseUrl() + "business/addGoods&uid={0}&storeId={1}&goodsId={2}&goods_price={3}&storage={4}&type={5}&third_key={6}";	// 提交商品
	/**
	 * rows is fixed at 20 in the text rather than being a slot. Callers page with start in {6} and
	 * receive pages of 20.
	 */
	public static String goodsCheckListUrl = getApiBaseUrl() + "business/goodsCheckList&storeId={0}&type={1}&status={2}&uid={3}&stime={4}&etime={5}&start={6}&rows=20";	// 商品列表
	public static String updateGoodsInfoUrl = getApiBaseUrl() + "business/updateGoodsInfo&id={0}&goodsPrice={1}&storage={2}&third_key={3}";	// 修改商品信息
	public static String updateCheckStatusUrl = getApiBaseUrl() + "business/updateCheckStatus&id={0}&uid={1}&storeId={2}";	// 通过/不通过
	public static String scanCodeNoticeUrl = getApiBaseUrl() + "business/scanCodeNotice&storeId={0}";	// 扫一扫须知
	public static String addStoreLessUrl = getApiBaseUrl() + "store/addstoreless";

	public static String storeCheckProcessUrl = getApiBaseUrl() + "store/storeCheckProcess&uid={0}";

	/**
	 * Ends with '?', so the first common key is appended right after it, giving
	 * zyoAgreement.html?&os=android..., and the signed query begins with that '&'.
	 */
	public static String zyoAgreementUrl=getPhoneBaseUrl()+"zyoAgreement.html?";
	/**
	 * rows is fixed at 20; start is {4} and the trailing type and uid are {5} and {6}.
	 */
	public static String pushOrderListUrl=getApiBaseUrl()+"business/pushOrderList&storeId={0}&goods_name={1}&stime={2}&etime={3}&start={4}&rows=20&type={5}&uid={6}";	//推单列表

	public static String newScanCodeUrl = getApiBaseUrl() + "business/newScanCode&uid={0}&storeId={1}&code={2}&storeType={3}&number={4}&type={5}";	// 新扫一扫
	public static String newPostDrugOrderUrl = getApiBaseUrl() + "business/newPostDrugOrder&uid={0}&storeId={1}&telphone={2}&type={3}";	//发送订单

	/**
	 * start and rows are fixed at 0 and 100 rather than being slots, so this template cannot
	 * request later pages.
	 */
	public static String storeListUrl=getApiBaseUrl()+"store/storeList&keyword={0}&start=0&rows=100";	//药店自由调价-获取店铺列表

	public static String storePromotionInfoUrl=getApiBaseUrl()+"store/storePromotionInfo&storeId={0}";	//药店自由调价-获取店铺调价信息

	public static String promotionListUrl=getApiBaseUrl()+"store/promotionList&storeId={0}&type={1}";	//药店自由调价-获取自由调价列表


	public static String storeEntranceUrl=getApiBaseUrl()+"store/storeEntrance&storeId={0}&uuid={1}";	//药店自由调价-店铺入口

    public static String getPromotionInfoUrl=getApiBaseUrl()+"store/getPromotionInfo&storeId={0}";	//药店自由调价-查询调价药品药品

	/**
	 * Slot order is storeId, uuid, cid, type; cid is a class id passed as text.
	 */
	public static String getDrugsByClassUrl=getApiBaseUrl()+"store/getDrugsByClass&storeId={0}&uuid={1}&cid={2}&type={3}";//药店自由调价-查询自有药品

	public static String addPromotionUrl=getApiBaseUrl()+"store/addPromotion&storeId={0}&title={1}&type={2}&startTime={3}&endTime={4}&isLimit={5}&enabled={6}";	//药店自由调价-创建调价
	public static String delPromotionUrl=getApiBaseUrl()+"store/delPromotion&saleId={0}";	//药店自由调价-删除调价

	/**
	 * Same newOrderList route as newOrderListUrl with added date, orderType and paging slots.
	 */
	public static String newOrderListTypedUrl = getApiBaseUrl() + "business/newOrderList&storeId={0}&storeType={1}&orderStatus={2}&uid={3}&stime={4}&etime={5}&orderType={6}&start={7}&rows={8}";

	/**
	 * Inserts userType at {7}, which shifts start and rows to {8} and {9} compared with
	 * newOrderListTypedUrl.
	 */
	public static String newOrderListUserTypeUrl = getApiBaseUrl() + "business/newOrderList&storeId={0}&storeType={1}&orderStatus={2}&uid={3}&stime={4}&etime={5}&orderType={6}&userType={7}&start={8}&rows={9}"; //根据用户类型搜索订单列表


	/**
	 * Twelve slots, {0} through {11}. MessageFormat handles two-digit indexes, so params must hold
	 * twelve values in this order for none to remain as text.
	 */
	public static String addPromotionGoodsUrl=getApiBaseUrl()+"store/addPromotionGoods&storeId={0}&goodsId={1}&type={2}&discount={3}&isStock={4}&stock={5}&isLimitNumber={6}&limitNumber={7}&status={8}&goodsIds={9}&goodsNumber={10}&saleId={11}"; // 给调价添加商品
    public static String storeSearchInfoUrl=getApiBaseUrl()+"store/storeSearchInfo&storeId={0}&keyword={1}";//搜索店铺下面的商品，根据商品名称
    public static String storeTotalListUrl=getApiBaseUrl()+"store/storeTotalList&storeId={0}";//查看该店铺下面已经上传的所有商品品种      
    public static String copyPromotionInfoUrl=getApiBaseUrl()+"store/copyPromotionInfo&storeId={0}&copyType={1}&copyStoreId={2}";//复制调价信息
	public static String uploadTicketUrl=getApiBaseUrl()+"business/uploadTicket&orderId={0}&type={1}&picPath={2}";//上传票据图片

	public static String cDrugListUrl=getApiBaseUrl()+"business/cDrugList&storeId={0}&start={1}&rows={2}";//招标采购，加载招标采购药品列表

	public static String cAddCartUrl=getApiBaseUrl()+"business/cAddCart&storeId={0}&uid={1}&drugIds={2}";//招标采购，购物车增加药品
	/**
	 * Widest postDrugOrder variant: ten slots, ending with addInfo and isC.
	 */
	public static String postDrugOrderAddInfoUrl=getApiBaseUrl()+"business/postDrugOrder&uid={0}&storeId={1}&total={2}&token={3}&appKey={4}&phoneModel={5}&channel={6}&telphone={7}&addInfo={8}&isC={9}";//提交订单

	public static String cOrderListUrl=getApiBaseUrl()+"business/cOrderList&storeId={0}&uid={1}&status={2}&type={3}&start={4}&rows={5}";//订单列表

	public static String cOrderDetailUrl=getApiBaseUrl()+"business/cOrderDetial&orderId={0}&type={1}";//订单详情

	public static String searchOrderUrl=getApiBaseUrl()+"business/searchOrder&currentUid={0}&type={1}&startTime={2}&endTime={3}&keyWords={4}";//搜索订单显示

	public static String cSetOrderStatusUrl=getApiBaseUrl()+"business/cSetOrderStatus&orderId={0}&uid={1}&status={2}";//招标采购，修改订单状态

	public static String updateShippingInfoUrl=getApiBaseUrl()+"business/updateShippingInfo&orderId={0}&shippingId={1}&shippingCode={2}&uid={3}";//招标采购，修改配送方式

	public static String shippingListUrl=getApiBaseUrl()+"business/getShippingList";//招标采购，配送方式列表

	/**
	 * Same slots as myIncomeUrl plus storeType in {6}, on a different route.
	 */
	public static String cIncomeUrl=getApiBaseUrl()+"business/cIncome&selectUid={0}&currentUid={1}&storeId={2}&type={3}&startTime={4}&endTime={5}&storeType={6}";//招标采购，钱包明细

	public static String storeUserListUrl=getApiBaseUrl()+"business/getStoreUserList&uid={0}&storeId={1}";//招标采购，店铺员工列表

	public static String storeListByUidUrl=getApiBaseUrl()+"business/getStoreList&uid={0}";//招标采购，根据用户ID查店铺列表
	public static String cStoreWithdrawUrl=getApiBaseUrl()+"business/cStoreWithdraw&storeId={0}";//招标采购，店铺借款对话框显示
	public static String cChemistWithdrawUrl=getApiBaseUrl()+"business/cChemistWithdraw&uid={0}";//招标采购，员工借款对话框显示
	public static String bankListUrl=getApiBaseUrl()+"business/bankList";//招标采购，银行列表
	/**
	 * Bank and identity values all go in the query, so each is URL-encoded like any other param.
	 */
	public static String cAddUserUrl=getApiBaseUrl()+"business/cAddUser&uid={0}&storeId={1}&uname={2}&province={3}&city={4}&idCard={5}&bankId={6}&subbranch={7}&account={8}";//招标采购，添加员工用户提现账户
	public static String cPayCheckUrl=getApiBaseUrl()+"business/cPayCheck&uid={0}&money={1}&account={2}&storeId={3}";//招标采购，提现
	public static String cStoreWithdrawLogUrl=getApiBaseUrl()+"business/cStoreWithdrawLog&storeId={0}&start={1}&rows={2}";//招标采购，店铺提现纪录
	public static String cWithdrawLogUrl=getApiBaseUrl()+"business/cWithdrawLog&uid={0}&start={1}&rows={2}";//招标采购，员工提现纪录
	public static String cWithdrawInfoUrl=getApiBaseUrl()+"business/cWithdrawInfo&withdrawId={0}";//招标采购，店铺提现纪录详情
	public static String cStoreMyIncomeUrl=getApiBaseUrl()+"business/cStoreMyIncome&selectUid={0}&storeId={1}&startTime={2}&endTime={3}";//店铺收入

	public static String sendRedUrl=getApiBaseUrl()+"business/sendRed&clerkId={0}&phone={1}";//派发红包

	/**
	 * Already contains city={2}, so buildSignedUrl keeps the caller's city and does not append the
	 * located one. sendHongbaoUrl below behaves the same way.
	 */
	public static String  cBindOrderAddressUrl=getApiBaseUrl()+"business/cBindOrderAddress&userName={0}&cellPhone={1}&province={2}&city={3}&street={4}&orderId={5}";//填写地址

	public static String sendHongbaoUrl=getApiBaseUrl()+"business/sendHongbao&mobile={0}&uid={1}&city={2}&storeId={3}";//派发礼金

	// 构建签名URL
	public static String buildSignedUrl(String url, String... params) {
		if (url.startsWith("http://testapi.storeapp.example/index.php?r=")) {
		}

		// Every branch below assigns this, so the method returns a signed URL or throws.
		String result = null;
		// 参数为空时不做格式化，只追加公共参数并签名
		if (params == null) {
			// Reached only when params itself is null, for example when a null array is passed. A
			// call with no varargs passes an empty array and takes the len == 0 path instead.
			// Nothing is formatted here, so any {n} slots stay in the URL as text.
			if (!url.contains("os=android")) {
				// Each common key is added only when its text occurs nowhere in the URL. Keys are
				// appended with '&', which assumes the URL already has a query start.
				url = url + "&os=android";
			}
			if (!url.contains("version=")) {
				// The version name is read through YDApplication.appContext on every call, not
				// cached here.
				String version=ActivityUtils.getVersionName(YDApplication.appContext);
				url = url + "&version="+version;
			}
			if (!url.contains("lat=")) {
				// Latitude and longitude are read from LocationManager2 at signing time and
				// appended in their string form.
				url = url + "&lat=" + LocationManager2.getLatitude();
			}
			if (!url.contains("lng=")) {
				url = url + "&lng=" + LocationManager2.getLongitude();
			}
			if (!url.contains("city=")) {
				String currentCity = null;
				try {
					// The city name is URL-encoded because it can hold non-ASCII text. Java always
					// supports UTF-8, so the catch does not run in practice.
					currentCity = URLEncoder.encode(LocationManager2.getCity() , "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}     
				url = url + "&city=" + currentCity;
			}
			// The signature input is the fixed prefix, everything after the first '?', and the
			// fixed suffix. For an API template that is r=route&... including the keys just
			// appended; with no '?', indexOf gives -1 and the whole URL is used. The digest must
			// be computed after every append, or the query sent would differ from the one signed.
			String sign = "SIGN_PREFIX_PLACEHOLDER" + url.substring(url.indexOf("?") + 1, url.length()) + "SIGN_SUFFIX_PLACEHOLDER";
			// Hex MD5 of the combined string, computed by StringUtils.
			String md5 = StringUtils.md5Hex(sign);
			// sign is always the last key and is not part of its own input.
			result = url + "&sign=" + md5;
		} else {
			// Formatting happens only when the URL passes StringUtils.isNotEmptyOrNull and at
			// least one param is given. Otherwise the inner else branch signs the template
			// unformatted.
			int len = params.length;
			if (StringUtils.isNotEmptyOrNull(url, true) && len != 0) {
				for (int i = 0; i < len; i++) {
					try {
						// Encodes in place, so an array the caller passed directly is changed as
						// well. URLEncoder turns a space into +, & into %26 and = into %3D, so a
						// value cannot split the query or add a key.
						params[i] = URLEncoder.encode(params[i], "UTF-8");
					} catch (UnsupportedEncodingException e) {
						// Leaves this value unencoded and continues with the rest.
						LogUtils.e("Encode is error!");
					} catch (NullPointerException e) {
						// A null value becomes empty, so key={n} ends up as key=.
						params[i] = "";
					}
				}
				// Fills {n} with params[n]. Extra params are ignored and missing ones leave {n} as
				// text. Example: loginUrl with ("a b", "x") becomes
				// ...user/login&userName=a+b&passWord=x. Since the values are Strings,
				// MessageFormat inserts them without number formatting.
				String start = MessageFormat.format(url, (Object[]) params);
				// Checked on the formatted URL, but '=' in values is already %3D, so only keys
				// written in the template itself can suppress a common key.
				if (!start.contains("os=android")) {
					start = start + "&os=android";
				}
				if (!start.contains("version=")) {
					String version=ActivityUtils.getVersionName(YDApplication.appContext);
					start = start + "&version="+version;
				}
				if (!start.contains("lat=")) {
					start = start + "&lat=" + LocationManager2.getLatitude();
				}
				if (!start.contains("lng=")) {
					start = start + "&lng=" + LocationManager2.getLongitude();
				}
				if (!start.contains("city=")) {
					String currentCity = null;
					try {
						// Encoded separately because this value is added after the params were
						// encoded.
						currentCity = URLEncoder.encode(LocationManager2.getCity() , "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}     
					start = start + "&city=" + currentCity;
				}
				// Same digest rule as the null-params path, applied to the formatted and extended
				// URL.
				String sign = "SIGN_PREFIX_PLACEHOLDER" + start.substring(start.indexOf("?") + 1, start.length()) + "SIGN_SUFFIX_PLACEHOLDER";
				String md5 = StringUtils.md5Hex(sign);
				result = start + "&sign=" + md5;
			} else {
				// Reached for a call with an empty params array or a URL failing the StringUtils
				// check. Like the null-params path, it signs the template with its {n} slots
				// unfilled.
				if (!url.contains("os=android")) {
					url = url + "&os=android";
				}
				if (!url.contains("version=")) {
					String version=ActivityUtils.getVersionName(YDApplication.appContext);
					url = url + "&version="+version;
				}
				if (!url.contains("lat=")) {
					url = url + "&lat=" + LocationManager2.getLatitude();
				}
				if (!url.contains("lng=")) {
					url = url + "&lng=" + LocationManager2.getLongitude();
				}
				if (!url.contains("city=")) {
					String currentCity = null;
					try {
						currentCity = URLEncoder.encode(LocationManager2.getCity() , "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}     
					url = url + "&city=" + currentCity;
				}
				// Same signing rule again. The three branches differ only in whether slots were
				// filled first.
				String sign = "SIGN_PREFIX_PLACEHOLDER" + url.substring(url.indexOf("?") + 1, url.length()) + "SIGN_SUFFIX_PLACEHOLDER";
				String md5 = StringUtils.md5Hex(sign);
				result = url + "&sign=" + md5;
			}
		}
		// The result is ready to request as is. Adding any key afterwards would leave it outside
		// the signed text.
		return result;
	}
}
