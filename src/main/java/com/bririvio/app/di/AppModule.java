/*
 * Binds the HTTP and preferences interfaces to their concrete helpers, and builds the single
 * DataManager from those two bindings.
 */
package com.bririvio.app.di;

import com.bririvio.app.model.DataManager;
import com.bririvio.app.model.http.HttpHelper;
import com.bririvio.app.model.http.RetrofitHelper;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        // Returns the injected concrete helper, so anything that asks for HttpHelper gets the
        // RetrofitHelper singleton.
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        // Because of @Singleton, each component holds one DataManager.
        return new DataManager(httpHelper, preferencesHelper);
    }
}
