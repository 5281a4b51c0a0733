/*
 * Declares the server's HTTP endpoints as a Retrofit interface; ApiServiceHolder turns it into a
 * working proxy through RetrofitClient. Every method is a POST, and relative paths resolve against
 * the base URL set in RetrofitClient. Each call also passes through HeaderInterceptor, which adds
 * device, session and language headers. Most methods return an RxJava Observable of ResponseBean
 * so that a BaseObserver subclass can split success from failure. postUrl and exportToPdfUuid
 * instead return a Call, which the caller must execute or enqueue itself. Parameter objects are
 * sent as the JSON body through the Gson converter.
 */
package app.net.api;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.model.BuyVipPriceModel;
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

public interface ApiService {
    //**************************************************************
    //******************************授权相关****************************
    //**************************************************************


    /**
     * 发送验证码
     *
     * @param bean 参数
     */
    @POST("user/send_code")
    Observable<ResponseBean<List<String>>> sendCode(@Body PhoneParams bean);

    /**
     * 验证码 登录
     *
     * @param bean 参数
     */
    @POST("user/login_by_code_new")
    Observable<ResponseBean<LoginModel>> loginByCodeNew(@Body PhoneParams bean);


    /**
     * 改变密码
     *
     * @param bean 参数
     */
    @POST("user/change_password")
    Observable<ResponseBean<List<String>>> changePassword(@Body PhoneParams bean);


    /**
     * 向指定地址发送请求
     *
     * @param url 参数
     */
    @POST
    Call<String> postUrl(@Url String url, @Body String s);


    /**
     * 绑定用户微信信息
     *
     */
    @POST("user/bind_wx")
    Observable<ResponseBean<List<String>>> bindWx(@Body PhoneParams bean);

    /**
     * 微信授权登陆
     *
     * @param bean 参数
     */
    @POST("user/wx_register")
    Observable<ResponseBean<LoginModel>> wxRegister(@Body PhoneParams bean);

    /**
     * 密码登录同时包含微信信息
     *
     * @param bean 参数
     */
    @POST("user/login_by_password_and_wx")
    Observable<ResponseBean<LoginModel>> loginByPasswordAndWx(@Body PhoneParams bean);


    /**
     * 验证码 登录同时包含微信信息
     *
     * @param bean 参数
     */
    @POST("user/login_by_code_and_wx")
    Observable<ResponseBean<LoginModel>> loginByCodeAndWx(@Body PhoneParams bean);


    /**
     * 获取用户信息
     *
     */
    @POST("user/userinfo")
    Observable<ResponseBean<LoginModel>> getUserInfo();


    /**
     * 新登录
     *
     */
    @POST("user/login_new")
    Observable<ResponseBean<LoginModel>> loginNew(@Body PhoneParams bean);



    /**
     * 新认证
     *
     */
    @POST("user/auth_new")
    Observable<ResponseBean<LoginModel>> authNew(@Body PhoneParams bean);

    /**
     * 海报请求：随想分享
     *
     */
    @POST("apis/get_events_date_share")
    Observable<ResponseBean<ShortThinkDataModel>> getEventsDateShare(@Body PosterParams posterParams);

    //海报请求：长图
    @POST("apis/get_long_share")
    Observable<ResponseBean<LongDataModel>> getLongShare(@Body PosterParams posterParams);

    /**
     * 退出登录
     */
    @POST("user/logout")
    Observable<ResponseBean<List<String>>> logout();

    /**
     * 注销账号
     *
     */
    @POST("user/destory_user")
    Observable<ResponseBean<LoginModel>> destroyUser(@Body PhoneParams bean);

    /**
     * 修改昵称
     *
     */
    @POST("user/change_nickname")
    Observable<ResponseBean<List<String>>> changeNickname(@Body PhoneParams bean);

    /**
     * 修改头像NEW
     *
     */
    @POST("user/change_cover")
    Observable<ResponseBean<List<String>>> changeCover(@Body PhoneParams bean);

    /**
     * 修改手机号码
     *
     */
    @POST("user/change_mobile")
    Observable<ResponseBean<List<String>>> changeMobile(@Body PhoneParams bean);

    //**************************************************************
    //******************************日程相关****************************
    //**************************************************************

    /**
     * 拉取事件列表
     *
     * @param bean 参数
     */
    @POST("other/get_events")
    Observable<ResponseBean<List<PullEventModel>>> getEvents(@Body ScheduleParams bean);


    //**************************************************************
    //******************************列表相关****************************
    //**************************************************************

    /**
     * 拉取笔记列表
     *
     * @param bean 参数
     */
    @POST("note/pull_list")
    Observable<ResponseBean<PullDatasModel>> pullNotes(@Body PhoneParams bean);

    /**
     * 分页拉取名言列表
     *
     * @param bean 参数
     */
    @POST("common/get_famous_by_page")
    Observable<ResponseBean<List<WisdomModel>>> getFamousByPage(@Body ScheduleParams bean);



    /**
     * 根据日期拉名言
     *
     * @param bean 参数
     */
    @POST("common/get_famous_by_date")
    Observable<ResponseBean<WisdomModel>> getFamousByDate(@Body ScheduleParams bean);


    /**
     * 番茄预约
     *
     */
    @POST("active/tomato_appointment")
    Observable<ResponseBean<List<String>>> tomatoAppointment();

    /**
     * 根据title导出pdf
     */
    @POST("note/export_to_pdf_by_child_title")
    Observable<ResponseBean<BatchExportModel>> exportToPdfByChildTitle(@Body BatchExportParams bean);


    /**
     * 导出pdf
     */
    @POST("note/export_to_pdf")
    Observable<ResponseBean<BatchExportModel>> exportToPdf(@Body BatchExportParams bean);

    /**
     * Unlike exportToPdf, this returns a Retrofit Call. The caller runs it with execute on a
     * worker thread or with enqueue, and inspects the ResponseBean itself, so BaseObserver's error
     * mapping and its logout on code -1 do not apply here. A Call can be executed only once, so a
     * retry needs clone().
     */
    @POST("note/export_to_pdf_uuid")
    Call<ResponseBean<BatchExportModel>> exportToPdfUuid(@Body BatchExportParams bean);

    //**************************************************************
    //******************************VIP相关****************************
    //**************************************************************


    /**
     * 获取订单设置
     */
    @POST("order/get_order_setting_202107")
    Observable<ResponseBean<ActivityModel>> getOrderSetting();




    /**
     * 生成微信支付订单
     */
    @POST("order/create_order_wx")
    Observable<ResponseBean<PayOrderModel>> createWxOrder(@Body PhoneParams bean);



    /**
     * 生成订单
     */
    @POST("order/create_order_202107")
    Observable<ResponseBean<PayOrderModel>> createOrder(@Body PhoneParams bean);




    /**
     * 获取订单设置
     */
    @POST("share/get_order_settings_common")
    Observable<ResponseBean<List<BuyVipPriceModel>>> getOrderSettingsCommon();


    /**
     * 获取我的兑换券
     */
    @POST("share/get_code_list_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCodeListByProductAndGroup(@Body PhoneParams bean);

    /**
     * 获取兑换券总数
     */
    @POST("share/get_code_count_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCodeCountByProductAndGroup();

    /**
     * 确认使用兑换券
     */
    @POST("share/do_exchange")
    Observable<ResponseBean<List<MyCDkeyModel>>> doExchange(@Body PhoneParams bean);


    //**************************************************************
    //******************************会员分享相关****************************
    //**************************************************************


    /**
     * 获取我的分享
     */
    @POST("share/get_my_share")
    Observable<ResponseBean<PTPModel>> getMyShare();



    //**************************************************************
    //******************************排行榜相关****************************
    //**************************************************************


    /**
     * 获取排行榜
     */
    @POST("common/get_range_list")
    Observable<ResponseBean<RankModel>> getRangeList();


    /**
     * 排行榜点赞
     *
     */
    @POST("common/praise_range")
    Observable<ResponseBean<List<String>>> praiseRange(@Body NoteRankParams bean);


    //**************************************************************
    //******************************应用版本相关****************************
    //**************************************************************

    /**
     * 获取应用版本下载地址
     */
    @POST("common/get_app_version_urls")
    Observable<ResponseBean<List<AppUpdateModel>>> getAppVersionUrls();






}
