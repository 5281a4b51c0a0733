/*
 * Drives the promotion earnings screen. initPresenter injects the presenter through Dagger.
 * initData sets the title, requests the user's share data through MyShareCallback, and creates the
 * share sheet and the input dialog. For agency types other than 3, it also replaces the rules text
 * and hides the bottom group. showPtp later receives a PTPModel, renders total earnings, today's
 * earnings and today's invites as styled text, stores the returned token and shows the commission
 * rate. Share links carry the user token and, when remark is non-empty, the remark, which is then
 * cleared so it applies to a single share.
 */
package com.rallarex.peltavik.ui.setting;

import app.view2.PtpView;
import app.diary.presenter.MyShareCallback;
import app.diary.presenter.OrderPresenterProvider;
import app.diary.core.AppPrefs;
import com.rallarex.peltavik.tool.WXShareTool;
import app.ui.dialog.ActionSheetDialog;
import app.ui.picker.dialog.InputDialog;
import app.ui.picker.dialog.QrCodeDialog;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.PTPModel;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * Desc :    推广有钱页面
 */

public class PTPActivity extends RxBaseActivity<OrderPresenterProvider> implements PtpView {

    @BindView(R.id.group_bottom)
    public ConstraintLayout mGroupBottom;
    @BindView(R.id.txt_tgyq_desc)
    public TextView mTxtTgyqDesc;
    @BindView(R.id.txt_total_money_num)
    public TextView mTxtTotalMoneyNum;
    @BindView(R.id.txt_today_content)
    public TextView mTxtTodayContent;
    @BindView(R.id.txt_rebate)
    public TextView mTxtRebate;

    public InputDialog pickerDialog;
    public ActionSheetDialog shareDialog;
    /**
     * onClick sets this to false on the poster-link path and to true on the share-sheet path.
     */
    public boolean shareFlag = true;
    /**
     * Appended to the next share link when non-empty and reset to empty right after that link is
     * built, by both openShareLink and shareApp.
     */
    public String remark = "";
    /**
     * Created on first use and reused for later shows.
     */
    public QrCodeDialog rebateDialog;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_ptp;
    }

    @Override
    public void initPresenter()
    {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).ptpActivityInjector.injectMembers(this);
    }

    @Override
    public void initData()
    {
        if (tvTitle != null) {
            tvTitle.setText("推广赚钱");
        }
        // The callback is built around the presenter, so the response can come back to this view's
        // showPtp.
        presenter.subscribe(presenter.api.getMyShare(), new MyShareCallback(presenter));
        // Agency type 3 keeps the layout's own rules text and bottom group; every other type gets
        // this text and loses the bottom group.
        if (AppPrefs.getAgencyType() != 3) {
            mTxtTgyqDesc.setText("推广大使活动规则\n" +
                "1.邀请对象仅限未注册的新用户；\n" +
                "2.新用户通过邀请链接注册并成为会员；\n" +
                "3.扣除交易手续费之后按照比例分配佣金；\n" +
                "4.在参与活动过程中，如发现违规行为（违规行为包括但不限于恶意批量注册、无效手机号、虚假信息等）将封停账号，并撤销获得的相关佣金。");
            mGroupBottom.setVisibility(View.GONE);
        }
        shareDialog = new ActionSheetDialog(this);
        // Confirm shares with isMoments false and cancel with isMoments true, as the inline
        // markers note; the option button does nothing.
        shareDialog.setOnListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onConfirm()
            {//微信
                shareApp(PTPActivity.this,false);
            }

            @Override
            public void onOption()
            {

            }

            @Override
            public void onCancel()
            {//朋友圈
                shareApp(PTPActivity.this,true);
            }
        });
        pickerDialog = new InputDialog(this);
        // The listener is an inner class, so it keeps a reference to this activity for as long as
        // the dialog holds it.
        pickerDialog.setOnDialogItemClickListener(new InputListener());
    }

    /** The remark dialog's listener; the dialog's confirm button reaches this screen through it. */
    public class InputListener implements InputDialog.ItemClickListener {
        public final PTPActivity activity = PTPActivity.this;
    }


    /**
     * Builds the share link from the current user token, adds the pending remark as a query
     * parameter if there is one, and opens PosterActivity with the link under the shareLink extra.
     */
    public final void openShareLink()
    {
        String shareLink = "http://todo.example/web/rike/mobile/#/rike/agent?token="+ AppPrefs.getUserToken();
        // remark is cleared right after use, so a second tap without a new remark produces the
        // link with the token only.
        if (!remark.equals("")){
            shareLink = "http://todo.example/web/rike/mobile/#/rike/agent?token="+AppPrefs.getUserToken()+"&remark="+remark;
            remark = "";
        }
        Intent intent = new Intent(this, PosterActivity.class);
        intent.putExtra("shareLink", shareLink);
        startActivity(intent);
    }

    /**
     * Static with an explicit activity; it reads and clears the activity's remark the same way
     * openShareLink does, then passes title, description, link and the logo thumbnail to
     * WXShareTool.
     */
    public static void shareApp(PTPActivity activity,boolean isMoments){
        // Decoded again on every share and used as the thumbnail of the shared link.
        Bitmap thumbBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_icon, null);
        String shareLink = "http://todo.example/web/rike/mobile/#/rike/agent?token="+ AppPrefs.getUserToken();
        String title = "为你推荐一款超好用的日记神器-日刻";
        String desc = "从一生一次的事件到日常时刻，日刻会让你聚焦到当下，从你的万米高空到脚下的每一步，选择你自己的节奏进行规划、行动和复盘。";
        if (!activity.remark.equals("")){
            shareLink = "http://todo.example/web/rike/mobile/#/rike/agent?token="+AppPrefs.getUserToken()+"&remark="+activity.remark;
            activity.remark = "";
        }
        // WXShareTool receives the negation of isMoments, so the confirm path passes true and the
        // cancel path passes false.
        WXShareTool.shareUrl(activity,title,desc, shareLink,!isMoments,thumbBmp);
    }

    @OnClick({R.id.txt_pyq, R.id.txt_wx, R.id.txt_open_vip, 2131363040})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_rc_icon:{
                if (rebateDialog==null){
                    rebateDialog = new QrCodeDialog(this);
                }
                rebateDialog.show();
                break;
            }
            case R.id.img_total_money_icon:
                shareFlag = false;
                if (AppPrefs.getAgencyType() == 3) {
                    pickerDialog.show();
                } else {
                    openShareLink();
                }
                break;
            case R.id.img_count_icon:
                shareFlag = true;
                if (AppPrefs.getAgencyType() == 3) {
                    pickerDialog.show();
                } else {
                    shareDialog.show();
                }
                break;
            case R.id.img_sec_icon:
                startActivity(new Intent(this, PosterActivity.class));
                break;
        }
    }

    @Override
    public void showPtp(PTPModel returnData) {
        //返回数据
        {
            String money_total = returnData.getMoney_total();
            // The number is drawn at 28sp in bold and the appended unit character at 12sp in
            // normal weight with its own color; for "12.50" the number spans cover 0 to 5 and the
            // unit spans 5 to 6.
            SpannableStringBuilder builder = new SpannableStringBuilder(money_total);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityTool.sp2px(this, 28), false);
            // Exclusive at both ends, so the character appended afterwards does not inherit the
            // number's size or bold style.
            builder.setSpan(span, 0, money_total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan numStyleSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(numStyleSpan, 0, money_total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String str = "元";
            builder.append(str);
            AbsoluteSizeSpan strSpan = new AbsoluteSizeSpan(DensityTool.sp2px(this, 12),false);
            builder.setSpan(strSpan, money_total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#AC8956"));
            builder.setSpan(color, money_total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan contentStyleSpan = new StyleSpan(Typeface.NORMAL);
            builder.setSpan(contentStyleSpan, money_total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtTotalMoneyNum.setText(builder);
        }

        {
            String money_today = returnData.getMoney_today();
            String invite_today_num = returnData.getInvite_today_num();
            SpannableStringBuilder builder = new SpannableStringBuilder("今日收益");
            builder.append(money_today);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityTool.sp2px(this, 16), false);
            // The fixed label is four characters, so offset 4 is where money_today begins;
            // changing the label text means changing this offset. For money_today "3" the styled
            // range is 4 to 5.
            builder.setSpan(span, 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#633E1C"));
            builder.setSpan(color, 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan contentStyleSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(contentStyleSpan, 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String number = "元，今日邀请";
            builder.append(number);
            // i marks where the invite count starts, so its spans cover only the count; with
            // money_today "3", 4 + 1 + 6 characters put i at 11.
            int i = builder.length();
            builder.append(invite_today_num);
            builder.setSpan(new AbsoluteSizeSpan(DensityTool.sp2px(this, 16), false), i, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#633E1C")), i, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), i, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String str = "人";
            builder.append(str);
            mTxtTodayContent.setText(builder);
        }
        String token = returnData.getToken();
        // Stored under the key user_token_BYPTP, while the share links in this class read
        // AppPrefs.getUserToken().
        AppPrefs.kv.putString("user_token_BYPTP", token);

        // A null rebate string leaves the label as it was; "0" shows the no-benefit text, and any
        // other value is shown as a percentage, so "15" becomes 15%.
        if (returnData.getRebate_str()!=null) {
            if (returnData.getRebate_str().equals("0")){
                mTxtRebate.setText("(当前没有权益)");

            }else {
                mTxtRebate.setText("(当前佣金比例"+returnData.getRebate_str()+"%)");
            }
        }
    }

}
