/*
 * Fragment version of ActivityMembersInjector. injectMembers rejects null, runs the base injector,
 * then assigns the presenter field one value from the provider. Because it is typed on
 * RxBaseFragment<P>, it needs no cast.
 */
package app.inject.members;

import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.basisframe.base.RxBaseFragment;

import java.util.Objects;

import app.diary.base.mvp.presenter.BasePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentMembersInjector<P extends BasePresenter> implements MembersInjector<RxBaseFragment<P>> {
  public final MembersInjector<BaseFragment> membersInjector;
  public final Provider<P> presenterProvider;

  public FragmentMembersInjector(
      MembersInjector<BaseFragment> membersInjector, Provider<P> presenterProvider) {
    this.membersInjector = membersInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RxBaseFragment<P> instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    membersInjector.injectMembers(instance);
    // Makes one provider get per injection, so re-injecting a fragment replaces its presenter with
    // whatever the provider returns next.
    instance.presenter = presenterProvider.get();
  }
}
