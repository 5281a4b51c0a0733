/*
 * Wires fragment dependencies for Dagger: a Builder collects a FragmentModule and an AppComponent,
 * the private constructor runs initialize once, and initialize chains providers into members
 * injectors that the inject methods then apply. The SystemApi comes from the AppComponent and
 * feeds one factory per presenter type. Each presenter provider feeds an RxBaseFragment members
 * injector, and each fragment's injector delegates to one of those. The Activity and Fragment
 * accessors read from factories backed by the FragmentModule, and no provider here is wrapped for
 * caching.
 */
package com.rallarex.basisframe.di.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.base.RxBaseFragment_MembersInjector;
import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.basisframe.di.module.FragmentModule_ProvideActivityFactory;
import com.rallarex.basisframe.di.module.FragmentModule_ProvideFragmentFactory;
import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.peltavik.presenter.CalendarInfoPresenter;
import com.rallarex.peltavik.presenter.CalendarInfoPresenter_Factory;
import com.rallarex.peltavik.presenter.MinePresenter;
import com.rallarex.peltavik.presenter.MinePresenter_Factory;
import com.rallarex.peltavik.presenter.NoteRankPresenter;
import com.rallarex.peltavik.presenter.NoteRankPresenter_Factory;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.MineFragment;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<Fragment> provideFragmentProvider;

  private Provider<SystemApi> getSystemApiProvider;

  private Provider<CalendarInfoPresenter> calendarInfoPresenterProvider;

  /**
   * Three RxBaseFragment injectors exist, one per presenter type; the suffixes 1 and 2 only tell
   * the NoteRank and Mine variants apart from the CalendarInfo one.
   */
  private MembersInjector<RxBaseFragment<CalendarInfoPresenter>> rxBaseFragmentMembersInjector;

  private MembersInjector<DiaryFragment> diaryFragmentMembersInjector;

  private Provider<NoteRankPresenter> noteRankPresenterProvider;

  private MembersInjector<RxBaseFragment<NoteRankPresenter>> rxBaseFragmentMembersInjector1;

  private MembersInjector<StatisticalFragment> statisticalFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<RxBaseFragment<MinePresenter>> rxBaseFragmentMembersInjector2;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Only Builder.build reaches this constructor, so both builder fields are known to be non-null
   * when initialize runs.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityProvider = FragmentModule_ProvideActivityFactory.create(builder.fragmentModule);
    this.provideFragmentProvider =
        FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule);
    // Each get() asks the AppComponent again rather than keeping a SystemApi, and a null result
    // throws NullPointerException with the given message.
    this.getSystemApiProvider = new Factory<SystemApi>() {
      // The AppComponent reference is copied from the builder when this factory is built, so later
      // changes to the builder do not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SystemApi get() {
        return Objects.requireNonNull(appComponent.getSystemApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The noOp members injector means no fields are injected into the presenter after it is built;
    // its SystemApi comes only through the provider.
    this.calendarInfoPresenterProvider = CalendarInfoPresenter_Factory.create(MembersInjectors.<CalendarInfoPresenter>noOp(), getSystemApiProvider);
    // The raw casts drop the generic types so the typed presenter provider fits the injector
    // factory; the unchecked warnings they cause are silenced by the annotation on initialize.
    this.rxBaseFragmentMembersInjector =
        RxBaseFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), (Provider) calendarInfoPresenterProvider);
    // Injecting a DiaryFragment runs the base injector, which fills the RxBaseFragment members
    // with a CalendarInfoPresenter.
    this.diaryFragmentMembersInjector = MembersInjectors.<DiaryFragment>delegatingTo(rxBaseFragmentMembersInjector);
    this.noteRankPresenterProvider = NoteRankPresenter_Factory.create(MembersInjectors.<NoteRankPresenter>noOp(), getSystemApiProvider);
    this.rxBaseFragmentMembersInjector1 =
        RxBaseFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), (Provider) noteRankPresenterProvider);
    this.statisticalFragmentMembersInjector = MembersInjectors.<StatisticalFragment>delegatingTo(rxBaseFragmentMembersInjector1);
    this.minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), getSystemApiProvider);
    this.rxBaseFragmentMembersInjector2 =
        RxBaseFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), (Provider) minePresenterProvider);
    this.mineFragmentMembersInjector = MembersInjectors.<MineFragment>delegatingTo(rxBaseFragmentMembersInjector2);
    // HomeFragment reuses the CalendarInfoPresenter injector, so it receives the same presenter
    // type as DiaryFragment, not a presenter of its own.
    this.homeFragmentMembersInjector = MembersInjectors.<HomeFragment>delegatingTo(rxBaseFragmentMembersInjector);
  }

  @Override
  public Activity provideActivity() {
    // Delegates to the module factory on every call, so the value comes from FragmentModule each
    // time.
    return provideActivityProvider.get();
  }

  @Override
  public Fragment provideFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(DiaryFragment DiaryFragment) {
    diaryFragmentMembersInjector.injectMembers(DiaryFragment);
  }

  @Override
  public void inject(StatisticalFragment StatisticalFragment) {
    statisticalFragmentMembersInjector.injectMembers(StatisticalFragment);
  }

  @Override
  public void inject(MineFragment MineFragment) {
    mineFragmentMembersInjector.injectMembers(MineFragment);
  }

  @Override
  public void inject(HomeFragment HomeFragment) {
    homeFragmentMembersInjector.injectMembers(HomeFragment);
  }

  /**
   * Both setters must be called, in any order, before build; the builder is not reset by build.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * When both fields are missing, the fragmentModule error is the one reported.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument fails here at once with a NullPointerException naming it, rather than
      // later in build.
      this.fragmentModule = Objects.requireNonNull(fragmentModule, "fragmentModule");
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
      return this;
    }
  }
}
