/*
 * Shows weather for one city in a screen with a side drawer. On start it fills the views from the
 * weather JSON and picture string kept in default shared preferences, and fetches over HTTP
 * whatever is not cached. requestWeather and loadBingDaliyPic get their OkHttp answers on a
 * background thread, store them in preferences, then post view work to the UI thread, where
 * showWeather fills the header, forecast rows, air quality and suggestions. mWeatherId holds the
 * city being shown: refreshSetting replaces it and requests again, while picking a city in the
 * drawer only posts an RxBus event.
 */
package com.bririvio.app.ui.main.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bririvio.app.R;
import com.bririvio.app.base.BaseFragment;
import com.bririvio.app.base.contract.main.HomeContract;
import com.bririvio.app.component.RxBus;
import com.bririvio.app.model.bean.local.Forecast;
import com.bririvio.app.model.bean.local.Weather;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.model.event.SendEvent;
import com.bririvio.app.presenter.main.HomePresenter;
import com.bririvio.app.service.AutoUpdateService;
import com.bririvio.app.utils.HttpUtil;
import com.bririvio.app.utils.StringUtil;
import com.bririvio.app.utils.Utility;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements HomeContract.View, but its weather data comes from its own HTTP calls and shared
 * preferences, not from presenter callbacks.
 */
public class JianshenkuFragment extends BaseFragment<HomePresenter>implements HomeContract.View {
    /**
     * These views are filled by JianshenkuFragment_ViewBinding and set to null when it unbinds, so
     * the posted callbacks check getActivity before touching them.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_title_nav_button)
    Button navButton;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bing_daliy_pic)
    ImageView bingDailyPic;
    @BindView(R.id.weather_layout)
    ScrollView weatherScrollView;
    @BindView(R.id.main_title_city)
    TextView titleCity;
    @BindView(R.id.main_title_update_time)
    TextView titleUpdateTime;
    @BindView(R.id.now_degree_text)
    TextView degreeText;
    @BindView(R.id.now_weather_info_text)
    TextView weatherInfoText;
    @BindView(R.id.forecast_layout)
    LinearLayout forecastLayout;
    @BindView(R.id.aqi_info_text)
    TextView aqiText;
    @BindView(R.id.aqi_pm25_text)
    TextView pm25Text;
    @BindView(R.id.suggestion_comfort_text)
    TextView comfortText;
    @BindView(R.id.suggestion_car_wash_text)
    TextView carWashText;
    @BindView(R.id.suggestion_sport_text)
    TextView sportText;

    /**
     * City id of the weather shown or last requested; pull-to-refresh reuses it and refreshSetting
     * replaces it.
     */
    private String mWeatherId;
    /**
     * Creates the fragment with an empty arguments bundle; nothing in it is read.
     */
    public static JianshenkuFragment newInstance() {
        Bundle args = new Bundle();
        JianshenkuFragment fragment = new JianshenkuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        initView();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Both caches live in the default shared preferences: 'bing_daily_pic' holds the picture
        // string from loadBingDaliyPic and 'weather' the raw JSON from requestWeather.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String bingPic = prefs.getString("bing_daily_pic",null);
        // A cached picture is loaded with no network call; only a missing one starts a fetch.
        if(bingPic!=null){
            Glide.with(this).load(bingPic).into(bingDailyPic);
        }else{
            loadBingDaliyPic();
        }
        String weatherString = prefs.getString("weather",null);
        if(weatherString!=null){
            // Cached JSON is parsed again on each start, and the city id is taken from it so that
            // refresh keeps asking for the same city.
            Weather weather = Utility.handleWeatherResponse(weatherString);
            mWeatherId = weather.basic.weatherId;
            showWeather(weather);

        }else{
            // With no cache, a fixed default id is requested and the scroll view is hidden until
            // showWeather makes it visible again.
            mWeatherId = "CN101020100";
            weatherScrollView.setVisibility(View.INVISIBLE);
            requestWeather(mWeatherId);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

              // Preferences are read again on each pull because requestWeather may have stored
              // weather since the fragment started.
              String weatherStrings =   PreferenceManager.getDefaultSharedPreferences(context).getString("weather",null);

              // TextUtils.isEmpty treats null and "" alike, so either one starts a fetch for
              // mWeatherId, and requestWeather then stops the spinner itself.
              if(TextUtils.isEmpty(weatherStrings)){
                  requestWeather(mWeatherId);
              }else{
                  // With weather cached, no request is made and the spinner is only stopped after
                  // 500 ms; the Handler is created on the UI thread, which runs this listener.
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          swipeRefreshLayout.setRefreshing(false);
                      }
                  }, 500);
              }



            }
        });
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

    }
    /**
     * Fetches a picture string, stores it under 'bing_daily_pic' and loads it with Glide; a failed
     * request does nothing, so the old picture or an empty view stays.
     */
    private void loadBingDaliyPic(){
        String requestBingPic = "http://weather-api.example/api/bing_pic";
        HttpUtil.sendOkHttpRequest(requestBingPic, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // response.body().string() reads the whole body and can be called only once per
                // response.
                final String bingPic =  response.body().string();
                SharedPreferences.Editor editor =
                        PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("bing_daily_pic",bingPic);
                // apply writes to disk in the background, so this network thread does not wait on
                // storage.
                editor.apply();
                // OkHttp delivers this callback off the main thread, so loading the image into the
                // view is posted back to the UI thread, if the fragment has not been left by then.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity()==null) return;
                        Glide.with(getActivity()).load(bingPic).into(bingDailyPic);
                    }
                });

            }
        });
    }
    /**
     * Touches views, so it must run on the UI thread; it is called from initEventAndData and from
     * the Runnable that requestWeather posts.
     */
    private void showWeather(Weather weather){
        String cityName = weather.basic.cityName;
        // Keeps the second space-separated part, so an update time of "day 12:30" shows "12:30"; a
        // value with no space throws ArrayIndexOutOfBoundsException.
        String updateTime = weather.basic.update.updateTime.split(" ")[1];
        // The temperature string is turned into an int, passed through getTrueWeather and shown
        // with a ℃ suffix.
        String degree = StringUtil.getTrueWeather(StringUtil.getIntByString(weather.now.temperature)) + "℃";
        String weatherInfo = weather.now.more.info;
        titleCity.setText(cityName);
        titleUpdateTime.setText(updateTime);
        degreeText.setText(degree);
        weatherInfoText.setText(weatherInfo);
        // Old rows are removed first so that repeated calls, such as after a city change, do not
        // stack forecast rows.
        forecastLayout.removeAllViews();
        for(Forecast forecast:weather.forecastList){
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params; addView below attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.weather_forecast_item,
                    forecastLayout,false);
            TextView dateText = view.findViewById(R.id.forecast_item_date_text);
            TextView infoText = view.findViewById(R.id.forecast_item_info_text);
            TextView maxText = view.findViewById(R.id.forecast_item_max_text);
            TextView minText = view.findViewById(R.id.forecast_item_min_text);
            dateText.setText(forecast.date);

            infoText.setText(forecast.more.info);

            int minWeather = StringUtil.getIntByString(forecast.temperature.min);
            int maxWeather = StringUtil.getIntByString(forecast.temperature.max);
            // Only the minimum goes through getTrueWeather, and the maximum keeps its spread above it,
            // so min 10 and max 18 show as minTru and minTru+8.
            int minTru = StringUtil.getTrueWeather(minWeather);
            minText.setText(minTru + "");
            maxText.setText((minTru+(maxWeather-minWeather))+"");


            forecastLayout.addView(view);
        }
        // Without aqi data, the two texts keep whatever they showed before.
        if(weather.aqi!=null){
            aqiText.setText(weather.aqi.city.aqi);
            pm25Text.setText(weather.aqi.city.pm25);
        }
        String comfort = "舒适度：" + weather.suggestion.comfort.info;
        String carWash = "洗车指数：" + weather.suggestion.carWash.info;
        String sport = "运动建议：" + weather.suggestion.sport.info;
        comfortText.setText(comfort);
        carWashText.setText(carWash);
        sportText.setText(sport);
        // Shows the scroll view again after it was hidden while the first request was pending.
        weatherScrollView.setVisibility(View.VISIBLE);

        //刷新天气后启动后台自动更新服务
        Intent intent = new Intent(activity, AutoUpdateService.class);
        // Called on every display; if the service is already running, Android sends it another
        // onStartCommand rather than starting a second instance.
        activity.startService(intent);
    }

    /**
     * Fetches weather for weatherId, caches the raw response only when parsing succeeds with
     * status "ok", and stops the refresh spinner on the UI thread; an answer that comes after the
     * fragment was left is dropped.
     */
    public void  requestWeather(final String weatherId){
        // The id is appended without URL encoding, so it must already be URL-safe.
        String weatherUrl = "http://weather-api.example/api/weather?cityid="+weatherId+"&key=Your key here";
        HttpUtil.sendOkHttpRequest(weatherUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been left before the answer came; its views are gone then.
                        if(getActivity()==null) return;
                        Toast.makeText(activity,"获取天气信息失败",Toast.LENGTH_SHORT).show();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed here on the OkHttp thread; only preferences and
                // views are touched on the UI thread.
                final String responseText = response.body().string();
                final Weather weather = Utility.handleWeatherResponse(responseText);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity()==null) return;
                        // A null result or a status other than "ok" is shown as a failure and not
                        // cached, so the earlier cache stays for the next start.
                        if(weather!=null&&"ok".equals(weather.status)){
                            SharedPreferences.Editor editor =
                                    PreferenceManager.getDefaultSharedPreferences(context).edit();
                            editor.putString("weather",responseText);
                            editor.apply();
                            showWeather(weather);
                        }else{
                            Toast.makeText(activity,"获取天气信息失败",Toast.LENGTH_SHORT).show();
                        }
                        // The spinner is stopped after both success and failure.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });
        // Every weather request also fetches a new picture, which replaces the cached one.
        loadBingDaliyPic();
    }


    // 侧滑菜单的城市列表，选中后通过RxBus通知刷新
    private void initView() {
        // City ids and shown names come from two resource arrays indexed by the same position, so
        // both must list the cities in the same order and number.
        final String[] cityIds = getResources().getStringArray(R.array.city_ids);
        ListView cityList = drawerLayout.findViewById(R.id.city_list);
        cityList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.city_names)));
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts event code 1000 with the chosen id; the weather itself changes only
                // through refreshSetting.
                RxBus.getDefault().post(new SendEvent(1000, cityIds[position]));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, or binding fails.
        return R.layout.weather_activity_weather;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * These presenter callbacks have empty bodies, so calls to them leave this screen unchanged.
     */
    @Override
    public void showLunbo(List<LunboResponBean> data) {


    }

    @Override
    public void showToutiao(List<LunboResponBean> data) {
    }

    @Override
    public void showToutiaoError() {

    }


    @Override
    public void showFindSearchReceipt(List<LunboResponBean> data) {

    }

    @Override
    public void showFindSearchReceiptError() {

    }

    @Override
    public void showFindSearchWareHouse(List<LunboResponBean> data) {

    }

    @Override
    public void showFindSearchWareHouseError() {

    }
    @Override
    public void initImmersionBar() {
    }

    /**
     * Closes the drawer, shows the spinner and stores the new id so a later pull-to-refresh uses
     * this city; any exception, such as views not yet bound, is printed and swallowed.
     */
    @Override
    public void refreshSetting(String city){
        try{
            drawerLayout.closeDrawers();
            swipeRefreshLayout.setRefreshing(true);
            mWeatherId = city;
            requestWeather(mWeatherId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
