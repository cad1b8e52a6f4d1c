package cn.dordanor.SlingCart.myretrofit;

import cn.dordanor.SlingCart.myretrofit.bean.AccountCompanyInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.AccountCompanyInviteListBean;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteListBean;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.myretrofit.bean.BaseInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.ComboxSourceBean;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.GPSAttendListBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupCertifyTypeBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;
import cn.dordanor.SlingCart.myretrofit.bean.HomeBannerNoticeBean;
import cn.dordanor.SlingCart.myretrofit.bean.HomeCompanyInviteBean;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupInviteBean;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupSeekBean;
import cn.dordanor.SlingCart.myretrofit.bean.HomeLabourSeekBean;
import cn.dordanor.SlingCart.myretrofit.bean.IsOrderBean;
import cn.dordanor.SlingCart.myretrofit.bean.KindListBean;
import cn.dordanor.SlingCart.myretrofit.bean.LabourCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.LabourInfoBean;
import cn.dordanor.SlingCart.myretrofit.bean.LabourSeekDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.LeastWithdrawBean;
import cn.dordanor.SlingCart.myretrofit.bean.LengthPriceUnitBean;
import cn.dordanor.SlingCart.myretrofit.bean.LoginWithCodeBean;
import cn.dordanor.SlingCart.myretrofit.bean.MyBalanceBean;
import cn.dordanor.SlingCart.myretrofit.bean.MyBalanceRecordBean;
import cn.dordanor.SlingCart.myretrofit.bean.MyBankCardListBean;
import cn.dordanor.SlingCart.myretrofit.bean.MyNewsBean;
import cn.dordanor.SlingCart.myretrofit.bean.NewsListBean;
import cn.dordanor.SlingCart.myretrofit.bean.OrderDetailsBean;
import cn.dordanor.SlingCart.myretrofit.bean.OrderListBean;
import cn.dordanor.SlingCart.myretrofit.bean.PayTypeListBean;
import cn.dordanor.SlingCart.myretrofit.bean.PostListBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProjectListBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.RegisterBean;
import cn.dordanor.SlingCart.myretrofit.bean.StayArrangeListBean;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.bean.UpdateJpushTokenBean;
import cn.dordanor.SlingCart.myretrofit.bean.UsableGroupInviteDetailBean;
import cn.dordanor.SlingCart.myretrofit.bean.WXLoginBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkContentListBean;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MapApi {
    /**
     * 账号--添加银行卡
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param BCId
     * @param BCNumber
     * @param BCUser
     * @param BCPhone
     * @param BCName
     * @return
     */
    @FormUrlEncoded
    @POST("account/AddBankCard.aspx")
    Observable<BaseBean> AddBankCard(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("BCId") String BCId , @Field("BCNumber") String BCNumber,
                                          @Field("BCUser") String BCUser , @Field("BCPhone") String BCPhone , @Field("BCName") String BCName);


    /**
     * Withdrawal request, form-encoded POST with the user id, the amount and the bank-card id. The
     * money value is sent exactly as the caller formats it, and nothing in this interface checks
     * it against the LeastWithdraw amount or the balance. Because each subscription sends a new
     * request, subscribing twice or retrying on error submits the withdrawal again.
     */
    @FormUrlEncoded
    @POST("account/ApplyWithdrawCash.aspx")
    Observable<BaseBean> ApplyWithdrawCash(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("money") String money , @Field("BCId") String BCId);


    /**
     * 基础类--行业
     *
     * @return
     */
    @FormUrlEncoded
    @POST("basic/ComboxSource.aspx")
    Observable<ComboxSourceBean> ComboxSource(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Field("type") String type);


    /**
     * 账号--编辑/删除工头邀请
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param inviteId     工头邀请Id
     * @param editType
     * @return
     */
    @FormUrlEncoded
    @POST("account/CompanyInviteEdit.aspx")
    Observable<BaseBean> CompanyInviteEdit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("inviteId") String inviteId , @Field("editType") String editType);



    /**
     * 我的信息--意见反馈
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("account/Feedback.aspx")
    Observable<BaseBean> Feedback(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                               @Field("id") String id, @Field("title") String title ,@Field("content") String content);

    /**
     * 考勤--工头打卡
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param pid 项目Id
     * @param longlat     经纬度
     * @param address     详细地址
     * @return
     */
    @FormUrlEncoded
    @POST("attendance/GPSAttend.aspx")
    Observable<BaseBean> GPSAttend(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                              @Field("id") String id, @Field("pid") String pid, @Field("longlat") String longlat,
                                              @Field("address") String address,@Field("oid") String oid);

    /**
     * 考勤--工头删除打卡
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param oid
     * @return
     */
    @FormUrlEncoded
    @POST("attendance/GPSAttendDelete.aspx")
    Observable<BaseBean> GPSAttendDelete(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                    @Field("id") String id, @Field("oid") String oid);

    /**
     * 考勤--工头打卡记录
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param date  yyyy-MM
     * @param oid 项目Id
     * @return
     */
    @FormUrlEncoded
    @POST("attendance/GPSAttendList.aspx")
    Observable<GPSAttendListBean> GPSAttendList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                               @Field("id") String id, @Field("data") String date, @Field("oid") String oid, @Field("page") String page);

    /**
     * 账号--班组账户信息
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupInfo.aspx")
    Observable<GroupInfoBean> GroupInfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Field("id") String id);

    /**
     * 账号--编辑/删除班组邀请
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param inviteId     班组邀请Id
     * @param editType
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupInviteEdit.aspx")
    Observable<BaseBean> GroupInviteEdit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("inviteId") String inviteId , @Field("editType") String editType);


    /**
     * 账号--编辑/删除班组组织
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param seekId       班组组织Id
     * @param editType
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupSeekEdit.aspx")
    Observable<BaseBean> GroupSeekEdit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("seekId") String seekId , @Field("editType") String editType);

    /**
     * 账户--劳务资料
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("account/LabourInfo.aspx")
    Observable<LabourInfoBean> LabourInfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Field("id") String id);

    /**
     * 账号--编辑/删除劳务订阅
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param seekId       劳务订阅Id
     * @param editType     1编辑 2删除
     * @return
     */
    @FormUrlEncoded
    @POST("account/LabourSeekEdit.aspx")
    Observable<BaseBean> LabourSeekEdit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("seekId") String seekId , @Field("editType") String editType);

    /**
     * 账号--劳务订阅列表  账号--有效的劳务订阅列表  账号--失效的劳务订阅列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param state        订阅状态  1有效 0失效
     * @param page         页码
     * @return
     */
    @FormUrlEncoded
    @POST("account/LabourSeekList.aspx")
    Observable<AccountLabourSeekListBean> LabourSeekList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                        @Field("id") String id, @Field("state") String state , @Field("page") String page);
    /**
     * 账户--最低提现金额线
     *
     * @param timeStamp
     * @param requestCheck
     * @return
     */
    @GET("account/LeastWithdraw.aspx")
    Observable<LeastWithdrawBean> LeastWithdraw(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);

    /**
     * 退出登录
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("Logout.aspx")
    Observable<BaseBean> Logout(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Field("id") String id);

    /**
     * 修改密码
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param oldPwd
     * @param newPwd
     * @return
     */
    @FormUrlEncoded
    @POST("ModifyPwd.aspx")
    Observable<BaseBean> ModifyPwd(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                          @Field("id") String id, @Field("oldPwd") String oldPwd , @Field("newPwd") String newPwd);

    /**
     * 账户--我的余额
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("account/MyBalance.aspx")
    Observable<MyBalanceBean> MyBalance(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Field("id") String id);

    /**
     * 我的余额--余额记录
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("account/MyBalanceRecord.aspx")
    Observable<MyBalanceRecordBean> MyBalanceRecord(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                        @Field("id") String id, @Field("page") String page);

    /**
     * 账号--我的银行卡
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("account/MyBankCardList.aspx")
    Observable<MyBankCardListBean> MyBankCardList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                  @Field("id") String id, @Field("page") String page);


    /**
     * 我的信息--系统消息
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("account/MyNews.aspx")
    Observable<MyNewsBean> MyNews(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                  @Field("id") String id, @Field("page") String page);


    /**
     * 基础类--资讯列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param page1        页码
     * @param cid          名称 1系统消息 2平台动态 3常见问题 4条款规范
     * @return
     */
    @FormUrlEncoded
    @POST("basic/NewsList.aspx")
    Observable<NewsListBean> NewsList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                             @Field("page") String page1, @Field("cid") String cid);

    /**
     * 考勤--项目打卡记录列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param page         页码
     * @return
     */
    @FormUrlEncoded
    @POST("attendance/ProjectList.aspx")
    Observable<ProjectListBean> ProjectList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                @Field("id") String id, @Field("page") String page);

    /**
     * 更新jpush客户端Id
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param deviceType
     * @param jpushToken
     * @return
     */
    @FormUrlEncoded
    @POST("UpdateJpushToken.aspx")
    Observable<UpdateJpushTokenBean> UpdateJpushToken(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                      @Field("id") String id, @Field("deviceType") String deviceType,
                                                      @Field("jpushToken") String jpushToken);

    /**
     * 微信登录
     *
     * @param timeStamp
     * @param requestCheck
     * @param wxcode       微信code
     * @return
     */
    @FormUrlEncoded
    @POST("WXLogin.aspx")
    Observable<WXLoginBean> WXLogin(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                              @Field("wxcode") String wxcode);

    /**
     * 账号--有效的工头邀请详情
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param inviteId     工头邀请Id
     * @return
     */
    @FormUrlEncoded
    @POST("account/CompanyInviteDetail.aspx")
    Observable<AccountCompanyInviteDetailBean> accountCompanyInviteDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                                          @Field("id") String id, @Field("inviteId") String inviteId);

    /**
     * 账号--工头邀请列表 账号--有效的工头邀请列表 账号--失效的工头邀请列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param state        工头邀请状态  1有效 0失效
     * @param page         页码
     * @return
     */
    @FormUrlEncoded
    @POST("account/CompanyInviteList.aspx")
    Observable<AccountCompanyInviteListBean> accountCompanyInviteList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                        @Field("id") String id, @Field("state") String state , @Field("page") String page);

    /**
     * 账号--有效的班组邀请详情
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param inviteId     班组邀请Id
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupInviteDetail.aspx")
    Observable<AccountGroupInviteDetailBean> accountGroupInviteDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                                      @Field("id") String id, @Field("inviteId") String inviteId);

    /**
     * 账号--班组邀请列表  账号--有效的班组邀请列表  账号--失效的班组邀请列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param state        班组邀请状态  1有效 0失效
     * @param page         页码
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupInviteList.aspx")
    Observable<AccountGroupInviteListBean> accountGroupInviteList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                                  @Field("id") String id, @Field("state") String state , @Field("page") String page);

    /**
     * 账号--有效的班组组织详情
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param seekId       班组组织Id
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupSeekDetail.aspx")
    Observable<AccountGroupSeekDetailBean> accountGroupSeekDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                                  @Field("id") String id, @Field("seekId") String seekId);

    /**
     * 账号--班组组织列表 账号--有效的班组组织列表 账号--失效的班组组织列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param state
     * @param page         页码
     * @return
     */
    @FormUrlEncoded
    @POST("account/GroupSeekList.aspx")
    Observable<AccountLabourSeekListBean> accountGroupSeekList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                                   @Field("id") String id, @Field("state") String state, @Field("page") String page);

    /**
     * 账号--劳务订阅详情
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param seekId       劳务订阅Id
     * @return
     */
    @FormUrlEncoded
    @POST("account/LabourSeekDetail.aspx")
    Observable<AccountLabourSeekDetailBean> accountLabourSeekDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                                    @Field("id") String id, @Field("seekId") String seekId);

    /**
     * 账户--账户信息
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("account/baseInfo.aspx")
    Observable<BaseInfoBean> baseInfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                       @Field("id") String id);


    /**
     * 认证--工头认证提交
     *
     * @param timeStamp            时间戳
     * @param requestCheck         请求检验
     * @param uid                  用户Id
     * @param authid               认证Id
     * @param name                 姓名
     * @param idNum                身份证号码
     * @param contact              联系电话
     * @param gender               1-先生 0女士
     * @param idCardFront          身份证正面
     * @param idCardBack           身份证背面
     * @param companyName          公司名称
     * @param companyRegisterAddr  公司注册地址
     * @param companyIdNum         公司注册号
     * @param companyLicenseFront  营业执照正面
     * @param companyLicenseBack   营业执照背面
     * @param companyAddress       公司地址
     * @param companyDetailAddress 公司详细地址
     * @param companyLatitude      公司纬度
     * @param companyLongitude     公司经度
     * @return
     */
    @Multipart
    @POST("companyCertifyCommit.aspx")
    Observable<CertifyCommitBean> companyCertifyCommit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                @Part("uid") RequestBody uid,
                                                @Part("authid") RequestBody authid,
                                                @Part("name") RequestBody name,
                                                @Part("idNum") RequestBody idNum,
                                                @Part("contact") RequestBody contact,
                                                @Part("gender") RequestBody gender,
                                                @Part MultipartBody.Part idCardFront,
                                                @Part MultipartBody.Part idCardBack,
                                                @Part("companyName") RequestBody companyName,
                                                @Part("companyRegisterAddr") RequestBody companyRegisterAddr,
                                                @Part("companyIdNum") RequestBody companyIdNum,
                                                @Part MultipartBody.Part companyLicenseFront,
                                                @Part MultipartBody.Part companyLicenseBack,
                                                @Part("companyAddress") RequestBody companyAddress,
                                                @Part("companyDetailAddress") RequestBody companyDetailAddress,
                                                @Part("companyLatitude") RequestBody companyLatitude,
                                                @Part("companyLongitude") RequestBody companyLongitude);


    /**
     * 认证--工头认证详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param uid          用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("companyCertifyDetail.aspx")
    Observable<CompanyCertifyDetailBean> companyCertifyDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                @Field("uid") String uid);

    /**
     * 账户--公司资料
     *
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("account/companyInfo.aspx")
    Observable<CompanyInfoBean> companyInfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                    @Field("id") String id);

    /**
     * 发布--工头发布职位
     *
     * @param timeStamp       时间戳
     * @param requestCheck    请求检验
     * @param id              用户Id
     * @param editId          编辑Id  0添加
     * @param iden            1：计时（日结） 2：总价
     * @param title           标题
     * @param areaId          地区Id
     * @param address         详细地址
     * @param longlat         经纬度 10.0,10.0
     * @param workNeed        需求班组
     * @param stayArrangeId   吃住情况Id
     * @param workTime        上班时间
     * @param payTypeId       结算方式
     * @param projectIntroduce 项目要求
     * @return
     */
    @FormUrlEncoded
    @POST("publish/companyInvite.aspx")
    Observable<BaseBean> companyInvite(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                       @Field("id") String id, @Field("editId") String editId, @Field("iden") String iden, @Field("title") String title,
                                       @Field("areaId") String areaId, @Field("address") String address, @Field("longlat") String longlat,
                                       @Field("workNeed") String workNeed, @Field("stayArrangeId") String stayArrangeId, @Field("workTime") String workTime,
                                       @Field("payTypeId") String payTypeId, @Field("projectIntroduce") String projectIntroduce);
    /**
     * 首页--工头邀请详情
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           工头邀请Id
     * @param longlat      经纬度 10.0,10.0
     * @return
     */
    @FormUrlEncoded
    @POST("companyInviteDetail.aspx")
    Observable<CompanyInviteDetailBean> companyInviteDetail(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                            @Field("id") String id, @Field("longlat") String longlat, @Field("uid") String uid);

    /**
     * 应用--工头邀请班组
     *
     * @param timestamp      时间戳
     * @param requestCheck   请求检验
     * @param id             用户Id
     * @param inviteId       工头邀请Id
     * @param groupSeekId    班组组织Id
     * @return
     */
    @FormUrlEncoded
    @POST("InviteApply/companyInviteGroup.aspx")
    Observable<BaseBean> companyInviteGroup(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                            @Field("id") String id, @Field("inviteId") String inviteId, @Field("groupSeekId") String groupSeekId);

    /**
     * 应用--工头邀请劳务
     *
     * @param timestamp      时间戳
     * @param requestCheck   请求检验
     * @param id             用户Id
     * @param inviteId       工头邀请Id
     * @param labourSeekId   劳务订阅Id
     * @return
     */
    @FormUrlEncoded
    @POST("InviteApply/companyInviteLabour.aspx")
    Observable<BaseBean> companyInviteLabour(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                            @Field("id") String id, @Field("inviteId") String inviteId, @Field("labourSeekId") String labourSeekId);

    /**
     * 首页-工头邀请
     *
     * @param timeStamp
     * @param requestCheck
     * @param longlat      经纬度 10.0,10.0
     * @param iden         1：计时（日结） 2：总价
     * @param sequence     排序 1距离 2最新 3有效
     * @param areaId       地区Id
     * @param workCateId   标签过滤Id
     * @param page         页数
     * @return
     */
    @FormUrlEncoded
    @POST("companyInviteList.aspx")
    Observable<HomeCompanyInviteBean> companyInviteList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                              @Field("longlat") String longlat, @Field("iden") String iden, @Field("sequence") String sequence,
                                              @Field("areaId") String areaId, @Field("workCateId") String workCateId, @Field("page") String page);

    /**
     * 账号--忘记密码
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param mobile       手机号码
     * @param code         验证码
     * @param pwd          用户密码
     * @return
     */
    @FormUrlEncoded
    @POST("forgetPwd.aspx")
    Observable<CertifyCommitBean> forgetPwd(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                            @Field("mobile") String mobile, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * 账号--发送验证码
     *
     * @param timeStamp
     * @param requestCheck
     * @param mobile       手机号码
     * @param type         验证码类型  1注册 2找回密码
     * @return
     */
    @FormUrlEncoded
    @POST("getVerifyCode.aspx")
    Observable<CertifyCommitBean> getVerifyCode(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                   @Field("mobile") String mobile, @Field("type") String type);

    /**
     * 认证--班组认证提交
     *
     * @param timeStamp     时间戳
     * @param requestCheck  请求检验
     * @param uid           用户Id
     * @param authid        认证Id
     * @param name          姓名
     * @param idNum         身份证号码
     * @param contact       联系电话
     * @param gender        1-先生 0女士
     * @param groupName     班组名称
     * @param licenseFront  班组资质--正面
     * @param licenseBack   班组资质--背面
     * @return
     */
    @Multipart
    @POST("groupCertifyCommit.aspx")
    Observable<CertifyCommitBean> groupCertifyCommit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                              @Part("uid") RequestBody uid, @Part("authid") RequestBody authid, @Part("name") RequestBody name,
                                              @Part("idNum") RequestBody idNum, @Part("contact") RequestBody contact, @Part("gender") RequestBody gender,
                                               @Part("groupName") RequestBody groupName,  @Part MultipartBody.Part licenseFront, @Part MultipartBody.Part licenseBack);

    /**
     * 认证--班组认证详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param uid          用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("groupCertifyDetail.aspx")
    Observable<GroupCertifyDetailBean> groupCertifyDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                          @Field("uid") String uid);



    /**
     * 基础类--班组认证清单
     * @param timeStamp
     * @param requestCheck
     * @return
     */
    @GET("basic/groupCertifyType.aspx")
    Observable<GroupCertifyTypeBean> groupCertifyType(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    /**
     * 发布--班组发布职位
     *
     * @param timeStamp       时间戳
     * @param requestCheck    请求检验
     * @param id              用户Id
     * @param editId          编辑Id  0添加
     * @param inviteId        所属工头Id 0独立班组  否则是归属工头Id
     * @param title           标题
     * @param areaId          地区Id
     * @param address         详细地址
     * @param longlat         经纬度 10.0,10.0
     * @param workNeed        需求岗位
     * @param stayArrangeId   吃住情况Id
     * @param workTime        上班时间
     * @param payTypeId       结算方式
     * @param projectIntroduce 项目简介
     * @return
     */
    @FormUrlEncoded
    @POST("publish/groupInvite.aspx")
    Observable<BaseBean> groupInvite(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                     @Field("id") String id, @Field("editId") String editId, @Field("inviteId") String inviteId, @Field("title") String title,
                                     @Field("areaId") String areaId, @Field("address") String address, @Field("longlat") String longlat,
                                     @Field("workNeed") String workNeed, @Field("stayArrangeId") String stayArrangeId, @Field("workTime") String workTime,
                                     @Field("payTypeId") String payTypeId, @Field("projectIntroduce") String projectIntroduce);
    /**
     * 首页--班组邀请
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           班组邀请Id
     * @param longlat      经纬度 10.0,10.0
     * @return
     */
    @FormUrlEncoded
    @POST("groupInviteDetail.aspx")
    Observable<GroupInviteDetailBean> groupInviteDetail(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                        @Field("id") String id, @Field("longlat") String longlat, @Field("uid") String uid);

    /**
     * 应用--班组邀请劳务
     *
     * @param timestamp      时间戳
     * @param requestCheck   请求检验
     * @param id             用户Id
     * @param inviteId       班组邀请Id
     * @param labourSeekId   劳务订阅Id
     * @return
     */
    @FormUrlEncoded
    @POST("InviteApply/groupInviteLabour.aspx")
    Observable<BaseBean> groupInviteLabour(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                            @Field("id") String id, @Field("inviteId") String inviteId, @Field("labourSeekId") String labourSeekId);

    /**
     * 首页-班组邀请列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param longlat      经纬度 10.0,10.0
     * @param sequence     排序 1距离 2最新 3有效
     * @param areaId       地区Id
     * @param workCateId   标签过滤Id
     * @param page         页数
     * @return
     */
    @FormUrlEncoded
    @POST("groupInviteList.aspx")
    Observable<HomeGroupInviteBean> groupInviteList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                 @Field("longlat") String longlat,  @Field("sequence") String sequence,
                                                 @Field("areaId") String areaId, @Field("workCateId") String workCateId, @Field("page") String page);
    /**
     * 发布--班组发布组织
     * @param timeStamp       时间戳
     * @param requestCheck    请求检验
     * @param id              用户Id
     * @param editId          编辑Id  0添加
     * @param workNeedId         所属岗位Id
     * @param experienceYear   工作年限
     * @param nativePlaceId           籍贯
     * @param areaId                   地区Id
     * @param address                 地址
     * @param longlat            经纬度
     * @param experienceDescription   工作经验
     * @param intention               意向
     * @return
     */
    @FormUrlEncoded
    @POST("publish/groupSeek.aspx")
    Observable<BaseBean> groupSeek(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                   @Field("id") String id, @Field("editId") String editId, @Field("workNeedId") String workNeedId,
                                   @Field("experienceYear") String experienceYear, @Field("nativePalceId") String nativePlaceId, @Field("areaId") String areaId,
                                   @Field("address") String address, @Field("longlat") String longlat,
                                   @Field("experienceDescription") String experienceDescription, @Field("intention") String intention);


    /**
     * 应用--班组组织订阅
     *
     * @param timestamp        时间戳
     * @param requestCheck     请求检验
     * @param id               用户Id
     * @param companyInviteId  工头邀请Id
     * @return
     */
    @FormUrlEncoded
    @POST("inviteApply/groupSeekCompany.aspx")
    Observable<BaseBean> groupSeekCompany(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                         @Field("id") String id, @Field("companyInviteId") String companyInviteId);

    /**
     * 首页--班组组织
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           班组组织Id
     * @param longlat      经纬度 10.0,10.0
     * @return
     */
    @FormUrlEncoded
    @POST("groupSeekDetail.aspx")
    Observable<GroupSeekDetailBean> groupSeekDetail(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                    @Field("id") String id, @Field("longlat") String longlat, @Field("uid") String uid);

    /**
     * 首页-班组组织列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param longlat     经纬度 10.0,10.0
     * @param sequence    排序 1距离 2最新 3有效
     * @param areaId      地区Id
     * @param certifyTypeId 标签过滤Id  ---认证类型
     * @param page        页数
     * @return
     */
    @FormUrlEncoded
    @POST("groupSeekList.aspx")
    Observable<HomeGroupSeekBean> groupSeekList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                @Field("longlat") String longlat,  @Field("sequence") String sequence,
                                                @Field("areaId") String areaId, @Field("certifyTypeId") String certifyTypeId,
                                                @Field("page") String page);

    /**
     * 应用--班组应用邀请列表
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("InviteApply/groupSeekWorkList.aspx")
    Observable<GroupSeekWorkListBean> groupSeekWorkList(@Header("timeStamp") String timeStamp,
                                            @Header("requestCheck") String requestCheck, @Field("id") String id,  @Field("page") String page);

    /**
     * 首页--图标--公告
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param areaId       地区Id
     * @param iden         标识  1-轮播图 2 公告
     * @return
     */
    @FormUrlEncoded
    @POST("homeBannerNotice.aspx")
    Observable<HomeBannerNoticeBean> homeBannerNotice(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                     @Field("areaId") String areaId, @Field("iden") String iden);

    /**
     * 首页--工头邀请
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param areaId       地区Id
     * @param longlat      经纬度 10.0,10.0
     * @param iden        1：计时（日结） 2：总价
     * @return
     */
    @FormUrlEncoded
    @POST("homeCompanyInvite.aspx")
    Observable<HomeCompanyInviteBean> homeCompanyInvite(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                        @Field("areaId") String areaId, @Field("longlat") String longlat, @Field("iden") String iden);

    /**
     * 首页--班组邀请
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param areaId       地区Id
     * @param longlat      经纬度 10.0,10.0
     * @return
     */
    @FormUrlEncoded
    @POST("homeGroupInvite.aspx")
    Observable<HomeGroupInviteBean> homeGroupInvite(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                        @Field("areaId") String areaId, @Field("longlat") String longlat);

    /**
     * 首页--班组组织
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param areaId       地区Id
     * @param longlat      经纬度 10.0,10.0
     * @return
     */
    @FormUrlEncoded
    @POST("homeGroupSeek.aspx")
    Observable<HomeGroupSeekBean> homeGroupSeek(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                @Field("areaId") String areaId, @Field("longlat") String longlat);

    /**
     * 首页--劳务订阅
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param areaId       地区Id
     * @param longlat      经纬度 10.0,10.0
     * @param iden         1：计时（日结） 2：总价
     * @return
     */
    @FormUrlEncoded
    @POST("homeLabourSeek.aspx")
    Observable<HomeLabourSeekBean> homeLabourSeek(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                 @Field("areaId") String areaId, @Field("longlat") String longlat , @Field("iden") String iden);
    /**
     * 订单--是否完成订单信息
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("order/isOrder.aspx")
    Observable<IsOrderBean> isOrder(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                    @Field("id") String id);

    /**
     * 基础类--工种类型
     * @param timeStamp
     * @param requestCheck
     * @return
     */
    @GET("basic/kindList.aspx")
    Observable<KindListBean> kindList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);

    /**
     * 认证--劳务认证提交
     *
     * @param timeStamp     时间戳
     * @param requestCheck  请求检验
     * @param uid           用户Id
     * @param authid        认证Id
     * @param name          姓名
     * @param idNum         身份证号码
     * @param contact       联系电话
     * @param gender        1-先生 0女士
     * @param idCardFront   身份证正面
     * @param idCardBack    身份证背面
     * @return
     */
    @Multipart
    @POST("labourCertifyCommit.aspx")
    Observable<CertifyCommitBean> labourCertifyCommit(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                             @Part("uid") RequestBody uid, @Part("authid") RequestBody authid, @Part("name") RequestBody name,
                                             @Part("idNum") RequestBody idNum, @Part("contact") RequestBody contact, @Part("gender") RequestBody gender,
                                             @Part MultipartBody.Part idCardFront, @Part MultipartBody.Part idCardBack);

    /**
     * 认证--劳务认证详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param uid          用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("labourCertifyDetail.aspx")
    Observable<LabourCertifyDetailBean> labourCertifyDetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                            @Field("uid") String uid);

    /**
     * 发布--劳务组织
     * @param timeStamp       时间戳
     * @param requestCheck    请求检验
     * @param id              用户Id
     * @param editId          编辑Id  0添加
     * @param workContentId   所属岗位Id
     * @param experienceYear     工作年限
     * @param nativePlaceId      籍贯
     * @param areaId             地区Id
     * @param address            详细地址
     * @param longlat            经纬度
     * @param experienceDescription       工作经验
     * @param intention                   意向
     * @return
     */
    @FormUrlEncoded
    @POST("publish/labourSeek.aspx")
    Observable<BaseBean> labourSeek(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                               @Field("id") String id, @Field("editId") String editId,
                                               @Field("workContentId") String workContentId,
                                               @Field("experienceYear") String experienceYear, @Field("nativePalceId") String nativePlaceId,
                                               @Field("areaId") String areaId, @Field("address") String address,@Field("longlat") String longlat,
                                               @Field("experienceDescription") String experienceDescription, @Field("intention") String intention);


    /**
     * 应用--劳务组织订阅
     *
     * @param timestamp        时间戳
     * @param requestCheck     请求检验
     * @param id               用户Id
     * @param companyInviteId  工头邀请Id
     * @return
     */
    @FormUrlEncoded
    @POST("inviteApply/labourSeekCompany.aspx")
    Observable<BaseBean> labourSeekCompany(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                            @Field("id") String id, @Field("companyInviteId") String companyInviteId);

    /**
     * 首页--劳务订阅详情
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           劳务订阅Id
     * @param longlat      经纬度 10.0,10.0
     * @return
     */
    @FormUrlEncoded
    @POST("labourSeekDetail.aspx")
    Observable<LabourSeekDetailBean> labourSeekDetail(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                      @Field("id") String id, @Field("longlat") String longlat, @Field("uid") String uid);

    /**
     * 应用--劳务组织订阅
     *
     * @param timestamp        时间戳
     * @param requestCheck     请求检验
     * @param id               用户Id
     * @param groupInviteId  班组邀请Id
     * @return
     */
    @FormUrlEncoded
    @POST("inviteApply/labourSeekGroup.aspx")
    Observable<BaseBean> labourSeekGroup(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                           @Field("id") String id, @Field("groupInviteId") String groupInviteId);

    /**
     * 首页-劳务订阅列表
     *
     * @param timeStamp
     * @param requestCheck
     * @param longlat      经纬度 10.0,10.0
     * @param iden         职位形式 1：计时（日结） 2：总价
     * @param sequence     排序 1距离 2最新 3有效
     * @param areaId       地区Id
     * @param workCateId   标签过滤Id
     * @param levelId      级别过滤Id
     * @param page         页数
     * @return
     */
    @FormUrlEncoded
    @POST("labourSeekList.aspx")
    Observable<HomeLabourSeekBean> labourSeekList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                 @Field("longlat") String longlat, @Field("iden") String iden,  @Field("sequence") String sequence,
                                                 @Field("areaId") String areaId, @Field("workCateId") String workCateId, @Field("level") String levelId,
                                                 @Field("page") String page);

    /**
     * 基础类--计价单位
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param type  job工作内容计价单位 content工作内容计价单位
     * @return
     */
    @FormUrlEncoded
    @POST("basic/lengthPriceUnit.aspx")
    Observable<LengthPriceUnitBean> lengthPriceUnit(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                     @Field("type") String type);

    /**
     * 账号--验证码登录
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param mobile       手机号码
     * @param code         验证码
     * @param deviceType   1苹果 2安卓
     * @param jpushToken   推送Id
     * @param openId       第三方Id
     * @return
     */
    @FormUrlEncoded
    @POST("loginWithCode.aspx")
    Observable<LoginWithCodeBean> loginWithCode(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                @Field("mobile") String mobile, @Field("code") String code, @Field("deviceType") String deviceType,
                                                @Field("jpushToken") String jpushToken, @Field("openId") String openId);

    /**
     * 账号--密码登录
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param mobile       手机号码
     * @param pwd          密码
     * @param deviceType   1苹果 2安卓
     * @param jpushToken   推送Id
     * @param openId       第三方Id
     * @return
     */
    @FormUrlEncoded
    @POST("loginWithPwd.aspx")
    Observable<LoginWithCodeBean> loginWithPwd(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                @Field("mobile") String mobile, @Field("pwd") String pwd, @Field("deviceType") String deviceType,
                                                @Field("jpushToken") String jpushToken, @Field("openId") String openId);

    /**
     * 订单--订单操作
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param orderId      更改订单Id 0下单
     * @param actionType   操作类型  3临时截工
     * @return
     */
    @FormUrlEncoded
    @POST("order/action.aspx")
    Observable<BaseBean> orderaction(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                    @Field("id") String id, @Field("orderId") String orderId,
                                    @Field("actionType") String actionType);

    /**
     * 订单--订单详细
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param orderId      订单Id
     * @return
     */
    @FormUrlEncoded
    @POST("order/details.aspx")
    Observable<OrderDetailsBean> orderdetails(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                     @Field("id") String id, @Field("orderId") String orderId);

    /**
     * 订单 -订单列表
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param page         页数
     * @param state        订单状态 0全部订单 1待合作 2合作中 3待付款 4已付款
     * @return
     */
    @FormUrlEncoded
    @POST("order/list.aspx")
    Observable<OrderListBean> orderlist(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck,
                                                @Field("id") String id, @Field("page") String page, @Field("state") String state);

    /**
     * 基础类--支付类型
     *
     * @param timestamp    时间戳
     * @param requestCheck 请求检验
     * @return
     */
    @GET("basic/payTypeList.aspx")
    Observable<PayTypeListBean> payTypeList(@Header("timeStamp") String timestamp, @Header("requestCheck") String requestCheck);


    /**
     * 基础类-工种标签列表
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param wcId         工种Id
     * @return
     */
    @FormUrlEncoded
    @POST("basic/postList.aspx")
    Observable<PostListBean> postList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                      @Field("workCateId") String wcId);

    /**
     * 基础类--城市结构
     *
     * @param timeStamp
     * @param requestCheck
     * @return
     */
    @GET("basic/ProvinceCity.aspx")
    Observable<ProvinceCityBean> provinceCity(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);

    /**
     * 账号--注册
     *
     * @param timeStamp
     * @param requestCheck
     * @param mobile       手机号码
     * @param code         验证码
     * @param pwd          用户密码
     * @return
     */
    @FormUrlEncoded
    @POST("register.aspx")
    Observable<RegisterBean> register(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                                  @Field("mobile") String mobile, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * 基础类--吃住情况
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @return
     */
    @GET("basic/stayArrangeList.aspx")
    Observable<StayArrangeListBean> stayArrangeList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);



    /**
     * 基础类-二级工种详细清单
     * @param timeStamp
     * @param requestCheck
     * @return
     */
    @GET("basic/twoRankPostList.aspx")
    Observable<TwoRankWorkCateListBean> twoRankPostList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);
    /**
     * 基础类-二级工种清单
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @return
     */
    @GET("basic/twoRankWorkCateList.aspx")
    Observable<TwoRankWorkCateListBean> twoRankWorkCateList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);

    /**
     * 应用--工头邀请劳务列表
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param iden 计价单位  1天 2总价
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("inviteApply/usableCompanyInviteList.aspx")
    Observable<GroupSeekWorkListBean> usableCompanyInviteList(@Header("timeStamp") String timeStamp,
                                            @Header("requestCheck") String requestCheck, @Field("id") String id, @Field("iden") String iden, @Field("page") String page);

    /**
     * 发布--可用班组邀请详情
     * @param timeStamp
     * @param requestCheck
     * @param id
     * @param inviteId
     * @return
     */
    @FormUrlEncoded
    @POST("publish/usableGroupInviteDetail.aspx")
    Observable<UsableGroupInviteDetailBean> usableGroupInviteDetail(@Header("timeStamp") String timeStamp,
                                            @Header("requestCheck") String requestCheck, @Field("id") String id,  @Field("inviteId") String inviteId);

    /**
     * 应用--班组可用邀请列表
     * @param timeStamp
     * @param requestCheck
     * @param id 用户Id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("inviteApply/usableGroupInviteList.aspx")
    Observable<GroupSeekWorkListBean> usableGroupInviteList(@Header("timeStamp") String timeStamp,
                                            @Header("requestCheck") String requestCheck, @Field("id") String id,  @Field("page") String page);
    /**
     * 基础类--工种数据
     *
     * @param timeStamp
     * @param requestCheck
     * @param kindId
     * @return
     */
    @FormUrlEncoded
    @POST("basic/workCateList.aspx")
    Observable<WorkCateListBean> workCateList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck,
                                              @Field("kindId") String kindId);


    /**
     * 基础类工作内容列表
     * @param timeStamp
     * @param requestCheck
     * @return
     */
    @GET("basic/workContentList.aspx")
    Observable<WorkContentListBean> workContentList(@Header("timeStamp") String timeStamp,
                                                                   @Header("requestCheck") String requestCheck

    );
}
