/*
 * Shows the user's profile header and a menu of entries, and sends taps on those entries to other
 * screens or to presenter requests. initLayout fills the @Inject members through the Dagger
 * fragment component. initView builds the avatar options. initData moves the header below the
 * status bar, draws the cached user data and, only when AppPrefs.isAuditPassed() is true, sets up
 * the other-apps list and asks the presenter for it. refreshUserInfo redraws the header from
 * AppPrefs on start, on resume, when the fragment is shown again and in showAppLogin. The
 * AppUpdateView overrides turn presenter results into UI: a redraw, a share screen or a filled app
 * list.
 */
package com.rallarex.peltavik.ui.home.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.joda.time.DateTime;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.RxBaseFragment;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerFragmentComponent;
import app.ui.holder.FragmentHolder;
import com.rallarex.peltavik.R;
import app.view2.AppUpdateView;
import com.rallarex.peltavik.model.AppUpdateModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.params.ScheduleParams;
import app.diary.presenter.ListCallback;
import app.diary.presenter.MinePresenter;
import app.diary.presenter.MineUserInfoCallback;
import app.diary.presenter.WisdomPresenterCallback;
import com.rallarex.peltavik.ui.find.NoteRankActivity;
import com.rallarex.peltavik.ui.setting.AboutActivity;
import com.rallarex.peltavik.ui.setting.AppearanceActivity;
import com.rallarex.peltavik.ui.setting.CDkeyActivity;
import com.rallarex.peltavik.ui.setting.ContactUsActivity;
import com.rallarex.peltavik.ui.setting.LabelActivity;
import com.rallarex.peltavik.ui.setting.PelvaRoActivity;
import com.rallarex.peltavik.ui.setting.MemberActivity;
import com.rallarex.peltavik.ui.setting.PTPActivity;
import com.rallarex.peltavik.ui.setting.PasswordLockActivity;
import com.rallarex.peltavik.ui.setting.ScanQrCodeActivity;
import com.rallarex.peltavik.ui.setting.UserInfoActivity;
import com.rallarex.peltavik.ui.setting.adapter.OtherAppAdapter;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;
import com.rallarex.peltavik.ui.template.TemplateActivity;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.ui.dialog.PermissionHintDialog;

import java.util.List;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * 我的
 */
public class MineFragment extends RxBaseFragment<MinePresenter> implements AppUpdateView {
    /**
     * Glide request options for the avatar; built in initView and applied on every refreshUserInfo
     * call.
     */
    public RequestOptions avatarOptions;
    @BindView(R.id.top_group)
    public ConstraintLayout mTopGroup;
    @BindView(R.id.img_userhead)
    public ImageView mImgUserhead;
    @BindView(R.id.txt_username)
    public TextView mTxtUsername;
    @BindView(R.id.txt_vip)
    public TextView mTxtVip;
    @BindView(R.id.txt_vip_end_date)
    public TextView mTxtVipEndDate;
    @BindView(R.id.txt_gobuy)
    public TextView mTxtGobuy;
    @BindView(R.id.img_vip_state)
    public ImageView mImgVipState;
    @BindView(R.id.txt_joinmember)
    public TextView mTxtJoinmember;
    @BindView(R.id.txt_open_lock)
    public TextView mTxtOpenLock;
    @BindView(R.id.linear_money)
    public LinearLayout mLinearMoney;
    @BindView(R.id.recycler_other_app)
    public RecyclerView mRecyclerOtherApp;
    @BindView(R.id.line_other_app)
    public View mLineOtherApp;
    @BindView(R.id.txt_group_other)
    public TextView mTxtGroupOther;

    /**
     * Assigned only in initData, when the audit check passes, and null otherwise; showUpdates and
     * the item click listener both read it.
     */
    public OtherAppAdapter otherAppAdapter;

    /**
     * Adds the status bar height as the header's top margin by casting its layout params to
     * MarginLayoutParams, so the parent must give margin-capable params. It then draws the header
     * and, if the audit flag allows, builds the app list.
     */
    @Override
    public void initData() {
        ((ViewGroup.MarginLayoutParams) mTopGroup.getLayoutParams()).topMargin = DensityTool.getStatusBarHeight(getContext());
        //渲染用户数据
        refreshUserInfo();

        // When the flag is false the recycler gets no layout manager or adapter, and no app list
        // is requested.
        if (AppPrefs.isAuditPassed()) {
            RecyclerView recyclerOtherApp = this.mRecyclerOtherApp;
            OtherAppAdapter otherAppAdapter = new OtherAppAdapter();
            // Kept in the field so showUpdates can fill it later; the local of the same name,
            // which is the same object, is what the click listener below captures.
            this.otherAppAdapter = otherAppAdapter;
            recyclerOtherApp.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerOtherApp.setAdapter(otherAppAdapter);

            MinePresenter minePresenter = this.presenter;
            // Asks for the app-version list; the reply goes to a ListCallback built on this same
            // presenter.
            minePresenter.subscribe(minePresenter.api.getAppVersionUrls(), new ListCallback(minePresenter));

            otherAppAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Looks up the tapped row by adapter position in the adapter's data list. Its
                    // download URL is opened with ACTION_VIEW, so whatever app handles that URI
                    // receives it.
                    Uri res = Uri.parse(((AppUpdateModel) otherAppAdapter.getData().get(i)).getDownload_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, res);
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // the URI, and nothing here catches it.
                    MineFragment.this.startActivity(intent);
                }
            });
        }

    }

    @Override
    public void initLayout() {
        // The component is built from the app-wide component plus a FragmentHolder wrapping this
        // fragment. Its mine-fragment injector then fills this fragment's injected members, and
        // initData, onClick and onResume read this.presenter afterwards.
        DaggerFragmentComponent.FragmentComponentBuilder builder = DaggerFragmentComponent.builder();
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        builder.setFragmentModule(new FragmentHolder(this));
        ((DaggerFragmentComponent) builder.build()).mineFragmentInjector.injectMembers(this);
    }

    /**
     * Rebuilds the header only from locally stored AppPrefs values, with no network call. It runs
     * from initData, onResume, showAppLogin and whenever the fragment becomes visible again. Each
     * VIP branch sets every view the other branches touch, so a state change fully overwrites the
     * previous look.
     */
    public final void refreshUserInfo() {
        //昵称
        mTxtUsername.setText(AppPrefs.getUserNickname());
        //头像
        String headImgUrl = AppPrefs.getHeadImgUrl();
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load pauses or is
        // cleared along with the fragment.
        Glide.with(this).load(headImgUrl).apply(avatarOptions).into(mImgUserhead);
        //状态
        if (AppPrefs.getVipState() == 0) {//普通
            mTxtVip.setTextColor(getResources().getColor(R.color.C7E6D82));
            mTxtVip.setText("\u514d\u8d39\u7248\u672c");
            mTxtVipEndDate.setText("");
            mImgVipState.setVisibility(View.GONE);
            mTxtJoinmember.setText("\u52a0\u5165\u4f1a\u7c4d");
            mTxtOpenLock.setText("\u89e3\u9501\u5168\u90e8\u529f\u80fd");
            mTxtGobuy.setVisibility(View.VISIBLE);
            mTxtGobuy.setText("\u7acb\u5373\u8d2d\u4e70");
        } else if (AppPrefs.getVipState() == 4) {
            mTxtVip.setTextColor(getResources().getColor(R.color.C7E6D82));
            mTxtVip.setText("\u7ec8\u8eab\u7248\u672c");
            mImgVipState.setImageResource(R.mipmap.icon_life);
            mImgVipState.setVisibility(View.VISIBLE);
            mTxtVipEndDate.setText("");
            mTxtJoinmember.setText("\u7ec8\u8eab\u4f1a\u5458");
            mTxtOpenLock.setText("\u7ec8\u8eab\u4eab\u53d7\u4f1a\u5458\u529f\u80fd");
            mTxtGobuy.setVisibility(View.GONE);
        } else {//会员
            mTxtVip.setTextColor(Color.parseColor("#CABFA3"));
            // The stored end date is inserted as is, with no formatting. If it is null, %s prints
            // the text null after the prefix.
            String appendStr = String.format("%s%s", "有效期至 ", AppPrefs.getVipEndDate());
            // This branch blanks mTxtVip and writes to mTxtVipEndDate, the reverse of the other
            // two branches.
            mTxtVip.setText("");
            mTxtVipEndDate.setText(appendStr);
            mImgVipState.setVisibility(View.VISIBLE);
            mImgVipState.setImageResource(R.mipmap.kaile_arrow);
            mTxtJoinmember.setText("\u4f1a\u5458\u7eed\u8d39");
            mTxtOpenLock.setText("\u6301\u7eed\u4eab\u53d7\u4f1a\u5458\u529f\u80fd");
            mTxtGobuy.setVisibility(View.VISIBLE);
            mTxtGobuy.setText("\u7acb\u5373\u7eed\u8d39");
        }
        // mLinearMoney shows only when the stored flag saveShowIsShare_status is true. A missing
        // key reads as false and hides the row.
        if (AppPrefs.kv.getBoolean("saveShowIsShare_status", false)) {
            mLinearMoney.setVisibility(View.VISIBLE);
        } else {
            mLinearMoney.setVisibility(View.GONE);
        }
    }

    /**
     * RoundedCorners takes its radius in pixels, so the avatar is rounded by 36 pixels whatever
     * the screen density.
     */
    @Override
    public void initView(View viewInstance) {
        // Called before initData's refreshUserInfo uses avatarOptions for the first image load.
        avatarOptions = RequestOptions.bitmapTransform(new RoundedCorners(36));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * The ids listed here have to match those wired in MineFragment_ViewBinding, which forwards
     * each click here through a debouncing listener. Ids that have no case in the switch return
     * without doing anything.
     */
    @OnClick({R.id.memberView, R.id.img_userhead, R.id.linear_account, R.id.linear_manage_diary,
            R.id.linear_sync, R.id.linear_money, R.id.linear_schedule, R.id.linear_note_rank, R.id.linear_cdkey, R.id.linear_batch_export,
            R.id.linear_scan, R.id.linear_codelock, R.id.linear_template,
            R.id.linear_label, R.id.linear_theme, R.id.linear_calendar,
            R.id.linear_remind, R.id.linear_about, R.id.linear_contactus})
    public void onClick(View view) {
        switch (view.getId()) {
            // Most entries return without navigating while AppTool.isValidClick() is false.
            case R.id.memberView://加入会员
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), MemberActivity.class));
                break;
            // img_userhead falls through to the account case, so tapping the avatar and tapping
            // the account row open the same screen.
            case R.id.img_userhead:
            case R.id.linear_account://个人信息
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.linear_theme: {//主题设置
                if (!AppTool.isValidClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), AppearanceActivity.class);
                // Started through the host activity with request code 123, so the result is
                // delivered to the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, 123);
                break;
            }
            case R.id.linear_cdkey://cdkey
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), CDkeyActivity.class));
                break;
            case R.id.linear_batch_export://批量导出
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), BatchExportActivity.class));
                break;
            case R.id.linear_scan: {//扫一扫
                if (!AppTool.isValidClick()) {
                    return;
                }
                // If CAMERA is already granted, the scanner path runs directly. Otherwise a hint
                // dialog comes first, and its continue action runs the same openScanQrCode, which
                // still makes the system permission request.
                if (XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA)) {//已经拥有相机权限
                    openScanQrCode();
                } else {//申请相机权限
                    PermissionHintDialog permissionHintDialog = new PermissionHintDialog(getContext());
                    permissionHintDialog.setHint("\u9700\u8981\u6253\u5f00\u76f8\u673a\u6743\u9650\u624d\u80fd\u4f7f\u7528\u626b\u4e00\u626b\u3002");
                    permissionHintDialog.onContinue = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            openScanQrCode();
                            return null;
                        }
                    };
                    permissionHintDialog.show();
                }
                break;
            }
            // Opens without the AppTool.isValidClick() check, as does diary management below.
            case R.id.linear_codelock://密码锁
                startActivity(new Intent(getContext(), PasswordLockActivity.class));
                break;
            case R.id.linear_label://标签
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), LabelActivity.class));
                break;
            case R.id.linear_money://赚钱
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), PTPActivity.class));
                break;
            case R.id.linear_schedule://我的日程
                if (!AppTool.isValidClick()) {
                    return;
                }
                // Requests the entry for today's date, formatted yyyy-MM-dd by Joda DateTime in
                // the default time zone, and hands the reply to a WisdomPresenterCallback built on
                // this presenter.
                MinePresenter minePresenter = this.presenter;
                DateHelper dateHelper = DateHelper.getInstance();
                Objects.requireNonNull(dateHelper);
                String now = DateTime.now().toString("yyyy-MM-dd");
                // requireNonNull throws NullPointerException at this point if injection never set
                // the presenter.
                Objects.requireNonNull(minePresenter);
                ScheduleParams scheduleParams = new ScheduleParams();
                scheduleParams.day = now;
                // showWisdomDetail is the override that opens the share screen for a WisdomModel.
                minePresenter.subscribe(minePresenter.api.getFamousByDate(scheduleParams), new WisdomPresenterCallback(minePresenter));
                break;
            case R.id.linear_note_rank://笔记排行
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), NoteRankActivity.class));
                break;
            case R.id.linear_manage_diary://日记库管理
                startActivity(new Intent(getContext(), PelvaRoActivity.class));
                break;
            case R.id.linear_template://模板
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), TemplateActivity.class));
                break;
            case R.id.linear_contactus://联系我们
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), ContactUsActivity.class));
                break;
            case R.id.linear_about://关于
                if (!AppTool.isValidClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }

    /**
     * Requests CAMERA through XXPermissions. The scanner screen is opened from the result callback, so it
     * starts only after the request has finished.
     */
    public final void openScanQrCode() {
        // XXPermissions builds the request on the host activity, so this needs the fragment to be
        // attached.
        XXPermissions permissions = new XXPermissions(getActivity());
        permissions.permission(Manifest.permission.CAMERA);
        permissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAll) {
                // Only onGranted is overridden, so a denied request leaves the screen as it was.
                startActivity(new Intent(getActivity(), ScanQrCodeActivity.class));
                // Plays anim_enter for the incoming screen and no animation (0) for the outgoing
                // one.
                getActivity().overridePendingTransition(R.anim.anim_enter, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Renders the cached prefs immediately, then asks the server for fresh user info; that
        // reply is handled by MineUserInfoCallback.
        refreshUserInfo();
        MinePresenter myFragPresenter = this.presenter;
        myFragPresenter.subscribe(myFragPresenter.api.getUserInfo(), new MineUserInfoCallback(myFragPresenter));
    }

    /**
     * The login payload itself is not read. The header is redrawn from AppPrefs, so it shows the
     * login only once those prefs hold the new values.
     */
    @Override
    public void showAppLogin(LoginModel userJson) {
        refreshUserInfo();
    }

    @Override
    public void showWisdomDetail(WisdomModel wisdomModel) {
        // The day string is parsed with the pattern yyyy-MM-dd into milliseconds and reformatted
        // as yyyy/MM/dd, so only the separators change from - to /. The id and that text are
        // passed to the share screen.
        JumpActivityTool.startShareActivity(getActivity(), wisdomModel.getId(),
                DateHelper.getInstance().formatMillis(DateHelper.getInstance().parseMillis(wisdomModel.getDay(), "yyyy-MM-dd"), "yyyy/MM/dd"));
    }

    @Override
    public void showUpdates(List<AppUpdateModel> apps) {
        // Null or empty results change nothing, so the section stays at its layout visibility.
        // Non-empty results need otherAppAdapter, which initData creates only when the audit check
        // passes.
        if (apps != null && apps.size() > 0) {
            this.mRecyclerOtherApp.setVisibility(View.VISIBLE);
            this.mLineOtherApp.setVisibility(View.VISIBLE);
            this.mTxtGroupOther.setVisibility(View.VISIBLE);
            otherAppAdapter.setList(apps);
        }
    }

    /**
     * onHiddenChanged runs when a fragment transaction shows or hides this fragment, which
     * onResume does not cover, so both paths redraw the header.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }
}
