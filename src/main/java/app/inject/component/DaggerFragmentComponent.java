/*
 * Fragment counterpart of DaggerActivityComponent. The builder takes an AppComponent and a
 * FragmentHolder. The constructor builds one ApiService provider, three presenter factories and a
 * FragmentMembersInjector for each. Injecting a fragment sets its presenter field from the
 * matching factory, and HomeFragment shares the diary presenter's injector.
 */
package app.inject.component;

import app.ui.holder.FragmentHolder;
import app.inject.members.FragmentMembersInjector;
import app.net.api.ApiService;
import app.diary.presenter.LoginPresenterProvider;
import app.diary.presenter.LoginPresenterFactory;
import app.diary.presenter.MinePresenter;
import app.diary.presenter.MinePresenterFactory;
import app.diary.presenter.NoteRankPresenter;
import app.diary.presenter.NoteRankPresenterFactory;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.MineFragment;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

import java.util.Objects;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Created before the factories, which each capture it. It reaches the app component's cached
   * ApiService, the same instance the activity component's presenters use.
   */
  public Provider<ApiService> apiService;

  public Provider<LoginPresenterProvider> diaryPresenterProvider;

  public MembersInjector<RxBaseFragment<LoginPresenterProvider>> diaryBaseInjector;

  /**
   * Built from NoteRankPresenterFactory, the same factory type NoteRankActivity's presenter uses,
   * but this component makes its own factory instance.
   */
  public Provider<NoteRankPresenter> statisticalPresenterProvider;

  public MembersInjector<RxBaseFragment<NoteRankPresenter>> statisticalBaseInjector;

  public MembersInjector<StatisticalFragment> statisticalFragmentInjector;

  public Provider<MinePresenter> minePresenterProvider;

  public MembersInjector<RxBaseFragment<MinePresenter>> mineBaseInjector;

  public MembersInjector<MineFragment> mineFragmentInjector;

  /**
   * Assigned the diary injector, so HomeFragment receives a LoginPresenterProvider. It must be an
   * RxBaseFragment, or injection throws ClassCastException.
   */
  public MembersInjector<HomeFragment> homeFragmentInjector;

  // HomeFragment takes the diary injector.
  private DaggerFragmentComponent(FragmentComponentBuilder builder) {
    // Must precede the factories below, or they would capture a null provider.
    this.apiService = new FragmentApiProvider(this, builder);
    MembersInjector noOp = MembersInjectors.noOp();
    this.diaryPresenterProvider = new LoginPresenterFactory((MembersInjector) noOp, this.apiService);
    // FragmentMembersInjector<P> implements MembersInjector<RxBaseFragment<P>>, so unlike the
    // activity injector it needs no cast in injectMembers. Raw construction still lets one object
    // fill both the base-typed and the fragment-typed fields.
    FragmentMembersInjector diaryInjector = new FragmentMembersInjector<>((MembersInjector) noOp, this.diaryPresenterProvider);
    this.diaryBaseInjector = diaryInjector;
    this.statisticalPresenterProvider = new NoteRankPresenterFactory((MembersInjector) noOp, this.apiService);
    FragmentMembersInjector statisticalInjector = new FragmentMembersInjector<>((MembersInjector) noOp, this.statisticalPresenterProvider);
    this.statisticalBaseInjector = statisticalInjector;
    this.statisticalFragmentInjector = statisticalInjector;
    this.minePresenterProvider = new MinePresenterFactory((MembersInjector) noOp, this.apiService);
    FragmentMembersInjector mineInjector = new FragmentMembersInjector<>((MembersInjector) noOp, this.minePresenterProvider);
    this.mineBaseInjector = mineInjector;
    this.mineFragmentInjector = mineInjector;
    // Reads the local diaryInjector, so this assignment only needs to come after that local is
    // created.
    this.homeFragmentInjector = diaryInjector;
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }


  public static final class FragmentComponentBuilder {
    public FragmentHolder fragmentModule;
    public AppComponent appComponent;


    private FragmentComponentBuilder() {}

    public FragmentComponentBuilder setAppComponent(AppComponent appComponent) {
      Objects.requireNonNull(appComponent, "appComponent");
      this.appComponent = appComponent;
      return this;
    }

    public FragmentComponentBuilder setFragmentModule(FragmentHolder fragmentModule) {
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Checks the fragment module before the AppComponent. Because setAppComponent already rejects
     * null, the second check only fires when that setter was never called. Each call yields a new
     * component.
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

  }

}
