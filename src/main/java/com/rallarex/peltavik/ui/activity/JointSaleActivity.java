/*
 * A sale screen that requests the sale settings at start and fills three sections from the
 * ActivityModel handed to showActivity: a single offer from product_3, a three-way choice from
 * product_2 switched by radio buttons, and a list of separate offers from product_1.
 * personalProduct and groupProduct hold the product codes that the two buy buttons pass to
 * presenter.buyProduct, and list rows pass their own product the same way. showPayOrder turns an
 * order model into a signed payment request sent through the wxApi created in initData. The
 * appointment button and a lazily built share sheet complete the screen.
 */
package com.rallarex.peltavik.ui.activity;

import app.view2.OrderView;
import app.diary.core.AppPrefs;
import app.diary.presenter.ActivityCallback;
import app.diary.presenter.OrderCancelCallback;
import app.diary.presenter.PhonePresenter;
import app.ui.sale.SaleListener;
import app.ui.dialog.ActionSheetDialog;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.BuyVipPriceModel;
import com.rallarex.peltavik.model.PayOrderModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import com.rallarex.peltavik.tool.WXShareTool;
import com.rallarex.peltavik.tool.ToastManager;

public class JointSaleActivity extends RxBaseActivity<PhonePresenter> implements OrderView {

    @BindView(R.id.txt_activity_date)
    public TextView mTxtActivityDate;
    @BindView(R.id.txt_big_gift_title)
    public TextView mTxtBigGiftTitle;
    @BindView(R.id.txt_big_gift_price)
    public TextView mTxtBigGiftPrice;
    @BindView(R.id.txt_big_gift_old_price)
    public TextView mTxtBigGiftOldPrice;
    @BindView(R.id.rg_group)
    public RadioGroup mRGGroup;
    @BindView(R.id.rb_ct)
    public RadioButton mRBCt;
    @BindView(R.id.rb_cr)
    public RadioButton mRBCr;
    @BindView(R.id.rb_tr)
    public RadioButton mRBTr;
    @BindView(R.id.txt_group_price)
    public TextView mTxtGroupPrice;
    @BindView(R.id.txt_group_old_price)
    public TextView mTxtGroupOldPrice;
    @BindView(R.id.recycler_alone)
    public RecyclerView mRecyclerAlone;
    @BindView(R.id.txt_appointment)
    public TextView mTxtAppointment;
    /**
     * Created and registered in initData; showPayOrder relies on it, so an order arriving before
     * initData would hit a null field.
     */
    public IWXAPI wxApi;

    public AloneGoodsAdapter goodsAdapter;
    public ActionSheetDialog shareDialog;
    public Bitmap shareBitmap;
    /**
     * Product code of the first product_3 entry; stays null until showActivity finds that list
     * non-empty, and is passed to buyProduct as is.
     */
    public String personalProduct;
    /**
     * Follows the checked radio button; showActivity seeds it from product_2 entry 0.
     */
    public String groupProduct;
    public static final int DEFAULT_POSITION = 0;
    /**
     * The product_2 list from the last showActivity; the radio listener reads it by index and
     * ignores it when it has fewer than 3 entries.
     */
    public List<BuyVipPriceModel> vipPriceList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_joint_sale;
    }

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("年中钜惠");
        }
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(false,0.2f);
        statusBarHelper.init();


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");

        mRecyclerAlone.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new AloneGoodsAdapter();
        mRecyclerAlone.setAdapter(goodsAdapter);
        mRGGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // the group prices are only there once the activity data has loaded
                if (vipPriceList == null || vipPriceList.size() < 3) {
                    return;
                }
                // Buttons map to fixed indexes: rb_ct to 0, rb_cr to 1, rb_tr to 2. For example,
                // checking rb_cr copies entry 1's product into groupProduct, shows its money, and
                // shows its active_money with the 元 suffix as the old price.
                switch (checkedId) {
                    case R.id.rb_ct:
                        groupProduct = vipPriceList.get(0).getProduct();
                        mTxtGroupPrice.setText(vipPriceList.get(0).getMoney());
                        mTxtGroupOldPrice.setText(vipPriceList.get(0).getActive_money() + "元");
                        break;
                    case R.id.rb_cr:
                        groupProduct = vipPriceList.get(1).getProduct();
                        mTxtGroupPrice.setText(vipPriceList.get(1).getMoney());
                        mTxtGroupOldPrice.setText(vipPriceList.get(1).getActive_money() + "元");
                        break;
                    case R.id.rb_tr:
                        groupProduct = vipPriceList.get(2).getProduct();
                        mTxtGroupPrice.setText(vipPriceList.get(2).getMoney());
                        mTxtGroupOldPrice.setText(vipPriceList.get(2).getActive_money() + "元");
                        break;
                    default:
                        break;
                }
            }
        });

        // load the sale activity and its prices
        presenter.subscribe(presenter.api.getOrderSetting(), new ActivityCallback(presenter));
        // position indexes the adapter's current data, so the product bought is the one bound to
        // the tapped row.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.buy_tv) {
                presenter.buyProduct(goodsAdapter.getData().get(position).getProduct());
            }
        });

        // Decoded once so every share through shareInvite reuses the same bitmap.
        shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.peltavik_pri);

    }

    @Override
    public void initPresenter() {
        // Builds the injection component from this activity's holder and the app-wide component,
        // then injects members; initData calls presenter directly, so this injection must have run
        // before it.
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).jointSaleActivityInjector.injectMembers(this);
    }

    @OnClick({R.id.share_txt, R.id.personal_buy_tv, R.id.group_buy_tv,R.id.txt_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_buy_tv:
                presenter.buyProduct(groupProduct);
                break;
            case R.id.personal_buy_tv:
                presenter.buyProduct(personalProduct);
                break;
            case R.id.txt_appointment:
                ((OrderView) presenter.view).showLoading();
                presenter.subscribe(presenter.api.tomatoAppointment(), new OrderCancelCallback(presenter));
                break;
            case R.id.share_txt:
                // Built on the first tap only and reused afterwards, so the SaleListener is
                // attached once.
                if (shareDialog == null) {
                    shareDialog = new ActionSheetDialog(this);
                    shareDialog.setOnListener(new SaleListener(this));
                }
                shareDialog.show();
                // Checked after show() because the field may be null; when present it is hidden on
                // every show.
                if (shareDialog.subtitleView2 != null) {
                    shareDialog.subtitleView2.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds a share URL carrying the stored user token and shares it only when isWxFriend is
     * true; with isWxFriend false nothing is sent. isMoment reaches shareUrl inverted, so isMoment
     * true passes false.
     */
    public static void shareInvite(JointSaleActivity jointSaleActivity, boolean isWxFriend, boolean isMoment) {
        AppPrefs.getUserNickname();
        String token = AppPrefs.getUserToken();
        String address = "http://share.example/web/ac202107/?share_token=" + token + "&from=think";
        if (isWxFriend) {
            WXShareTool.shareUrl(jointSaleActivity, "1CalendarS Pro + 1TodoS + 日刻终身会员限时售卖", "联合购买更优惠，最优性价比， " +
                    "一次囊括日历+清单+日刻，带你全方位提高效能。", address, !isMoment, jointSaleActivity.shareBitmap);
        }

    }

    @Override
    public void showActivity(ActivityModel activityModel) {
        // is_appointment 1 puts the button in the disabled booked state; any other value
        // re-enables it with the buy-now look.
        mTxtActivityDate.setText(activityModel.getDate());
        if (activityModel.getIs_appointment() == 1) {
            mTxtAppointment.setText("已预约");
            mTxtAppointment.setEnabled(false);
            mTxtAppointment.setBackgroundResource(R.mipmap.bg_appoint_success);
            mTxtAppointment.setTextColor(Color.parseColor("#AD2329"));
        }else {
            mTxtAppointment.setEnabled(true);
            mTxtAppointment.setText("立即预约");
            mTxtAppointment.setBackgroundResource(R.mipmap.bg_buy_now);
            mTxtAppointment.setTextColor(Color.parseColor("#FFF0D0"));
        }

        // Only the first product_3 entry is used; a null or empty list leaves the big-gift texts
        // and personalProduct unchanged.
        if (activityModel.getProduct_3() != null && activityModel.getProduct_3().size() > 0) {
            BuyVipPriceModel buyVipPriceModel = activityModel.getProduct_3().get(0);
            personalProduct = buyVipPriceModel.getProduct();
            mTxtBigGiftTitle.setText(buyVipPriceModel.getActive_header());
            mTxtBigGiftPrice.setText(buyVipPriceModel.getMoney());
            mTxtBigGiftOldPrice.setText(buyVipPriceModel.getActive_money() + "元");
        }

        // Replaced even when shorter than 3; the group section is then not refreshed here and the
        // radio listener returns early.
        vipPriceList = activityModel.getProduct_2();
        if (vipPriceList != null && vipPriceList.size() >= 3) {
            // Prices are shown only for entry 0 at first; entries 1 and 2 only label their radio
            // buttons until chosen.
            groupProduct = vipPriceList.get(0).getProduct();

            mRBCt.setText(vipPriceList.get(0).getActive_header());
            mTxtGroupPrice.setText(vipPriceList.get(0).getMoney());
            mTxtGroupOldPrice.setText(vipPriceList.get(0).getActive_money() + "元");

            mRBCr.setText(vipPriceList.get(1).getActive_header());

            mRBTr.setText(vipPriceList.get(2).getActive_header());
        }
        // Replaces all rows of the single-offer list with product_1.
        goodsAdapter.setList(activityModel.getProduct_1());
    }

    @Override
    public void onOrderCancel() {
        // Applies the same booked state that showActivity uses for is_appointment 1.
        ToastManager.shortShow("预约成功");
        mTxtAppointment.setText("已预约");
        mTxtAppointment.setEnabled(false);
        mTxtAppointment.setBackgroundResource(R.mipmap.bg_appoint_success);
        mTxtAppointment.setTextColor(Color.parseColor("#AD2329"));
    }

    @Override
    public void showPayOrder(PayOrderModel payOrderModel) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        // the app id returned with the order replaces the default one
        request.appId = payOrderModel.getAppid();
        request.partnerId = payOrderModel.getMch_id();
        request.prepayId = payOrderModel.getPrepay_id();
        // A fixed package value; every other field is copied from the order model unchanged.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payOrderModel.getNonce_str();
        request.timeStamp = payOrderModel.getTimestamp();
        request.sign = payOrderModel.getSign();
        wxApi.sendReq(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and sets the stored pay type back to 0 whenever this
        // screen is destroyed.
        AppPrefs.setPayType(0);
    }
}
