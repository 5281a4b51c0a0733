/*
 * Declares the injection entry points for the app's screens. Each inject overload takes one
 * activity and fills its dependencies from bindings reachable through the AppComponent named in
 * dependencies. DaggerActivityComponent implements this interface and must be built with an
 * AppComponent before any inject call. Several overloads share one presenter chain in that
 * implementation, so changing one screen's wiring can affect others.
 */
package com.rallarex.basisframe.di.component;

import app.ui.holder.ActivityHolder;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.activity.JointSaleActivity;
import com.rallarex.peltavik.ui.find.NoteRankActivity;
import com.rallarex.peltavik.ui.home.clock.ClockListActivity;
import com.rallarex.peltavik.ui.home.clock.ClockShareActivity;
import com.rallarex.peltavik.ui.login.BindWxActivity;
import com.rallarex.peltavik.ui.login.EnterVerifyActivity;
import com.rallarex.peltavik.ui.login.ForgetPwdActivity;
import com.rallarex.peltavik.ui.login.LoginActivity;
import com.rallarex.peltavik.ui.login.SetNewPwdActivity;
import com.rallarex.peltavik.ui.poster.SharePosterActivity;
import com.rallarex.peltavik.ui.setting.CDkeyActivity;
import com.rallarex.peltavik.ui.setting.CDkeyListActivity;
import com.rallarex.peltavik.ui.setting.CancellationActivity;
import com.rallarex.peltavik.ui.setting.MemberActivity;
import com.rallarex.peltavik.ui.setting.MyCDkeyActivity;
import com.rallarex.peltavik.ui.setting.PTPActivity;
import com.rallarex.peltavik.ui.setting.UserInfoActivity;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

import dagger.Component;

/**
 * Through the dependency, only the types AppComponent exposes with its getters are visible here. A
 * binding AppComponent keeps internal cannot be injected into these activities.
 */
@Component(dependencies = AppComponent.class, modules = ActivityHolder.class)
public interface ActivityComponent {

    void inject(MainActivity mainActivity);
    void inject(LoginActivity loginActivity);
    void inject(ForgetPwdActivity forgetPwdActivity);
    void inject(EnterVerifyActivity verifyActivity);
    void inject(BindWxActivity bindWxActivity);
    void inject(SetNewPwdActivity newPwdActivity);
    void inject(UserInfoActivity userInfoActivity);
    void inject(MemberActivity memberActivity);
    /**
     * In the implementation, ClockShareActivity and the ClockListActivity below share one
     * injector, and both receive a ClockListPresenter.
     */
    void inject(ClockShareActivity shareActivity);
    void inject(ClockListActivity details);
    void inject(PTPActivity ptpActivity);
    /**
     * This screen, MyCDkeyActivity and CDkeyListActivity share one injector in the implementation,
     * and each receives a CDkeyPresenter. Giving any of them a different presenter means splitting
     * that chain.
     */
    void inject(CDkeyActivity cDkeyActivity);
    void inject(MyCDkeyActivity mCDkeyActivity);
    void inject(NoteRankActivity rankActivity);
    void inject(BatchExportActivity exportActivity);
    void inject(JointSaleActivity jointSaleActivity);
    void inject(CancellationActivity cancellationActivity);
    void inject(SharePosterActivity sharePosterActivity);
    void inject(CDkeyListActivity  cDkeyListActivity);
}
