/*
 * Sets an activity's presenter during injection. injectMembers casts the instance to
 * RxBaseActivity, runs the base injector, then stores one get from the presenter provider in the
 * presenter field.
 */
package app.inject.members;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.basisframe.base.RxBaseActivity;

import java.util.Objects;

import app.diary.base.mvp.presenter.BasePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityMembersInjector<P extends BasePresenter> implements MembersInjector {
  public final MembersInjector<BaseActivity> membersInjector;
  public final Provider<P> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast comes before the null check. A null instance passes the cast and is then rejected
    // by requireNonNull, while an object that is not an RxBaseActivity throws ClassCastException.
    RxBaseActivity activity = (RxBaseActivity) instance;
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    membersInjector.injectMembers(activity);
    activity.presenter = presenterProvider.get();
  }

  public ActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector, Provider<P> presenterProvider) {
    this.membersInjector = membersInjector;
    this.presenterProvider = presenterProvider;
  }
}
