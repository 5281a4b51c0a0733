/*
 * Membership purchase screen. It shows the user's name, avatar and VIP status from AppPrefs, a
 * fixed feature comparison list, and a price grid loaded through the injected
 * WisdomPresenterProvider, whose callbacks land in the VipView methods. Choosing a price row or
 * the lifelong group updates vipType and selectedIndex. The pay action creates a WeChat order with
 * vipType, and showVipOrder passes the returned fields to the WeChat SDK. A pay-success broadcast
 * triggers a user info reload. initView uses presenter, which initPresenter injects, and the
 * receiver registered in initData is unregistered in onDestroy.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.AppPrefs;
import app.diary.presenter.PayCallback;
import app.diary.presenter.PayOrderCallback;
import app.diary.presenter.WisdomListCallback;
import app.diary.presenter.WisdomPresenterProvider;
import app.inject.component.DaggerActivityComponent;
import app.inject.provider.GlobalAppComponentHolder;
import app.ui.dialog.ActionSheetDialog;
import app.ui.flow.setting.PrivacyClickListener;
import app.ui.flow.setting.UserAgreementClickListener;
import app.ui.holder.ActivityHolder;
import app.view2.VipView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.BuyVipDescModel;
import com.rallarex.peltavik.model.BuyVipPriceModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PayOrderModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.ui.setting.adapter.MemberPriceAdapter;
import com.rallarex.peltavik.ui.setting.adapter.VipCompareAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.WXShareTool;

public class MemberActivity extends RxBaseActivity<WisdomPresenterProvider> implements VipView
{
    /**
     * Index of the price entry that is preselected when prices arrive.
     */
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.mImgUserhead)
    public ImageView mImgUserhead;
    @BindView(R.id.mTxtUsername)
    public TextView mTxtUsername;
    @BindView(R.id.mTxtVipState)
    public TextView mTxtVipState;
    @BindView(R.id.mCompareRecycler)
    public RecyclerView mCompareRecycler;
    @BindView(R.id.mRecyclerPrice)
    public RecyclerView mRecyclerPrice;

    @BindView(R.id.mTxtAgree)
    public TextView mTxtAgree;


    @BindView(R.id.sendGiftBg)
    public ImageView sendGiftBg;
    @BindView(R.id.mTxtGiftTitle)
    public TextView mTxtGiftTitle;
    @BindView(R.id.mTxtGiftContent)
    public TextView mTxtGiftContent;
    @BindView(R.id.mGroupVipLifelong)
    public ConstraintLayout mGroupVipLifelong;
    public ActionSheetDialog shareDialog;
    /**
     * Order type sent with createWxOrder. It is replaced by the type of the chosen price entry, or
     * by lifelongVipType.
     */
    public int vipType = 5;
    public MemberPriceAdapter priceAdapter;

    /**
     * descTitles and freeDescs are parallel arrays read with the same index in initData, so both
     * must keep the same length (9 each).
     */
    public String[] descTitles = {"无限日记本", "无限标签", "无限图片上传", "插入历史数据", "插入活动数据", "插入联系人", "更多文本样式", "自定义日记本封面", "更多外观"};
    public String[] freeDescs = {"1个", "3个", "每篇1张", "", "", "", "", "", ""};
    /**
     * Index of the chosen price row, or -1 after the lifelong group is chosen. It starts at 0 to
     * match DEFAULT_TYPE being preselected.
     */
    public int selectedIndex = 0;
    public int lifelongVipType = 5;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_member;
    }

    public IWXAPI wxApi;

    @Override
    public void initPresenter()
    {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        // Builds the component from the activity module and the app-wide component, then injects
        // this activity's fields, including presenter.
        DaggerActivityComponent activityComponent = (DaggerActivityComponent) builder.build();
        activityComponent.memberActivityInjector.injectMembers(this);
    }

    @Override
    public void initData()
    {
        if (tvTitle != null) tvTitle.setText("会员中心");
        setTopLineVisible(false);
        initView();

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_paysuccess");
        // Listens for the "action_paysuccess" broadcast. onDestroy unregisters it.
        registerReceiver(payReceiver, filter);

        // showVipOrder sends its PayReq through this registered instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Decoded once and reused as the thumbnail for every share.
        shareThumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wisdom2);
        // Rounds the avatar corners with a 42-pixel radius.
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(42));

        mTxtUsername.setText(AppPrefs.getUserNickname());
        String headimgurl = AppPrefs.getHeadImgUrl();
        Glide.with(this).load(headimgurl).apply(options2).into(mImgUserhead);
        // A state of 0 shows the not-a-member text and 4 shows the lifelong text. Any other value
        // shows the end date from AppPrefs.
        if (AppPrefs.getVipState() == 0) {
            mTxtVipState.setText("您还不是会员");
        } else {
            if (AppPrefs.getVipState() == 4) {
                mTxtVipState.setText("终身会员");
            } else {
                mTxtVipState.setText(new StringBuilder("会员有效期至 ").append(AppPrefs.getVipEndDate()).toString());
            }
        }

        // The gift views stay hidden until showVipPrices finds a non-empty gift title on the
        // default entry.
        sendGiftBg.setVisibility(View.GONE);
        mTxtGiftTitle.setVisibility(View.GONE);
        mTxtGiftContent.setVisibility(View.GONE);


        // Creates one BuyVipDescModel per feature title, paired with the free-tier text at the
        // same index.
        List<BuyVipDescModel> descModels = new ArrayList<>();
        for (int i = 0; i < descTitles.length; i++) {
            BuyVipDescModel descModel = new BuyVipDescModel();
            descModel.setTitle(descTitles[i]);
            descModel.setFreeDesc(freeDescs[i]);
            descModels.add(descModel);
        }

        // Vertical scrolling is turned off for the comparison list's own layout manager.
        mCompareRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        VipCompareAdapter adapter1 = new VipCompareAdapter(descModels);
        mCompareRecycler.setAdapter(adapter1);

    }

    public Bitmap shareThumbnail;

    public final void initView()
    {
        priceAdapter = new MemberPriceAdapter();
        final GridLayoutManager glm = new GridLayoutManager(this, 2);
        // The grid has two columns. A permanent entry (is_permanent == 1) spans both columns, and
        // the others take one each. For example, a permanent entry followed by two normal ones
        // lays out as one full-width row, then one row of two.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (((BuyVipPriceModel) MemberActivity.this.priceAdapter.getData().get(position)).getIs_permanent() == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerPrice.setLayoutManager(glm);
        mRecyclerPrice.setAdapter(priceAdapter);
        // A zero change duration makes notifyItemChanged redraw a toggled row without the default
        // change animation.
        mRecyclerPrice.getItemAnimator().setChangeDuration(0L);

        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mGroupVipLifelong.setSelected(false);
                // Clears the previous choice by flipping its flag, which relies on the row at
                // selectedIndex being the chosen one. Tapping the already chosen row flips it off
                // here and back on below, so it stays chosen.
                if (MemberActivity.this.selectedIndex != -1) {
                    BuyVipPriceModel vipPrice = (BuyVipPriceModel) MemberActivity.this.priceAdapter.getData().get(MemberActivity.this.selectedIndex);
                    vipPrice.setChoosed(!vipPrice.isChoosed());
                    MemberActivity.this.priceAdapter.notifyItemChanged(MemberActivity.this.selectedIndex);
                }
                BuyVipPriceModel vipPrice = (BuyVipPriceModel) MemberActivity.this.priceAdapter.getData().get(position);
                vipPrice.setChoosed(!vipPrice.isChoosed());

                // getType holds a numeric string; parseInt throws NumberFormatException otherwise.
                MemberActivity.this.vipType = Integer.parseInt(vipPrice.getType());
                MemberActivity.this.priceAdapter.notifyItemChanged(position);
                selectedIndex = position;
            }
        });

        WisdomPresenterProvider provider = presenter;
        // Requests the price list; WisdomListCallback handles the response.
        provider.subscribe(provider.api.getOrderSettingsCommon(), new WisdomListCallback(provider));

        String agreeTxt = mTxtAgree.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(agreeTxt);
        UserAgreementClickListener agreementClickListener = new UserAgreementClickListener(this, this);
        PrivacyClickListener privacyClickListener = new PrivacyClickListener(this, this);
        // The first 《…》 pair links to the user agreement listener and the last pair to the privacy
        // listener; the +1 includes the closing bracket. With only one pair, both spans cover it.
        // With no 《, indexOf gives -1 and setSpan throws.
        builder.setSpan(agreementClickListener, agreeTxt.indexOf("《"), agreeTxt.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyClickListener, agreeTxt.lastIndexOf("《"), agreeTxt.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the tap flash on the links. LinkMovementMethod is what
        // lets the spans receive clicks.
        mTxtAgree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        mTxtAgree.setText(builder);
        mTxtAgree.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick({R.id.mBtnPay, R.id.mGroupVipLifelong, R.id.mImgBtnBack})
    public void onClick(View view)
    {
        // Creating an order shows loading, sends vipType as a string type, and hands the response
        // to PayOrderCallback.
        switch (view.getId()) {
            case R.id.group_buy:
                //创建订单
                WisdomPresenterProvider provider = this.presenter;
                int i = MemberActivity.this.vipType;
                ((VipView) provider.view).showLoading();
                PhoneParams params = new PhoneParams();
                params.setType(i + "");
                provider.subscribe(provider.api.createWxOrder(params), new PayOrderCallback(provider));
                break;
            case R.id.group_vip_lifelong:
                // Choosing the lifelong group clears the grid choice and sets selectedIndex to -1,
                // so the next grid tap skips its clearing step.
                mGroupVipLifelong.setSelected(true);
                this.vipType = this.lifelongVipType;
                if (this.selectedIndex != -1) {
                    BuyVipPriceModel vipPrice = (BuyVipPriceModel) MemberActivity.this.priceAdapter.getData().get(MemberActivity.this.selectedIndex);
                    vipPrice.setChoosed(!vipPrice.isChoosed());
                    MemberActivity.this.priceAdapter.notifyItemChanged(MemberActivity.this.selectedIndex);
                }
                MemberActivity.this.selectedIndex = -1;
                break;
            case R.id.group_vip_lifelong_share:
                // The share dialog is built once. Confirm passes true and cancel passes false to
                // WXShareTool.shareUrl; otherwise the two calls are identical. Both append the
                // user token to the share link.
                if (this.shareDialog == null) {
                    this.shareDialog = new ActionSheetDialog(this);
                    this.shareDialog.setOnListener(new ActionSheetDialog.ActionSheetListener() {
                        @Override
                        public void onConfirm()
                        {
                            String shareTitle = "日刻首发送你一份超级福利";
                            String shareContent = "日刻首发推出超值\"终身VIP\"，仅需699元，绝无仅有，立即抢购";
                            String shareUrl = "http://todo.example/web/rike/mobile/#/rike/first?token=";
                            WXShareTool.shareUrl(MemberActivity.this, shareTitle, shareContent,
                                    new StringBuilder(shareUrl).append(AppPrefs.getUserToken()).toString(), true, shareThumbnail);
                        }

                        @Override
                        public void onOption() {

                        }

                        @Override
                        public void onCancel()
                        {
                            String shareTitle = "日刻首发送你一份超级福利";
                            String shareContent = "日刻首发推出超值\"终身VIP\"，仅需699元，绝无仅有，立即抢购";
                            String shareUrl = "http://todo.example/web/rike/mobile/#/rike/first?token=";
                            WXShareTool.shareUrl(MemberActivity.this, shareTitle, shareContent,
                                    new StringBuilder(shareUrl).append(AppPrefs.getUserToken()).toString(), false, shareThumbnail);
                        }
                    });
                }
                this.shareDialog.show();
                break;
        }
    }

    @Override
    public void showVipOrder(PayOrderModel payOrderModel)
    {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // the app id returned with the order replaces the default one
        request.appId = payOrderModel.getAppid();
        request.partnerId = payOrderModel.getMch_id();
        request.prepayId = payOrderModel.getPrepay_id();
        // The order fields are copied from the server response, and packageValue is the fixed
        // "Sign=WXPay" value that the WeChat Pay SDK expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payOrderModel.getNonce_str();
        request.timeStamp = payOrderModel.getTimestamp();
        request.sign = payOrderModel.getSign();
        wxApi.sendReq(request);

        // Pay type 1 is recorded after the request is handed to WeChat. The success broadcast and
        // onDestroy reset it to 0.
        AppPrefs.setPayType(1);
    }

    @Override
    public void showVipPrices(List<BuyVipPriceModel> vipPrices)
    {
        // Entry 0 becomes the default choice: its type sets vipType and its flag is set before the
        // list is shown. An empty list throws here.
        MemberActivity.this.vipType = Integer.parseInt(vipPrices.get(DEFAULT_TYPE).getType());
        vipPrices.get(DEFAULT_TYPE).setChoosed(true);
        priceAdapter.setList(vipPrices);

        String title = vipPrices.get(DEFAULT_TYPE).getGift_title();
        final String content = vipPrices.get(DEFAULT_TYPE).getGift_content();
        // The gift block appears only when the default entry has a gift title. The content text is
        // set as is, even when empty.
        if (!TextUtils.isEmpty(title)) {
            sendGiftBg.setVisibility(View.VISIBLE);
            mTxtGiftTitle.setVisibility(View.VISIBLE);
            mTxtGiftContent.setVisibility(View.VISIBLE);
            mTxtGiftTitle.setText(title);
            mTxtGiftContent.setText(content);
        }
    }

    @Override
    public void showVipLogin(LoginModel login)
    {
        // Saves the refreshed user info, then closes the screen.
        AppPrefs.saveUserInfo(login.getUserinfo());
        finish();
        initView();
    }


    public BroadcastReceiver payReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Resets the pay type, then reloads user info; PayCallback handles the response.
            AppPrefs.setPayType(0);

            WisdomPresenterProvider provider = presenter;
            provider.subscribe(provider.api.getUserInfo(), new PayCallback(provider));
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppPrefs.setPayType(0);
        unregisterReceiver(payReceiver);
    }
}
