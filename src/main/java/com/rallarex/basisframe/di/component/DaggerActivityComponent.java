/*
 * Implements the activity component by building one chain per presenter type. A SystemApi provider
 * read from the AppComponent feeds a presenter factory, that factory feeds an injector for
 * RxBaseActivity with the matching presenter type, and each activity's injector reuses that base
 * injector. Builder checks that both inputs are set, the private constructor runs initialize once
 * to build every chain, and each inject method then hands its activity to the prepared injector.
 * Nineteen screens share sixteen chains, so the clock screens and the three CD-key screens each
 * share a presenter type.
 */
package com.rallarex.basisframe.di.component;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.base.RxBaseActivity_MembersInjector;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.peltavik.presenter.BatchExportPresenter;
import com.rallarex.peltavik.presenter.BatchExportPresenter_Factory;
import com.rallarex.peltavik.presenter.BindWXPresenter;
import com.rallarex.peltavik.presenter.BindWXPresenter_Factory;
import com.rallarex.peltavik.presenter.CDkeyPresenter;
import com.rallarex.peltavik.presenter.CDkeyPresenter_Factory;
import com.rallarex.peltavik.presenter.CancellationPresenter;
import com.rallarex.peltavik.presenter.CancellationPresenter_Factory;
import com.rallarex.peltavik.presenter.ClockListPresenter;
import com.rallarex.peltavik.presenter.ClockListPresenter_Factory;
import com.rallarex.peltavik.presenter.ForgetPwdPresenter;
import com.rallarex.peltavik.presenter.ForgetPwdPresenter_Factory;
import com.rallarex.peltavik.presenter.JointSalePresenter;
import com.rallarex.peltavik.presenter.JointSalePresenter_Factory;
import com.rallarex.peltavik.presenter.LoginPresenter;
import com.rallarex.peltavik.presenter.LoginPresenter_Factory;
import com.rallarex.peltavik.presenter.MainPresenter;
import com.rallarex.peltavik.presenter.MainPresenter_Factory;
import com.rallarex.peltavik.presenter.MemberPresenter;
import com.rallarex.peltavik.presenter.MemberPresenter_Factory;
import com.rallarex.peltavik.presenter.NoteRankPresenter;
import com.rallarex.peltavik.presenter.NoteRankPresenter_Factory;
import com.rallarex.peltavik.presenter.PTPPresenter;
import com.rallarex.peltavik.presenter.PTPPresenter_Factory;
import com.rallarex.peltavik.presenter.SetNewPwdPresenter;
import com.rallarex.peltavik.presenter.SetNewPwdPresenter_Factory;
import com.rallarex.peltavik.presenter.SharePosterPresenter;
import com.rallarex.peltavik.presenter.SharePosterPresenter_Factory;
import com.rallarex.peltavik.presenter.UserInfoPresenter;
import com.rallarex.peltavik.presenter.UserInfoPresenter_Factory;
import com.rallarex.peltavik.presenter.VerifyPresenter;
import com.rallarex.peltavik.presenter.VerifyPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize, which the constructor calls, and is only read after
 * that.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Shared by all presenter factories, so every presenter's SystemApi comes from the same
   * AppComponent getter.
   */
  private Provider<SystemApi> getSystemApiProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Injects into the RxBaseActivity part of a MainActivity using mainPresenterProvider. The
   * MainActivity injector below delegates here.
   */
  private MembersInjector<RxBaseActivity<MainPresenter>> rxBaseMainMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<RxBaseActivity<LoginPresenter>> rxBaseLoginMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private MembersInjector<RxBaseActivity<ForgetPwdPresenter>> rxBaseForgetPwdMembersInjector;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private Provider<VerifyPresenter> verifyPresenterProvider;

  private MembersInjector<RxBaseActivity<VerifyPresenter>> rxBaseVerifyMembersInjector;

  private MembersInjector<EnterVerifyActivity> enterVerifyActivityMembersInjector;

  private Provider<BindWXPresenter> bindWXPresenterProvider;

  private MembersInjector<RxBaseActivity<BindWXPresenter>> rxBaseBindWXMembersInjector;

  private MembersInjector<BindWxActivity> bindWxActivityMembersInjector;

  private Provider<SetNewPwdPresenter> setNewPwdPresenterProvider;

  private MembersInjector<RxBaseActivity<SetNewPwdPresenter>> rxBaseSetNewPwdMembersInjector;

  private MembersInjector<SetNewPwdActivity> setNewPwdActivityMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<RxBaseActivity<UserInfoPresenter>> rxBaseUserInfoMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private Provider<MemberPresenter> memberPresenterProvider;

  private MembersInjector<RxBaseActivity<MemberPresenter>> rxBaseMemberMembersInjector;

  private MembersInjector<MemberActivity> memberActivityMembersInjector;

  /**
   * One presenter chain backs two activity injectors, ClockShareActivity and ClockListActivity.
   */
  private Provider<ClockListPresenter> clockListPresenterProvider;

  private MembersInjector<RxBaseActivity<ClockListPresenter>> rxBaseClockListMembersInjector;

  private MembersInjector<ClockShareActivity> clockShareActivityMembersInjector;

  private MembersInjector<ClockListActivity> clockListActivityMembersInjector;

  private Provider<PTPPresenter> pTPPresenterProvider;

  private MembersInjector<RxBaseActivity<PTPPresenter>> rxBasePTPMembersInjector;

  private MembersInjector<PTPActivity> pTPActivityMembersInjector;

  /**
   * The CDkey chain backs three activity injectors: CDkeyActivity, MyCDkeyActivity and
   * CDkeyListActivity.
   */
  private Provider<CDkeyPresenter> cDkeyPresenterProvider;

  private MembersInjector<RxBaseActivity<CDkeyPresenter>> rxBaseCDkeyMembersInjector;

  private MembersInjector<CDkeyActivity> cDkeyActivityMembersInjector;

  /**
   * Has no presenter provider of its own; it is built from rxBaseCDkeyMembersInjector.
   */
  private MembersInjector<MyCDkeyActivity> myCDkeyActivityMembersInjector;

  private Provider<NoteRankPresenter> noteRankPresenterProvider;

  private MembersInjector<RxBaseActivity<NoteRankPresenter>> rxBaseNoteRankMembersInjector;

  private MembersInjector<NoteRankActivity> noteRankActivityMembersInjector;

  private Provider<BatchExportPresenter> batchExportPresenterProvider;

  private MembersInjector<RxBaseActivity<BatchExportPresenter>> rxBaseBatchExportMembersInjector;

  private MembersInjector<BatchExportActivity> batchExportActivityMembersInjector;

  private Provider<JointSalePresenter> jointSalePresenterProvider;

  private MembersInjector<RxBaseActivity<JointSalePresenter>> rxBaseJointSaleMembersInjector;

  private MembersInjector<JointSaleActivity> jointSaleActivityMembersInjector;

  private Provider<CancellationPresenter> cancellationPresenterProvider;

  private MembersInjector<RxBaseActivity<CancellationPresenter>> rxBaseCancellationMembersInjector;

  private MembersInjector<CancellationActivity> cancellationActivityMembersInjector;

  private Provider<SharePosterPresenter> sharePosterPresenterProvider;

  private MembersInjector<RxBaseActivity<SharePosterPresenter>> rxBaseSharePosterMembersInjector;

  private MembersInjector<SharePosterActivity> sharePosterActivityMembersInjector;

  /**
   * The third injector on the CDkey chain. It is assigned last in initialize.
   */
  private MembersInjector<CDkeyListActivity> cDkeyListActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked its inputs.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both appComponent and activityModule before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must run first, because every presenter factory below takes this provider. Each create call
    // reads the field's value at that moment, so moving any factory line above this one would pass
    // null.
    this.getSystemApiProvider = new com_rallarex_basisframe_di_component_AppComponent_getSystemApi(builder.appComponent);
    // The first argument is a no-op members injector, so nothing extra is injected into the
    // presenter through it. SystemApi reaches the factory only via getSystemApiProvider.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    // Built from the presenter provider just assigned, so this line must stay after it; the first
    // argument is again a no-op injector.
    this.rxBaseMainMembersInjector = RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
    // delegatingTo reuses the RxBaseActivity<MainPresenter> injector typed for MainActivity. Its
    // bound accepts an injector for a supertype, so this compiles only while MainActivity is a
    // subtype of that class.
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseMainMembersInjector);
    // Each later screen repeats the same three steps in the same order: presenter factory, base
    // injector, activity injector. Each step reads the field set by the one before it.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseLoginMembersInjector = RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseLoginMembersInjector);
    this.forgetPwdPresenterProvider = ForgetPwdPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseForgetPwdMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), forgetPwdPresenterProvider);
    this.forgetPwdActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseForgetPwdMembersInjector);
    // EnterVerifyActivity is paired with VerifyPresenter. The presenter's name does not follow the
    // activity's name.
    this.verifyPresenterProvider = VerifyPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseVerifyMembersInjector = RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), verifyPresenterProvider);
    this.enterVerifyActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseVerifyMembersInjector);
    this.bindWXPresenterProvider = BindWXPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseBindWXMembersInjector = RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), bindWXPresenterProvider);
    this.bindWxActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseBindWXMembersInjector);
    this.setNewPwdPresenterProvider = SetNewPwdPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseSetNewPwdMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), setNewPwdPresenterProvider);
    this.setNewPwdActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseSetNewPwdMembersInjector);
    this.userInfoPresenterProvider = UserInfoPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseUserInfoMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
    this.userInfoActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseUserInfoMembersInjector);
    this.memberPresenterProvider = MemberPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseMemberMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), memberPresenterProvider);
    this.memberActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseMemberMembersInjector);
    // One chain serves two screens. Both ClockShareActivity and ClockListActivity below delegate
    // to rxBaseClockListMembersInjector, so each gets a ClockListPresenter.
    this.clockListPresenterProvider = ClockListPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseClockListMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), clockListPresenterProvider);
    this.clockShareActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseClockListMembersInjector);
    this.clockListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseClockListMembersInjector);
    this.pTPPresenterProvider = PTPPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBasePTPMembersInjector = RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), pTPPresenterProvider);
    this.pTPActivityMembersInjector = MembersInjectors.delegatingTo(rxBasePTPMembersInjector);
    // Starts the chain shared by CDkeyActivity, MyCDkeyActivity and CDkeyListActivity.
    this.cDkeyPresenterProvider = CDkeyPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseCDkeyMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), cDkeyPresenterProvider);
    this.cDkeyActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseCDkeyMembersInjector);
    // A second activity on the CDkey injector; it adds no presenter provider.
    this.myCDkeyActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseCDkeyMembersInjector);
    this.noteRankPresenterProvider = NoteRankPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseNoteRankMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), noteRankPresenterProvider);
    this.noteRankActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseNoteRankMembersInjector);
    this.batchExportPresenterProvider = BatchExportPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseBatchExportMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), batchExportPresenterProvider);
    this.batchExportActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseBatchExportMembersInjector);
    this.jointSalePresenterProvider = JointSalePresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseJointSaleMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), jointSalePresenterProvider);
    this.jointSaleActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseJointSaleMembersInjector);
    this.cancellationPresenterProvider = CancellationPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseCancellationMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), cancellationPresenterProvider);
    this.cancellationActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseCancellationMembersInjector);
    this.sharePosterPresenterProvider = SharePosterPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);
    this.rxBaseSharePosterMembersInjector =
        RxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), sharePosterPresenterProvider);
    this.sharePosterActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseSharePosterMembersInjector);
    // Appears last, but depends only on rxBaseCDkeyMembersInjector assigned earlier. Moving it
    // above that assignment would capture null.
    this.cDkeyListActivityMembersInjector =
        MembersInjectors.delegatingTo(
            rxBaseCDkeyMembersInjector);
  }

  /**
   * Each inject method forwards to the injector prepared in initialize. Fields the activity reads
   * from injection are set only once this call returns.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    forgetPwdActivityMembersInjector.injectMembers(forgetPwdActivity);
  }

  @Override
  public void inject(EnterVerifyActivity verifyActivity) {
    enterVerifyActivityMembersInjector.injectMembers(verifyActivity);
  }

  @Override
  public void inject(BindWxActivity bindWxActivity) {
    bindWxActivityMembersInjector.injectMembers(bindWxActivity);
  }

  @Override
  public void inject(SetNewPwdActivity newPwdActivity) {
    setNewPwdActivityMembersInjector.injectMembers(newPwdActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(MemberActivity memberActivity) {
    memberActivityMembersInjector.injectMembers(memberActivity);
  }

  /**
   * Uses the ClockList chain, so this screen receives a ClockListPresenter.
   */
  @Override
  public void inject(ClockShareActivity shareActivity) {
    clockShareActivityMembersInjector.injectMembers(shareActivity);
  }

  @Override
  public void inject(ClockListActivity details) {
    clockListActivityMembersInjector.injectMembers(details);
  }

  @Override
  public void inject(PTPActivity ptpActivity) {
    pTPActivityMembersInjector.injectMembers(ptpActivity);
  }

  @Override
  public void inject(CDkeyActivity cDkeyActivity) {
    cDkeyActivityMembersInjector.injectMembers(cDkeyActivity);
  }

  /**
   * MyCDkeyActivity receives a CDkeyPresenter through the shared CDkey chain.
   */
  @Override
  public void inject(MyCDkeyActivity mCDkeyActivity) {
    myCDkeyActivityMembersInjector.injectMembers(mCDkeyActivity);
  }

  @Override
  public void inject(NoteRankActivity rankActivity) {
    noteRankActivityMembersInjector.injectMembers(rankActivity);
  }

  @Override
  public void inject(BatchExportActivity exportActivity) {
    batchExportActivityMembersInjector.injectMembers(exportActivity);
  }

  @Override
  public void inject(JointSaleActivity jointSaleActivity) {
    jointSaleActivityMembersInjector.injectMembers(jointSaleActivity);
  }

  @Override
  public void inject(CancellationActivity cancellationActivity) {
    cancellationActivityMembersInjector.injectMembers(cancellationActivity);
  }

  @Override
  public void inject(SharePosterActivity sharePosterActivity) {
    sharePosterActivityMembersInjector.injectMembers(sharePosterActivity);
  }

  /**
   * Also on the CDkey chain, so it gets the same presenter type as CDkeyActivity.
   */
  @Override
  public void inject(CDkeyListActivity cDkeyListActivity) {
    cDkeyListActivityMembersInjector.injectMembers(cDkeyListActivity);
  }

  /**
   * Collects the component's inputs. Setters reject null at once and build rejects any input still
   * unset, so a missing dependency fails before any wiring happens.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule is checked before appComponent, so when both are missing the message names
     * activityModule. Passing both checks lets initialize assume appComponent is non-null.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Returns this for chaining. A null argument throws a NullPointerException whose message is
     * the parameter name.
     */
    public Builder activityModule(ActivityModule activityModule) {
      Objects.requireNonNull(activityModule, "activityModule");
      this.activityModule = activityModule;
      return this;
    }

    /**
     * This AppComponent's getSystemApi backs every presenter this component builds.
     */
    public Builder appComponent(AppComponent appComponent) {
      Objects.requireNonNull(appComponent, "appComponent");
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Adapts the AppComponent getter to a Provider so presenter factories can take it. It caches
   * nothing, so every get calls getSystemApi again and any reuse of the instance is up to
   * AppComponent.
   */
  private static final class com_rallarex_basisframe_di_component_AppComponent_getSystemApi
      implements Provider<SystemApi> {
    private final AppComponent appComponent;

    com_rallarex_basisframe_di_component_AppComponent_getSystemApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SystemApi get() {
      // A null from the component method throws here rather than reaching a presenter factory.
      SystemApi provided = appComponent.getSystemApi();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
