/*
 * Dagger Factory producing MyPresenter: constructor injection with a DataManager, then member
 * injection through the supplied MembersInjector.
 */
package com.bririvio.app.presenter.my;

import com.bririvio.app.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyPresenter get() {
    // A new MyPresenter is made per call; this factory caches no instance.
    MyPresenter instance = new MyPresenter(mDataManagerProvider.get());
    // Runs after the constructor so that injected fields are filled on the finished object before
    // it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
