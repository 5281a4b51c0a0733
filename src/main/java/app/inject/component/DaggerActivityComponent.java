/*
 * Wires each activity screen to its presenter. The builder collects an AppComponent and an
 * ActivityHolder, and build hands the builder to the private constructor. The constructor creates
 * one ApiService provider backed by the app component, gives it to one presenter factory per
 * screen group, and wraps each factory in an ActivityMembersInjector. Those injectors are kept in
 * public fields typed both for RxBaseActivity and for the concrete activities. Calling
 * injectMembers on one sets the activity's presenter field from its factory.
 */
package app.inject.component;

import app.ui.holder.ActivityHolder;
import app.inject.members.ActivityMembersInjector;
import app.net.api.ApiService;
import app.diary.presenter.AccountPresenter;
import app.diary.presenter.AccountPresenterFactory;
import app.diary.presenter.AuthPresenterProvider;
import app.diary.presenter.AuthPresenterFactory;
import app.diary.presenter.BatchExportPresenter;
import app.diary.presenter.BatchExportPresenterFactory;
import app.diary.presenter.SignInPresenterProvider;
import app.diary.presenter.SignInPresenterFactory;
import app.diary.presenter.EmptyPresenterProvider;
import app.diary.presenter.EmptyPresenterFactory;
import app.diary.presenter.WisdomPresenterProvider;
import app.diary.presenter.WisdomPresenterFactory;
import app.diary.presenter.NoteExportPresenter;
import app.diary.presenter.NoteExportPresenterFactory;
import app.diary.presenter.NoteRankPresenter;
import app.diary.presenter.NoteRankPresenterFactory;
import app.diary.presenter.OrderPresenterProvider;
import app.diary.presenter.OrderPresenterFactory;
import app.diary.presenter.PhoneListPresenter;
import app.diary.presenter.PhoneListPresenterFactory;
import app.diary.presenter.PhonePresenter;
import app.diary.presenter.DataServiceFactory;
import app.diary.presenter.PosterPresenter;
import app.diary.presenter.PosterPresenterFactory;
import app.diary.presenter.ProfilePresenter;
import app.diary.presenter.ProfilePresenterFactory;
import app.diary.presenter.PullDataPresenter;
import app.diary.presenter.PullDataPresenterFactory;
import app.diary.presenter.SchedulePresenter;
import app.diary.presenter.SchedulePresenterFactory;
import app.diary.presenter.SyncPresenter;
import app.diary.presenter.SyncPresenterFactory;
import app.diary.presenter.ListPresenterProvider;
import app.diary.presenter.ListPresenterFactory;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.activity.JointSaleActivity;
import com.rallarex.peltavik.ui.find.NoteRankActivity;
import com.rallarex.peltavik.ui.find.TitleExportActivity;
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

import java.util.Objects;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Created first in the constructor and passed to every presenter factory here. Each get goes to
   * the app component's cached ApiService, so all presenters built by this component share one
   * service.
   */
  public Provider<ApiService> apiService;

  /**
   * Fields come in groups of provider, base injector and activity injector. Names follow the
   * activity while the generic type gives the presenter: loginPresenterProvider, for example,
   * yields an AccountPresenter. These providers are plain factories, not wrapped in DoubleCheck as
   * the app-level ones are.
   */
  public Provider<PullDataPresenter> mainPresenterProvider;

  /**
   * Holds the same object as mainActivityInjector; the two fields differ only in the type callers
   * see.
   */
  public MembersInjector<RxBaseActivity<PullDataPresenter>> mainBaseInjector;

  public MembersInjector<MainActivity> mainActivityInjector;

  public Provider<AccountPresenter> loginPresenterProvider;

  public MembersInjector<RxBaseActivity<AccountPresenter>> loginBaseInjector;

  public MembersInjector<LoginActivity> loginActivityInjector;

  public Provider<EmptyPresenterProvider> forgetPwdPresenterProvider;

  public MembersInjector<RxBaseActivity<EmptyPresenterProvider>> forgetPwdBaseInjector;

  public MembersInjector<ForgetPwdActivity> forgetPwdActivityInjector;

  public Provider<SignInPresenterProvider> enterVerifyPresenterProvider;

  public MembersInjector<RxBaseActivity<SignInPresenterProvider>> enterVerifyBaseInjector;

  public MembersInjector<EnterVerifyActivity> enterVerifyActivityInjector;

  public Provider<SyncPresenter> bindWxPresenterProvider;

  public MembersInjector<RxBaseActivity<SyncPresenter>> bindWxBaseInjector;

  public MembersInjector<BindWxActivity> bindWxActivityInjector;

  public Provider<ProfilePresenter> setNewPwdPresenterProvider;

  public MembersInjector<RxBaseActivity<ProfilePresenter>> setNewPwdBaseInjector;

  public MembersInjector<SetNewPwdActivity> setNewPwdActivityInjector;

  public Provider<ListPresenterProvider> userInfoPresenterProvider;

  public MembersInjector<RxBaseActivity<ListPresenterProvider>> userInfoBaseInjector;

  public MembersInjector<UserInfoActivity> userInfoActivityInjector;

  public Provider<WisdomPresenterProvider> memberPresenterProvider;

  public MembersInjector<RxBaseActivity<WisdomPresenterProvider>> memberBaseInjector;

  public MembersInjector<MemberActivity> memberActivityInjector;

  public Provider<SchedulePresenter> clockPresenterProvider;

  public MembersInjector<RxBaseActivity<SchedulePresenter>> clockBaseInjector;

  public MembersInjector<ClockShareActivity> clockShareActivityInjector;

  public MembersInjector<ClockListActivity> clockListActivityInjector;

  public Provider<OrderPresenterProvider> ptpPresenterProvider;

  public MembersInjector<RxBaseActivity<OrderPresenterProvider>> ptpBaseInjector;

  public MembersInjector<PTPActivity> ptpActivityInjector;

  public Provider<PhoneListPresenter> cdkeyPresenterProvider;

  public MembersInjector<RxBaseActivity<PhoneListPresenter>> cdkeyBaseInjector;

  public MembersInjector<CDkeyActivity> cdkeyActivityInjector;

  public MembersInjector<MyCDkeyActivity> myCdkeyActivityInjector;

  public Provider<NoteRankPresenter> noteRankPresenterProvider;

  public MembersInjector<RxBaseActivity<NoteRankPresenter>> noteRankBaseInjector;

  public MembersInjector<NoteRankActivity> noteRankActivityInjector;

  public Provider<BatchExportPresenter> batchExportPresenterProvider;

  public MembersInjector<RxBaseActivity<BatchExportPresenter>> batchExportBaseInjector;

  public MembersInjector<BatchExportActivity> batchExportActivityInjector;

  public Provider<PhonePresenter> jointSalePresenterProvider;

  public MembersInjector<RxBaseActivity<PhonePresenter>> jointSaleBaseInjector;

  public MembersInjector<JointSaleActivity> jointSaleActivityInjector;

  public Provider<AuthPresenterProvider> cancellationPresenterProvider;

  public MembersInjector<RxBaseActivity<AuthPresenterProvider>> cancellationBaseInjector;

  public MembersInjector<CancellationActivity> cancellationActivityInjector;

  public Provider<PosterPresenter> sharePosterPresenterProvider;

  public MembersInjector<RxBaseActivity<PosterPresenter>> sharePosterBaseInjector;

  public MembersInjector<SharePosterActivity> sharePosterActivityInjector;

  public MembersInjector<CDkeyListActivity> cdkeyListActivityInjector;

  public Provider<NoteExportPresenter> titleExportPresenterProvider;

  public MembersInjector<RxBaseActivity<NoteExportPresenter>> titleExportBaseInjector;

  public MembersInjector<TitleExportActivity> titleExportActivityInjector;

  // Activities that share a presenter type share one injector.
  private DaggerActivityComponent(ActivityComponentBuilder builder) {
    // Must run before any factory is built, because each factory receives this.apiService as it
    // stands at that moment; if it were created later, every factory would get null. The builder
    // is passed so the provider can read the AppComponent set on it.
    this.apiService = new ActivityApiProvider(this, builder);
    // Dagger's no-op injector injects nothing. It serves both as every presenter factory's members
    // injector and as the base-activity step of every ActivityMembersInjector, so injection does
    // nothing beyond setting the presenter.
    MembersInjector noOp = MembersInjectors.noOp();
    // Each block keeps the same order: build the presenter provider, then the injector that
    // captures it. Swapped, the injector would hold a null provider and injectMembers would throw
    // on its get.
    this.mainPresenterProvider = new PullDataPresenterFactory((MembersInjector) noOp, this.apiService);
    // Raw types let one injector object be stored both as
    // MembersInjector<RxBaseActivity<PullDataPresenter>> and as MembersInjector<MainActivity>. The
    // check for RxBaseActivity happens as a cast inside injectMembers instead.
    ActivityMembersInjector mainInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.mainPresenterProvider);
    this.mainBaseInjector = mainInjector;
    this.mainActivityInjector = mainInjector;
    this.loginPresenterProvider = new AccountPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector loginInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.loginPresenterProvider);
    this.loginBaseInjector = loginInjector;
    this.loginActivityInjector = loginInjector;
    this.forgetPwdPresenterProvider = new EmptyPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector forgetPwdInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.forgetPwdPresenterProvider);
    this.forgetPwdBaseInjector = forgetPwdInjector;
    this.forgetPwdActivityInjector = forgetPwdInjector;
    this.enterVerifyPresenterProvider = new SignInPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector enterVerifyInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.enterVerifyPresenterProvider);
    this.enterVerifyBaseInjector = enterVerifyInjector;
    this.enterVerifyActivityInjector = enterVerifyInjector;
    this.bindWxPresenterProvider = new SyncPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector bindWxInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.bindWxPresenterProvider);
    this.bindWxBaseInjector = bindWxInjector;
    this.bindWxActivityInjector = bindWxInjector;
    this.setNewPwdPresenterProvider = new ProfilePresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector setNewPwdInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.setNewPwdPresenterProvider);
    this.setNewPwdBaseInjector = setNewPwdInjector;
    this.setNewPwdActivityInjector = setNewPwdInjector;
    this.userInfoPresenterProvider = new ListPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector userInfoInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.userInfoPresenterProvider);
    this.userInfoBaseInjector = userInfoInjector;
    this.userInfoActivityInjector = userInfoInjector;
    this.memberPresenterProvider = new WisdomPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector memberInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.memberPresenterProvider);
    this.memberBaseInjector = memberInjector;
    this.memberActivityInjector = memberInjector;
    this.clockPresenterProvider = new SchedulePresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector clockInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.clockPresenterProvider);
    this.clockBaseInjector = clockInjector;
    // ClockShareActivity and ClockListActivity get the same injector, so both receive their
    // presenters from clockPresenterProvider.
    this.clockShareActivityInjector = clockInjector;
    this.clockListActivityInjector = clockInjector;
    this.ptpPresenterProvider = new OrderPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector ptpInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.ptpPresenterProvider);
    this.ptpBaseInjector = ptpInjector;
    this.ptpActivityInjector = ptpInjector;
    this.cdkeyPresenterProvider = new PhoneListPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector cdkeyInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.cdkeyPresenterProvider);
    this.cdkeyBaseInjector = cdkeyInjector;
    this.cdkeyActivityInjector = cdkeyInjector;
    // MyCDkeyActivity reuses the CDkeyActivity injector, and CDkeyListActivity does the same
    // further down.
    this.myCdkeyActivityInjector = cdkeyInjector;
    this.noteRankPresenterProvider = new NoteRankPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector noteRankInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.noteRankPresenterProvider);
    this.noteRankBaseInjector = noteRankInjector;
    this.noteRankActivityInjector = noteRankInjector;
    this.batchExportPresenterProvider = new BatchExportPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector batchExportInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.batchExportPresenterProvider);
    this.batchExportBaseInjector = batchExportInjector;
    this.batchExportActivityInjector = batchExportInjector;
    // JointSaleActivity's presenter comes from DataServiceFactory, fed the same ApiService
    // provider as the rest.
    this.jointSalePresenterProvider = new DataServiceFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector jointSaleInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.jointSalePresenterProvider);
    this.jointSaleBaseInjector = jointSaleInjector;
    this.jointSaleActivityInjector = jointSaleInjector;
    this.cancellationPresenterProvider = new AuthPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector cancellationInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.cancellationPresenterProvider);
    this.cancellationBaseInjector = cancellationInjector;
    this.cancellationActivityInjector = cancellationInjector;
    this.sharePosterPresenterProvider = new PosterPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector sharePosterInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.sharePosterPresenterProvider);
    this.sharePosterBaseInjector = sharePosterInjector;
    this.sharePosterActivityInjector = sharePosterInjector;
    // Reads the local cdkeyInjector, so this assignment can sit anywhere after that local is
    // created. CDkeyListActivity thereby gets a PhoneListPresenter, like the other two cdkey
    // screens.
    this.cdkeyListActivityInjector = cdkeyInjector;
    this.titleExportPresenterProvider = new NoteExportPresenterFactory((MembersInjector) noOp, this.apiService);
    ActivityMembersInjector titleExportInjector = new ActivityMembersInjector<>((MembersInjector) noOp, this.titleExportPresenterProvider);
    this.titleExportBaseInjector = titleExportInjector;
    this.titleExportActivityInjector = titleExportInjector;
  }

  /**
   * Returns a fresh, empty builder on each call. Set both the AppComponent and the ActivityHolder
   * before calling build, or build throws.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }


  public static final class ActivityComponentBuilder {
    public ActivityHolder activityModule;
    /**
     * Read once, when the constructor creates ActivityApiProvider. Replacing it on the builder
     * afterwards does not affect a component that is already built.
     */
    public AppComponent appComponent;


    private ActivityComponentBuilder() {}

    /**
     * Rejects null at once with a NullPointerException naming appComponent. Build's own null check
     * therefore only catches a builder on which this was never called.
     */
    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      Objects.requireNonNull(appComponent, "appComponent");
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Accepts null; a missing module only surfaces when build throws IllegalStateException.
     */
    public ActivityComponentBuilder setActivityModule(ActivityHolder activityModule) {
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Checks the module before the AppComponent, so when both are missing the message names
     * activityModule. Each call builds a new component with new factories and injectors, while the
     * ApiService behind them stays the app component's single cached instance.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Passes the builder itself; within the constructor, only ActivityApiProvider uses it, to
      // reach appComponent.
      return new DaggerActivityComponent(this);
    }

  }


}
