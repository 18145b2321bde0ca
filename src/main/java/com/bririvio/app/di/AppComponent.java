/*
 * Application-wide singleton graph built from AppModule and HttpModule. It exposes the data
 * manager, the preferences helper and the Realm helper to dependent components such as
 * FragmentComponent.
 */
package com.bririvio.app.di;

import com.bririvio.app.model.DataManager;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DataManager getDataManager();

    ImplPreferencesHelper preferencesHelper();

    RealmHelper realmHelper();
}
