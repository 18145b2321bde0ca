/*
 * Provides, as singletons, the Retrofit client pointed at MyApis.HOST and the MyApis service
 * created from it.
 */
package com.bririvio.app.di;

import com.bririvio.app.model.http.api.MyApis;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

import javax.inject.Singleton;

@Module
public class HttpModule {

    @Provides
    @Singleton
    Retrofit provideMyRetrofit() {
        // Retrofit requires the base URL to end with a slash, otherwise baseUrl throws.
        return new Retrofit.Builder().baseUrl(MyApis.HOST).build();
    }

    @Provides
    @Singleton
    MyApis provideMyService(Retrofit retrofit) {
        return retrofit.create(MyApis.class);
    }
}
