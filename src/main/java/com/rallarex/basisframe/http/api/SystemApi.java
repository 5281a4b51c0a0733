/*
 * Declares the server endpoints as a Retrofit service interface; Retrofit turns each method into
 * an HTTP POST whose annotated path is resolved against the base URL of the Retrofit instance that
 * creates it. Request bodies are params objects, or a raw string, serialized by that instance's
 * converter, and replies are decoded into ResponseBean wrappers around a model or a list. Most
 * methods return an RxJava Observable, which sends its request only when subscribed; the two
 * methods returning Call send nothing until execute or enqueue is called.
 */
package com.rallarex.basisframe.http.api;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.MyCDkeyModel;
import com.rallarex.peltavik.model.PTPModel;
import com.rallarex.peltavik.model.PayOrderModel;
import com.rallarex.peltavik.model.PullDatasModel;
import com.rallarex.peltavik.model.PullEventModel;
import com.rallarex.peltavik.model.RankModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.model.poster.LongDataModel;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;
import com.rallarex.peltavik.params.BatchExportParams;
import com.rallarex.peltavik.params.NoteRankParams;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.params.PosterParams;
import com.rallarex.peltavik.params.ScheduleParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SystemApi {

    /***
     * 获取用户信息
     */
    @POST("user/userinfo")
    Observable<ResponseBean<LoginModel>> getUserInfo();

    /***
     * 退出账号登录
     */
    @POST("user/logout")
    Observable<ResponseBean<List<String>>> logout();

    /***
     * 修改用户昵称
     */
    @POST("user/change_nickname")
    Observable<ResponseBean<List<String>>> updateUserNickName(@Body PhoneParams params);

    /***
     * 修改用户头像
     */
    @POST("user/change_cover")
    Observable<ResponseBean<List<String>>> updataUserHead(@Body PhoneParams params);

    /***
     * 账号登录
     */
    @POST("user/login_new")
    Observable<ResponseBean<LoginModel>> loginByAccountPwd(@Body PhoneParams params);

    /***
     * 验证码登录
     */
    @POST("user/login_by_code_new")
    Observable<ResponseBean<LoginModel>> loginByCode(@Body PhoneParams params);

    /***
     * 使用验证码绑定微信可能返回用户信息，也不能返回用户信息
     */
    @POST("user/login_by_code_and_wx")
    Observable<ResponseBean<LoginModel>> loginByVerifyAddWx(@Body PhoneParams params);

    /***
     * 使用密码绑定微可能返回用户信息，也不能返回用户信息
     */
    @POST("user/login_by_password_and_wx")
    Observable<ResponseBean<LoginModel>> loginByPasswordAddWx(@Body PhoneParams params);

    /***
     * 微信登陆
     */
    @POST("user/auth_new")
    Observable<ResponseBean<LoginModel>> loginByWeChat(@Body PhoneParams params);
    /***
     * 微信登录  注册
     */
    @POST("user/wx_register")
    Observable<ResponseBean<LoginModel>> loginByWeChatAddMobile(@Body PhoneParams params);
    /***
     * 发送验证码
     */
    @POST("user/send_code")
    Observable<ResponseBean<List<String>>> sendVerifyCode(@Body PhoneParams params);

    /***
     * 绑定微信
     */
    @POST("user/bind_wx")
    Observable<ResponseBean<List<String>>> bindWX(@Body PhoneParams params);
    /***
     * 修改用户密码
     */
    @POST("user/change_password")
    Observable<ResponseBean<List<String>>> updateUserPassword(@Body PhoneParams params);
    /***
     * 修改用户手机号
     */
    @POST("user/change_mobile")
    Observable<ResponseBean<List<String>>> updateUserPhone(@Body PhoneParams params);
    /**
     * 上传用户行为
     */
    @POST
    Call<String> uploadUserBehaviorByDB(@Url String url, @Body String params);

    /***
     * 获取App线上版本信息
     */
    @POST("tools/get_version")
    Observable<ResponseBean<AppUpdateModel>> getAppUpdate();
    /***
     * 获取批量导出PDF数据
     */
    @POST("note/export_to_pdf")
    Observable<ResponseBean<BatchExportModel>> getBatchExportPdfData(@Body BatchExportParams params);

    /***
     * 获取推广活动订单设置
     */
    @POST("order/get_order_setting_202107")
    Observable<ResponseBean<ActivityModel>> getActivityDataByJoinSale();

    /***
     * 创建推广活动订单
     */
    @POST("order/create_order_202107")
    Observable<ResponseBean<PayOrderModel>> getActivityPayOrderByJoinSale(@Body PhoneParams params);

    /***
     * 创建会员支付订单
     */
    @POST("order/create_order_wx")
    Observable<ResponseBean<PayOrderModel>> getMemberPayOrder(@Body PhoneParams params);

    /***
     * 获取终身会员活动
     */
    @POST("active/get_last_time_202103")
    Observable<ResponseBean<ActivityModel>> getLifelongActivity();
    /***
     * 获取排行榜数据
     */
    @POST("common/get_range_list")
    Observable<ResponseBean<RankModel>> getNoteRank();
    /***
     * 排行榜点赞
     */
    @POST("common/praise_range")
    Observable<ResponseBean<List<String>>> praiseNoteRank(@Body NoteRankParams params);
    /***
     * 获取CDkey 根据类型信息
     */
    @POST("share/get_code_list_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCDkeyListDataByType(@Body PhoneParams params);
    /***
     * 获取我的CDkey 类型列表信息
     */
    @POST("share/get_code_count_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getMyCDkeyTypeData();
    /***
     * 使用兑换码
     */
    @POST("share/do_exchange")
    Observable<ResponseBean<List<MyCDkeyModel>>> usedCDkey(@Body PhoneParams params);
    /***
     * 获取我的分享数据
     */
    @POST("share/get_my_share")
    Observable<ResponseBean<PTPModel>> getPTPData();
    /***
     * 获取其他产品App信息
     */
    @POST("common/get_app_version_urls")
    Observable<ResponseBean<List<AppUpdateModel>>> getOtherAppData();
    /***
     * 按日期获取名言
     */
    @POST("common/get_famous_by_date")
    Observable<ResponseBean<WisdomModel>> getWordWithDay(@Body ScheduleParams params);
    /***
     * 分页获取名言列表
     */
    @POST("common/get_famous_by_page")
    Observable<ResponseBean<List<WisdomModel>>> getClockList(@Body ScheduleParams params);
    /***
     * 番茄预约
     */
    @POST("active/tomato_appointment")
    Observable<ResponseBean<List<String>>> getTomatoAppOintment();
    /***
     * 销毁账户
     */
    @POST("user/destory_user")
    Observable<ResponseBean<LoginModel>> destoryUserInfo(@Body PhoneParams params);
    /***
     * 获取日程信息
     */
    @POST("other/get_events")
    Observable<ResponseBean<List<PullEventModel>>> getScheduleInfo(@Body ScheduleParams params);
    /***
     * 获取分享长图数据
     */
    @POST("apis/get_long_share")
    Observable<ResponseBean<LongDataModel>> getLongData(@Body PosterParams params);

    /***
     * 获取分享短图数据
     */
    @POST("apis/get_events_date_share")
    Observable<ResponseBean<ShortThinkDataModel>> getShortData(@Body PosterParams params);
    
    /***
     * 拉取服务端最新数据
     */
    @POST("note/pull_list")
    Observable<ResponseBean<PullDatasModel>> pullTaskDatas(@Body PhoneParams params);


    /***
     * 根据uuid获取导出PDF数据
     */
    @POST("note/export_to_pdf_uuid")
    Call<ResponseBean<BatchExportModel>> getExportPdfDataByUuid(@Body BatchExportParams params);

}
