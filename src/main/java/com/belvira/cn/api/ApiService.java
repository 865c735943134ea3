/*
 * Declares the app's backend HTTP contract as a Retrofit service interface. Each method is a POST
 * whose relative path is joined to the base URL of the Retrofit instance that creates it, and
 * whose reply is parsed into a BaseBean wrapper around the type it names. Methods with arguments
 * are form-encoded: each @Field or @FieldMap entry becomes a key in the request body, and
 * argument-free methods post no fields. No request is made until a caller subscribes to the
 * returned Observable, so no state is kept between calls. Several paths are reached by two methods
 * with different arguments or result types, so the path decides what the server does, not the
 * method name.
 */
package com.belvira.cn.api;

import com.belvira.cn.base.BaseBean;
import com.belvira.cn.bean.AliOssBean;
import com.belvira.cn.bean.AnchorEvaluateBean;
import com.belvira.cn.bean.AnchorStatusSetResultBean;
import com.belvira.cn.bean.AuthStatusBean;
import com.belvira.cn.bean.BannerBean;
import com.belvira.cn.bean.BeautyAuthStatusBean;
import com.belvira.cn.bean.BlacklistBean;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.CallRecordBean;
import com.belvira.cn.bean.ChargeItemBean;
import com.belvira.cn.bean.ChargeRecordBean;
import com.belvira.cn.bean.CommentRecordBean;
import com.belvira.cn.bean.EncourageBean;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.ForChatAmountBean;
import com.belvira.cn.bean.ForChatUserBean;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftCostBean;
import com.belvira.cn.bean.GiftReceivedBean;
import com.belvira.cn.bean.GiftSendResultBean;
import com.belvira.cn.bean.GradeInfoBean;
import com.belvira.cn.bean.GradeIntroduceBean;
import com.belvira.cn.bean.GreetStatusBean;
import com.belvira.cn.bean.IntegralBean;
import com.belvira.cn.bean.JoinChatResultBean;
import com.belvira.cn.bean.LivePriceBean;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.NearbyUserBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.PhotoBean;
import com.belvira.cn.bean.RankBean;
import com.belvira.cn.bean.RecommendBean;
import com.belvira.cn.bean.RecordBean;
import com.belvira.cn.bean.RevenueBean;
import com.belvira.cn.bean.SmsVerfiyCodeBean;
import com.belvira.cn.bean.StarBean;
import com.belvira.cn.bean.SubVideoCommentBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.bean.TopicBean;
import com.belvira.cn.bean.UserInfoBean;
import com.belvira.cn.bean.VersionInfoBean;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.bean.VideoCallAgreeBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.bean.VideoCallCostBean;
import com.belvira.cn.bean.VideoCommentBean;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.bean.VoiceRecordInfoBean;
import com.belvira.cn.bean.VoiceReleaseLimitBean;
import com.belvira.cn.bean.WeChatPayResultBean;
import com.belvira.cn.bean.WithdrawInfoBean;
import com.belvira.cn.bean.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Absolute page addresses are kept as interface fields, which Java makes public, static and
     * final. As compile-time constants, their text is copied into every class that reads them, so
     * an edit takes effect only after those classes are recompiled. Because they are full
     * addresses, Retrofit never joins them to its base URL, and no endpoint method here posts to
     * them.
     */
    String PRIVACY_PROTOCOL = "http://page.host-a.example/appPrivacyAgreement";
    /**
     * Shares its host with the privacy, register and recharge constants. Moving that host
     * therefore means editing four separate strings, since none of them is built from another.
     */
    String DIAMOND_PROTOCOL = "http://page.host-a.example/integralAgreement";
    /**
     * Sits on the same first host as PRIVACY_PROTOCOL and RECHARGE_PROTOCOL, with only the
     * trailing path segment telling them apart.
     */
    String REGIST_PROTOCOL = "http://page.host-a.example/appRegisterAgreement";
    /**
     * This and CERTIFY_PROTOCOL use the second host rather than the one shared by the other four
     * page constants. Changing one host leaves the constants on the other untouched, because
     * nothing derives one host from the other or from the API base URL.
     */
    String PRIVILEGE_PROTOCOL = "http://page.host-b.example/vipAgreement";
    /**
     * Second of the two constants on the second host. Keep it in step with PRIVILEGE_PROTOCOL if
     * that host moves.
     */
    String CERTIFY_PROTOCOL = "http://page.host-b.example/authAgreement";
    /**
     * Last of the four page constants on the first host. Like the others, it is a fixed string
     * that callers read directly rather than a Retrofit endpoint.
     */
    String RECHARGE_PROTOCOL = "http://page.host-a.example/appPayAgreement";

    /*************************************************公用部分**********start******************************************/

    //检测版本号
    @POST("app/version")
    Observable<BaseBean> checkNewestVersion();

    //检测版本号
    @POST("app/version")
    Observable<BaseBean<VersionInfoBean>> getVersionInfo();

    //获取短信验证码
    @FormUrlEncoded
    @POST("sms-send")
    Observable<BaseBean<SmsVerfiyCodeBean>> getSmsVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    //手机号+验证码登录
    @FormUrlEncoded
    @POST("member/login")
    Observable<BaseBean<LoginInfoBean>> login(@Field("mobile") String mobile, @Field("code") String code, @Field("channelId") String channelId, @Field("uId") String uId);

    //token登录
    @FormUrlEncoded
    @POST("member/token-login")
    Observable<BaseBean<LoginInfoBean>> tokenLogin(@Field("MID") String mid, @Field("token") String token);

    //一键登录
    @FormUrlEncoded
    @POST("member/quickLogin")
    Observable<BaseBean<LoginInfoBean>> quickLogin(@Field("token") String token, @Field("channelId") String channelId, @Field("uId") String uId);

    //微信登陆
    @FormUrlEncoded
    @POST("member/weChat-login")
    Observable<BaseBean<LoginInfoBean>> loginByWechat(@FieldMap(encoded = true) HashMap<String, String> params);

    //完善个人信息
    @FormUrlEncoded
    @POST("member/register-personal")
    Observable<BaseBean<LoginInfoBean>> perfectPersonalInfo(@Field("nickname") String nickname, @Field("birthday") String birthday, @Field("sex") String sex, @Field("hobbies") String hobbies);

    //获取个人信息
    @FormUrlEncoded
    @POST("member/show-detail")
    Observable<BaseBean<PersonalInfoBean>> checkUserInfo(@Field("MID") String mid, @Field("targetId") String targetMID);

    //获取对方信息
    @FormUrlEncoded
    @POST("member/show-detail")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Field("MID") String mid, @Field("targetId") String targetMID);

    //个人中心修改个人信息
    @FormUrlEncoded
    @POST("member/update")
    Observable<BaseBean> updateUserInfo(@FieldMap(encoded = true) HashMap<String, String> params);

    //绑定手机号
    @FormUrlEncoded
    @POST("member/bind-mobile")
    Observable<BaseBean<Object>> bindMobilePhone(@Field("mobile") String mobile, @Field("code") String verifyCode);

    //主播认证
    @FormUrlEncoded
    @POST("member/apply")
    Observable<BaseBean> applyAuth(@FieldMap(encoded = true) HashMap<String, String> params);

    //真人认证
    @FormUrlEncoded
    @POST("member/authenticate")
    Observable<BaseBean<Object>> realPicAuth(@Field("authPhotoPath") String path, @Field("photoPath") String submitPath);

    //保持在线
    @POST("member-online/keep")
    Observable<BaseBean<Object>> keepOnline();

    //更新定位
    @FormUrlEncoded
    @POST("member/update-location")
    Observable<BaseBean<Object>> submitUserLocate(@Field("province") String province, @Field("city") String city, @Field("latitude") String latitude, @Field("longitude") String longitude);

    //获取阿里oss参数
    @POST("sts-cert")
    Observable<BaseBean<AliOssBean>> getAliOssConfig();

    //获取推荐数据
    @FormUrlEncoded
    @POST("anchors/page-query")
    Observable<BaseBean<List<RecommendBean>>> getRecommendlist(@Field("pageIndex") int pageIndex);

    //获取通话记录
    @FormUrlEncoded
    @POST("live-room/page-query")
    Observable<BaseBean<List<CallRecordBean>>> getCallRecordlist(@Field("pageIndex") int pageIndex);

    //获取微信支付配置信息
    @FormUrlEncoded
    @POST("pay-order/wxPay-generate")
    Observable<BaseBean<WeChatPayResultBean>> getWeixinPayInfo(@Field("channel") String channel, @Field("exchangeId") int exchangeId);

    //获取支付宝支付配置信息
    @FormUrlEncoded
    @POST("pay-order/alipay-generate")
    Observable<BaseBean<String>> getAliPayInfo(@Field("channel") String channel, @Field("exchangeId") int exchangeId);

    //获取充值套餐列表
    @FormUrlEncoded
    @POST("pay-order/exchange-list")
    Observable<BaseBean<List<ChargeItemBean>>> getChargePackageList(@Field("type") int payType);

    //获取充值记录
    @FormUrlEncoded
    @POST("pay-order/page-query")
    Observable<BaseBean<List<ChargeRecordBean>>> getChargeRecordList(@Field("MID") String MID, @Field("descType") int descType, @Field("pageIndex") int pageIndex);

    //删除充值记录
    @POST("pay-order/removeAll")
    Observable<BaseBean<Object>> removeChargeRecord();

    /**
     * Sends the member id under the key memberId, whereas most per-member calls here use MID, so
     * the server reads a different key for this path. The h5 prefix is still a relative path,
     * resolved against the same base URL as every other call. The reply's data is a single
     * GradeInfoBean, whereas getGradeIntroduce sends no fields and returns a list. A null memberId
     * drops the field from the body entirely.
     */
    @FormUrlEncoded
    @POST("h5/my-grade")
    Observable<BaseBean<GradeInfoBean>> getMyGradeInfo(@Field("memberId") String memberId);

    /****************************************约聊****************************************************/

    //获取聊天主题
    @POST("im/talkRepository")
    Observable<BaseBean<List<TopicBean>>> getChatTopic();

    //分页查询Sking或其他数据
    @FormUrlEncoded
    @POST("member/sking/chat/list")
    Observable<BaseBean<List<ForChatUserBean>>> getForChatList(@Field("pageIndex") int pageIndex);

    //查询约聊用户数量
    @POST("member/sking/chat/queryCount")
    Observable<BaseBean<ForChatAmountBean>> getForChatTotalAmount();

    //获取热搜推荐主播
    @POST("member/searchTipList")
    Observable<BaseBean<List<FansBean>>> getSearchRecommendAnchor();

    //获取约聊状态
    @POST("member/sking/chat/userAskingStatus")
    Observable<BaseBean<JoinChatResultBean>> getForChatStatus();

    //加入约聊
    @FormUrlEncoded
    @POST("member/sking/chat/saveSkingChat")
    Observable<BaseBean<JoinChatResultBean>> joinChat(@Field("skingV") String skingV);

    //用户同意约聊邀请
    @FormUrlEncoded
    @POST("member/sking/chat/anchorMemberChat")
    Observable<BaseBean<VideoCallAgreeBean>> agreeCallByUser(@Field("anchorId") String anchorId);

    //用户拒绝约聊邀请
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatByToMember")
    Observable<BaseBean<Object>> refuseCallByUser(@Field("anchorId") String anchorId);

    //主播主动向用户发起约聊（主播取消）
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatMember")
    Observable<BaseBean<VideoCallBean>> cancelVideoChatByAnchor(@Field("memberId") String memberId);

    //主播主动向用户发起约聊
    @FormUrlEncoded
    @POST("member/sking/chat/apply-chat")
    Observable<BaseBean<VideoCallBean>> sendForChatRequest(@Field("memberId") String memberId, @Field("type") String type);

    /*************************************************公用部分**********end******************************************/

    /******************************************会员相关***********************************************/
    //申请播美院
    @POST("member/apply")
    Observable<BaseBean<Object>> applyAuth();

    //检测申请播美院
    @POST("member/checkApplyCertified")
    Observable<BaseBean<BeautyAuthStatusBean>> checkBeautyAuthCondition();

    //获取播美院状态
    @POST("member/apply-status")
    Observable<BaseBean<AuthStatusBean>> getBeautyAuthStatus();

    //获取下拉列表
    @FormUrlEncoded
    @POST("system-dict/type")
    Observable<BaseBean<List<TagBean>>> getTagList(@Field("type") String type);

    //人对人打招呼
    @FormUrlEncoded
    @POST("member/greeted")
    Observable<BaseBean<Object>> greet(@Field("MID") String MID, @Field("anchorId") int anchorId);

    //获取打招呼状态
    @POST("member/greetedStatus")
    Observable<BaseBean<GreetStatusBean>> getGreetStatus();

    //获取等级说明信息
    @POST("vip-info/queryGrade")
    Observable<BaseBean<List<GradeIntroduceBean>>> getGradeIntroduce();

    //设置在线心情
    @FormUrlEncoded
    @POST("member/onlineMood")
    Observable<BaseBean<Object>> setOnlineMood(@Field("onlineMood") String onlineMood);

    /******************************************会员相关***********************************************/

    /******************************************账单相关***********************************************/
    //添加会员粉丝关系
    @FormUrlEncoded
    @POST("member-favorite/set")
    Observable<BaseBean> addAttention(@Field("anchorId") String anchorId, @Field("op") int op);

    //查询钻石账单
    @FormUrlEncoded
    @POST("gift-log/page-query")
    Observable<BaseBean<List<IntegralBean>>> getIntegralList(@Field("descType") int descType, @Field("queryType") int queryType, @Field("pageIndex") int pageIndex);

    //查询礼物消耗
    @FormUrlEncoded
    @POST("gift-log/page-query")
    Observable<BaseBean<List<GiftCostBean>>> getGiftCostList(@Field("MID") String MID, @Field("descType") String descType, @Field("pageIndex") int pageIndex, @Field("queryType") String queryType);

    //删除钻石记录
    @FormUrlEncoded
    @POST("gift-log/remove-all")
    Observable<BaseBean<Object>> removeAllGiftCostRecord(@Field("MID") String MID);

    //查询通话消耗
    @FormUrlEncoded
    @POST("live-room/page-query-consumed")
    Observable<BaseBean<List<VideoCallCostBean>>> getVideoCallCostList(@Field("MID") String MID, @Field("descType") String descType, @Field("pageIndex") int pageIndex, @Field("queryType") String queryType);

    //删除通话消耗记录
    @FormUrlEncoded
    @POST("live-room/remove-all")
    Observable<BaseBean<Object>> removeVideoCallCostRecord(@Field("MID") String MID);

    //获取评论消息列表
    @FormUrlEncoded
    @POST("member-comment/page-query")
    Observable<BaseBean<List<CommentRecordBean>>> getCommentMsglist(@Field("pageIndex") int pageIndex);

    //获取点赞消息列表
    @FormUrlEncoded
    @POST("member-like/page-query")
    Observable<BaseBean<List<StarBean>>> getFabulouslist(@Field("pageIndex") int pageIndex);

    //获取粉丝关注用户列表
    @FormUrlEncoded
    @POST("member-favorite/page-query")
    Observable<BaseBean<List<FansBean>>> getFansList(@Field("pageIndex") int pageIndex, @Field("type") String mode);

    /********************************************账单相关**********************************************/


    /*******************************首页附近******************************************/
    //获取栏目列表
    @POST("banner/all")
    Observable<BaseBean<List<BannerBean>>> getBannerlist();

    //获取全部主播排名列表
    @POST("member/anchorList")
    Observable<BaseBean<RankBean>> getAnchorRankList();

    //获取个人排名列表
    @POST("member/memberList")
    Observable<BaseBean<RankBean>> getUserRankList();

    //获取通话价格列表
    @POST("live-price/list")
    Observable<BaseBean<List<LivePriceBean>>> getLivePricelist();

    //获取私信价格列表
    @POST("live-price/list")
    Observable<BaseBean<List<LivePriceBean>>> getPriceList();

    //获取附近主播列表
    @FormUrlEncoded
    @POST("anchors/query-nearby")
    Observable<BaseBean<List<NearbyUserBean>>> getNearbyList(@Field("pageIndex") int pageIndex, @Field("sex") String sex);

    //获取新用户
    @FormUrlEncoded
    @POST("anchors/query-new")
    Observable<BaseBean<List<NearbyUserBean>>> getNewUserList(@Field("pageIndex") int pageIndex);

    //设置直播间价格
    @FormUrlEncoded
    @POST("anchors/price")
    Observable<BaseBean<Object>> setLivePrice(@Field("memberId") String MID, @Field("price") String price);

    //更改主播上下线状态
    @FormUrlEncoded
    @POST("anchors/status")
    Observable<BaseBean<AnchorStatusSetResultBean>> setAnchorStatus(@Field("status") int status);

    /*******************************首页附近******************************************/

    /*********************************视频部分**********************************/
    //获取全部视频
    @FormUrlEncoded
    @POST("member-video/recommend")
    Observable<BaseBean<List<TiktokVideoBean>>> getAllVideoList(@Field("pageIndex") int pageIndex);

    //获取视频评论
    @FormUrlEncoded
    @POST("member-video/comment/page-query")
    Observable<BaseBean<List<VideoCommentBean>>> getVideoCommentList(@Field("videoId") int videoId, @Field("pageIndex") int pageIndex);

    //发布视频评论
    @FormUrlEncoded
    @POST("member-video/comment/release")
    Observable<BaseBean<VideoCommentBean>> submitVideoComment(@Field("videoId") int videoId, @Field("content") String content);

    //点赞视频
    @FormUrlEncoded
    @POST("member-video/like")
    Observable<BaseBean<Object>> starVideo(@Field("videoId") int videoId, @Field("likeFlag") String likeFlag);

    //点赞评论
    @FormUrlEncoded
    @POST("member-video/comment/like")
    Observable<BaseBean<Object>> starComment(@Field("commentId") int commentId, @Field("likeFlag") String likeFlag);

    //获取视频列表
    @FormUrlEncoded
    @POST("member-video/page-query")
    Observable<BaseBean<List<VideoBean>>> getVideoList(@Field("memberId") String memberId, @Field("pageIndex") int pageIndex);

    //删除视频
    @FormUrlEncoded
    @POST("member-video/delete")
    Observable<BaseBean> deleteVideo(@Field("videoId") int videoId);

    //提交视频
    @FormUrlEncoded
    @POST("member-video/release")
    Observable<BaseBean<VideoBean>> uploadVideo(@Field("memberId") String memberId, @Field("videoPath") String videoPath, @Field("videoFirstPhotoUrl") String videoFirstPhotoUrl, @Field("describe") String describe, @Field("province") String province, @Field("city") String city, @Field("latitude") String latitude, @Field("longitude") String longitude);

    /*********************************视频部分**********************************/

    /*********************************语音部分**********************************/

    //获取语音类型列表
    @POST("voice/voiceInfoAll")
    Observable<BaseBean<List<VoiceRecordInfoBean>>> getVoiceRecordInfo();

    //获取语音总列表
    @FormUrlEncoded
    @POST("voice/pageQueryAll")
    Observable<BaseBean<List<VoiceBean>>> getVoiceList(@Field("pageIndex") int pageIndex);

    //获取语音收藏列表
    @FormUrlEncoded
    @POST("voice/pageQueryFavorite")
    Observable<BaseBean<List<VoiceBean>>> getFavoriteVoiceList(@Field("pageIndex") int pageIndex);

    //获取我的语音列表
    @FormUrlEncoded
    @POST("voice/pageQueryRelease")
    Observable<BaseBean<List<RecordBean>>> getMyReleaseVoiceList(@Field("pageIndex") int pageIndex);

    //语音点赞
    @FormUrlEncoded
    @POST("voice/like")
    Observable<BaseBean<Object>> setVoiceLike(@Field("voiceId") int voiceId, @Field("likeFlag") int likeFlag);


    //发布语音
    @FormUrlEncoded
    @POST("voice/release")
    Observable<BaseBean<Object>> releaseVoice(@Field("duration") int duration, @Field("filePath") String filePath, @Field("userType") String userType, @Field("voiceInfoId") int voiceInfoId);

    //语音播放
    @FormUrlEncoded
    @POST("voice/browse")
    Observable<BaseBean<Object>> browseVoice(@Field("voiceId") int voiceId);

    //向语音佳人发送问候
    @FormUrlEncoded
    @POST("voice/sendVoiceGreet")
    Observable<BaseBean<Object>> sendVoiceGreet(@Field("targetMemberId") int memberId);

    //删除语音
    @FormUrlEncoded
    @POST("voice/delete")
    Observable<BaseBean<Object>> voiceDelete(@Field("voiceId") int voiceId);

    //校验语音当天发布数量是否超限
    @POST("voice/dayCount")
    Observable<BaseBean<VoiceReleaseLimitBean>> verifyVoiceReleaseLimit();
    /*********************************语音部分**********************************/

    /*********************************照片部分**********************************/
    //获取我的照片列表
    @FormUrlEncoded
    @POST("member-photo/page-query")
    Observable<BaseBean<List<PhotoBean>>> getPhotoList(@Field("memberId") String memberId, @Field("pageIndex") int pageIndex);

    //删除照片
    @FormUrlEncoded
    @POST("member-photo/delete")
    Observable<BaseBean> deletePhoto(@Field("id") int id);

    //提交照片
    @FormUrlEncoded
    @POST("member-photo/release")
    Observable<BaseBean<PhotoBean>> uploadPhoto(@Field("photoPath") String photoPath, @Field("width") int width, @Field("height") int height);
    /*********************************照片部分**********************************/

    /*********************************黑名单部分**********************************/
    //获取会员对应的黑名单列表
    @FormUrlEncoded
    @POST("blacklist/page-query")
    Observable<BaseBean<List<BlacklistBean>>> getBlacklist(@Field("MID") String mid, @Field("pageIndex") int pageIndex);

    //判断某个会员是否已经添加到黑名单
    @FormUrlEncoded
    @POST("blacklist/has-black")
    Observable<BaseBean<BlacklistStatusBean>> hasAddBlacklist(@Field("blackMemberId") String blackId, @Field("operatorId") String memberId);

    //添加会员到黑名单
    @FormUrlEncoded
    @POST("blacklist")
    Observable<BaseBean<Object>> addBlacklist(@Field("MID") String mid, @Field("blackMemberId") String blackMemberId);

    //从黑名单中移除会员
    @FormUrlEncoded
    @POST("blacklist/remove")
    Observable<BaseBean<Object>> removeBlacklist(@Field("blackId") String blackId);
    /*********************************黑名单部分**********************************/

    /*********************************回馈部分**********************************/

    //获取鼓励列表，暂无用
    @POST("xx/xx")
    Observable<BaseBean<List<EncourageBean>>> getEncourageList();

    /*********************************回馈部分**********************************/

    /**********************************提现部分*************************************/
    //查询主播支付宝提现账号信息
    @FormUrlEncoded
    @POST("anchor-cash/account-info")
    Observable<BaseBean<WithdrawInfoBean>> getAnchorWithdrawInfo(@Field("MID") String accountId);

    //提交提现申请
    @FormUrlEncoded
    @POST("anchor-cash/apply")
    Observable<BaseBean<Object>> submitWithdraw(@Field("memberId") String memberId, @Field("amount") String number, @Field("alipay") String alipay, @Field("realName") String name);

    /**
     * Reads withdrawal records from promotion-user/cash-log, which belongs to a different path
     * family than the anchor-cash calls above that fetch account info and submit a withdrawal.
     * Changing one of those paths therefore does not affect this one. The id goes out as MID,
     * while submitWithdraw sends memberId, and descType and pageIndex are sent as decimal text.
     * The reply's data is parsed as a list of WithdrawRecordBean.
     */
    @FormUrlEncoded
    @POST("promotion-user/cash-log")
    Observable<BaseBean<List<WithdrawRecordBean>>> getWithdrawList(@Field("MID") String memberId, @Field("descType") int descType, @Field("pageIndex") int pageIndex);
    /**********************************提现部分*************************************/

    /**********************************推流通话部分*************************************/

    //主播发起通话请求
    @FormUrlEncoded
    @POST("live/anchor-apply-chat")
    Observable<BaseBean<VideoCallBean>> sendVideoChatRequest(@Field("memberId") String memberId);

    //用户发起通话请求
    @FormUrlEncoded
    @POST("live/apply-chat")
    Observable<BaseBean<VideoCallBean>> sendVideoChatRequest(@Field("MID") String MID, @Field("anchorId") String anchorId);

    //主播取消通话申请 用户发起主播取消
    @FormUrlEncoded
    @POST("live/cancel-chat-anchor")
    Observable<BaseBean<Object>> refuseVideoChatByAnchor(@Field("MID") String MID, @Field("memberId") String memberId);

    //用户取消通话申请
    @FormUrlEncoded
    @POST("live/cancel-chat-member")
    Observable<BaseBean<Object>> cancelVideoCallByUser(@Field("MID") String MID, @Field("anchorId") String anchorId);

    //主播同意通话邀请
    @FormUrlEncoded
    @POST("live/accept-chat")
    Observable<BaseBean<VideoCallAgreeBean>> agreeVideoChat(@Field("MID") String MID, @Field("memberId") String memberId);

    //关闭直播间（主播主动关闭）
    @FormUrlEncoded
    @POST("live/stop-chat-anchor")
    Observable<BaseBean<Object>> closeLiveRoomByAnchor(@Field("roomId") int roomId);

    //关闭直播间（用户主动关闭）
    @FormUrlEncoded
    @POST("live/stop-chat-member")
    Observable<BaseBean<Object>> closeLiveRoomByUser(@Field("roomId") int roomId);

    //主播在线服务上报
    @FormUrlEncoded
    @POST("live/online-verifyAnchor")
    Observable<BaseBean<Object>> anchorOnlineVerify(@Field("roomId") int roomId);

    //用户在线服务上报
    @FormUrlEncoded
    @POST("live/online-verifyMember")
    Observable<BaseBean<Object>> userOnlineVerify(@Field("roomId") int roomId);

    //提交通话评价
    @FormUrlEncoded
    @POST("anchor-evaluate/save")
    Observable<BaseBean<Object>> commitCallEvaluate(@Field("anchorId") String anchorId, @Field("memberId") String memberId, @Field("evaluateLabelId") String evaluateLabelId, @Field("roomId") String roomId, @Field("type") String type);

    //获取主播评价列表
    @FormUrlEncoded
    @POST("anchor-evaluate/page-query")
    Observable<BaseBean<List<AnchorEvaluateBean>>> getAnchorEvaluateList(@Field("anchorId") String anchorId, @Field("pageIndex") int pageIndex, @Field("type") int type);

    /***************************************推流通话部分***********************************************/

    /********************************大厅部分*****************************************/
    //发送礼物
    @FormUrlEncoded
    @POST("gift/give")
    Observable<BaseBean<GiftSendResultBean>> sendGift(@Field("MID") String myMid, @Field("anchorId") String targetId, @Field("giftId") int giftId, @Field("number") int number,
                                                      @Field("roomId") int roomId, @Field("type") String type);

    //获取礼物列表
    @POST("gift/query-all")
    Observable<BaseBean<List<GiftBean>>> getGiftList();

    //获取收入列表
    @FormUrlEncoded
    @POST("gift-log/page-query/received")
    Observable<BaseBean<List<GiftReceivedBean>>> getReceivedGiftList(@Field("anchorId") String anchorId, @Field("pageIndex") int pageIndex);

    //获取通话收益
    @FormUrlEncoded
    @POST("live-room/income")
    Observable<BaseBean<RevenueBean>> getCallRevenue(@Field("roomId") String roomId);

    /********************************大厅部分*****************************************/

    /********************************搜索部分*****************************************/

    @FormUrlEncoded
    @POST("anchors/search")
    Observable<BaseBean<List<FansBean>>> searchAnchor(@Field("keyWords") String words, @Field("pageIndex") int pageIndex);

    /********************************搜索部分*****************************************/

    /********************************反馈部分*****************************************/

    @FormUrlEncoded
    @POST("memberFeedback")
    Observable<BaseBean<Object>> submitFeedback(@Field("MID") String MID, @Field("content") String content, @Field("contact") String contact);

    /********************************反馈部分*****************************************/

    /*********************短视频*********************************/

    //获取视频子评论列表
    @FormUrlEncoded
    @POST("member-video/comment/sub/page-query")
    Observable<BaseBean<List<SubVideoCommentBean>>> getSubCommentList(@Field("rootCommentId") int rootCommentId, @Field("pageIndex") int pageIndex);

    //回复视频评论
    @FormUrlEncoded
    @POST("member-video/comment/sub/release")
    Observable<BaseBean<SubVideoCommentBean>> replyVideoComment(@Field("parentCommentId") int parentCommentId, @Field("content") String content);

    /*********************短视频*********************************/

    /*********************举报*********************************/

    //提交用户举报信息
    @FormUrlEncoded
    @POST("member-report")
    Observable<BaseBean<Object>> reportUser(@Field("MID") String MID, @Field("reportMemberId") String reportMID, @Field("operatorMobile") String mobile, @Field("reason") String reason, @Field("type") String otherType);

    /*********************举报*********************************/

}
