/*
 * Binds the fifteen view fields of JianshenkuFragment from its inflated layout and clears them
 * again. The constructor looks up each id in the root view and casts it to the field's type.
 * unbind sets every field to null so the views can be collected while the fragment object lives
 * on. The constructor runs first and unbind may then run once.
 */
package com.bririvio.app.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvio.app.R;

public class JianshenkuFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private JianshenkuFragment target;

  public JianshenkuFragment_ViewBinding(JianshenkuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so the layout and the fields must match.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navButton = Utils.findRequiredViewAsType(source, R.id.main_title_nav_button, "field 'navButton'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bingDailyPic = Utils.findRequiredViewAsType(source, R.id.bing_daliy_pic, "field 'bingDailyPic'", ImageView.class);
    target.weatherScrollView = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherScrollView'", ScrollView.class);
    target.titleCity = Utils.findRequiredViewAsType(source, R.id.main_title_city, "field 'titleCity'", TextView.class);
    target.titleUpdateTime = Utils.findRequiredViewAsType(source, R.id.main_title_update_time, "field 'titleUpdateTime'", TextView.class);
    target.degreeText = Utils.findRequiredViewAsType(source, R.id.now_degree_text, "field 'degreeText'", TextView.class);
    target.weatherInfoText = Utils.findRequiredViewAsType(source, R.id.now_weather_info_text, "field 'weatherInfoText'", TextView.class);
    target.forecastLayout = Utils.findRequiredViewAsType(source, R.id.forecast_layout, "field 'forecastLayout'", LinearLayout.class);
    target.aqiText = Utils.findRequiredViewAsType(source, R.id.aqi_info_text, "field 'aqiText'", TextView.class);
    target.pm25Text = Utils.findRequiredViewAsType(source, R.id.aqi_pm25_text, "field 'pm25Text'", TextView.class);
    target.comfortText = Utils.findRequiredViewAsType(source, R.id.suggestion_comfort_text, "field 'comfortText'", TextView.class);
    target.carWashText = Utils.findRequiredViewAsType(source, R.id.suggestion_car_wash_text, "field 'carWashText'", TextView.class);
    target.sportText = Utils.findRequiredViewAsType(source, R.id.suggestion_sport_text, "field 'sportText'", TextView.class);
  }

  @Override
  public void unbind() {
    JianshenkuFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so the binding no longer holds the fragment
    // either.
    this.target = null;

    target.drawerLayout = null;
    target.navButton = null;
    target.swipeRefreshLayout = null;
    target.bingDailyPic = null;
    target.weatherScrollView = null;
    target.titleCity = null;
    target.titleUpdateTime = null;
    target.degreeText = null;
    target.weatherInfoText = null;
    target.forecastLayout = null;
    target.aqiText = null;
    target.pm25Text = null;
    target.comfortText = null;
    target.carWashText = null;
    target.sportText = null;
  }
}
