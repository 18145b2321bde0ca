/*
 * Dagger component for fragment injection. It depends on AppComponent and reuses the singletons it
 * exposes, declaring one inject method per fragment class.
 */
package com.bririvio.app.di;

import com.bririvio.app.ui.main.fragment.HomeFragment;
import com.bririvio.app.ui.main.fragment.JianshenkuFragment;
import com.bririvio.app.ui.main.fragment.YinshiFragment;
import com.bririvio.app.ui.main.fragment.YundongFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface FragmentComponent {

    void inject(HomeFragment fragment);

    void inject(JianshenkuFragment fragment);

    void inject(YinshiFragment fragment);

    void inject(YundongFragment fragment);
}
