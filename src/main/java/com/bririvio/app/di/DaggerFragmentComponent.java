/*
 * Fragment-level injector that takes DataManager from the application component and uses it to
 * give fragments a presenter. All four inject overloads run the same BaseFragment field injector.
 * That injector sets mPresenter to a new HomePresenter on each call, because the presenter
 * provider is not cached. build() refuses to run without the application component.
 */
package com.bririvio.app.di;

import com.bririvio.app.base.BaseFragment;
import com.bririvio.app.base.BaseFragment_MembersInjector;
import com.bririvio.app.model.DataManager;
import com.bririvio.app.presenter.main.HomePresenter;
import com.bririvio.app.presenter.main.HomePresenter_Factory;
import com.bririvio.app.ui.main.fragment.HomeFragment;
import com.bririvio.app.ui.main.fragment.JianshenkuFragment;
import com.bririvio.app.ui.main.fragment.YinshiFragment;
import com.bririvio.app.ui.main.fragment.YundongFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Delegates to the application component on each call; the DataManager it returns is that
    // component's singleton.
    Provider<DataManager> getDataManagerProvider = () -> appComponent.getDataManager();
    Provider<HomePresenter> homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getDataManagerProvider);
    // One injector serves every inject overload, so each of the four fragment types receives a
    // HomePresenter.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(JianshenkuFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(YinshiFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(YundongFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      if (appComponent == null) {
        // The dependency has no default, unlike modules in DaggerAppComponent, so a missing
        // application component fails here.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }
  }
}
