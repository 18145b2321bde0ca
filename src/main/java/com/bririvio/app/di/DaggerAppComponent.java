/*
 * Builds the application dependency graph by wiring providers by hand. The Retrofit service feeds
 * RetrofitHelper, which serves as HttpHelper. That helper, together with ImplPreferencesHelper
 * serving as PreferencesHelper, feeds DataManager. Every provider is wrapped in DoubleCheck, so
 * each object is created on its first request and reused for the life of the component. initialize
 * only wires the providers; objects are built when the getters are called.
 */
package com.bririvio.app.di;

import com.bririvio.app.model.DataManager;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.model.http.HttpHelper;
import com.bririvio.app.model.http.RetrofitHelper;
import com.bririvio.app.model.http.RetrofitHelper_Factory;
import com.bririvio.app.model.http.api.MyApis;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.model.prefs.ImplPreferencesHelper_Factory;
import com.bririvio.app.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  private Provider<RealmHelper> realmHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final HttpModule httpModule = builder.httpModule;
    final AppModule appModule = builder.appModule;
    // Retrofit is built inside this lambda instead of through its own provider; the wrapping
    // DoubleCheck runs the lambda once, so Retrofit is built once.
    final Provider<MyApis> provideMyServiceProvider =
        DoubleCheck.provider(() -> httpModule.provideMyService(httpModule.provideMyRetrofit()));
    final Provider<RetrofitHelper> retrofitHelperProvider =
        DoubleCheck.provider(RetrofitHelper_Factory.create(provideMyServiceProvider));
    final Provider<HttpHelper> provideHttpHelperProvider =
        DoubleCheck.provider(() -> appModule.provideHttpHelper(retrofitHelperProvider.get()));
    // Kept as a field because it is shared: preferencesHelper() and the PreferencesHelper binding
    // both return this same instance.
    this.implPreferencesHelperProvider = DoubleCheck.provider(ImplPreferencesHelper_Factory.create());
    final Provider<PreferencesHelper> providePreferencesHelperProvider =
        DoubleCheck.provider(() -> appModule.providePreferencesHelper(implPreferencesHelperProvider.get()));
    // The first getDataManager call builds the whole chain: DataManager, HttpHelper,
    // RetrofitHelper, MyApis, Retrofit, plus the preferences helper.
    this.provideDataManagerProvider = DoubleCheck.provider(() ->
        appModule.provideDataManager(provideHttpHelperProvider.get(), providePreferencesHelperProvider.get()));
    // RealmHelper opens the default Realm in its constructor, so the first realmHelper() call must
    // come after Realm.init. DoubleCheck keeps that instance for later calls.
    this.realmHelperProvider = DoubleCheck.provider(RealmHelper::new);
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    return implPreferencesHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    return realmHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * A missing module is replaced by a default instance, so build() works even when no setter was
     * called.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = httpModule;
      return this;
    }
  }
}
