/*
 * Runs the settings screen. It shows the app version and the stored nickname, contact and avatar
 * of the current user, and handles taps that edit the profile, pick a new avatar, log out or
 * delete the account. Profile data lives in the RealmHelper reached through App's component and is
 * looked up by the token stored in preferences; onResume reloads it each time the screen returns.
 * An avatar change flows from a lazily built picker popup through PictureSelector into the shared
 * headUrl field, then after a 500 ms delay into the user record. Logout and account deletion both
 * clear the token, open the login screen and finish the current activity.
 */
package com.bririvio.app.ui.my.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.component.ImageLoader;
import com.bririvio.app.model.bean.response.UserInfoResponBean;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.ui.login.activity.LoginMainActivity;
import com.bririvio.app.utils.GlideEngine;
import com.bririvio.app.utils.LoadingDialogUtils;
import com.bririvio.app.utils.StartActivityUtil;
import com.bririvio.app.widget.dialog.CustomBasePopup;
import com.bririvio.app.widget.dialog.PicSelectedPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.makeramen.roundedimageview.RoundedImageView;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

public class SettingActivity extends SimpleActivity {
    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nickname_lab)
    TextView tvNicknameLab;
    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_settingwx_lab)
    TextView tvSettingwxLab;
    @BindView(R.id.tv_cache_text)
    TextView tvCacheText;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.layout_vesion)
    LinearLayout layoutVesion;
    @BindView(R.id.layout_grzl)
    LinearLayout layoutGrzl;
    @BindView(R.id.layout_setting_wx)
    LinearLayout layoutSettingWx;
    @BindView(R.id.layout_clear_cache)
    LinearLayout layoutClearCache;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;

    /**
     * Logout confirmation popup, created on first use and then reused; the account-deletion popup
     * is built separately on each tap and never stored here.
     */
    private CustomBasePopup customBasePopup = null;
    /**
     * Avatar source chooser, created once by setUserAvater and reused after that.
     */
    private PicSelectedPopup picSelectedPopup = null;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Path of the picked image. The picker callbacks write it, and the delayed save reads it again
     * 500 ms later; the profile tap resets it to empty first.
     */
    private String headUrl="";

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        // The cache size label starts at a fixed value rather than a measured one.
        tvCacheText.setText("12K");
        // The cast assumes the logout button's background is a shape drawable; any other drawable
        // type throws here, outside the try below. The stroke width of 1 is in pixels.
        GradientDrawable drawable= (GradientDrawable) tvLoginOut.getBackground();
        drawable.setStroke(1, ContextCompat.getColor(mContext,R.color.color_ccc));
        try {
            // A failed lookup is caught and only printed, which leaves the version label at its
            // layout text.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),PackageManager.GET_ACTIVITIES);
            tvVersion.setText("V"+packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_grzl,R.id.layout_nickname,R.id.layout_setting_wx,R.id.layout_clear_cache,R.id.tv_login_out,R.id.layout_vesion,R.id.layout_zhuxiao})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.layout_grzl:
                // Clears any path from a previous pick before opening the chooser.
                headUrl="";
                setUserAvater();
                break;
            case R.id.layout_nickname:
                // Both rows open the same editor screen and differ only by the setting_type extra:
                // 2 for the nickname row and 1 for the contact row.
                new StartActivityUtil(mContext, MyInfoSettingActivity.class).putExtra("setting_type",2).startActivity(true);
                break;
            case R.id.layout_setting_wx:
                new StartActivityUtil(mContext, MyInfoSettingActivity.class).putExtra("setting_type",1).startActivity(true);
                break;
            case R.id.layout_clear_cache:
                try {
                    tvCacheText.setText("0k");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StyleableToast.makeText(mContext, "缓存已清空", Toast.LENGTH_SHORT, R.style.mytoast).show();
                break;
            case R.id.layout_vesion:
                StyleableToast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT, R.style.mytoast).show();
                break;
            case R.id.layout_zhuxiao:
                try {
                    // A new popup is created on every tap and held only in this local variable,
                    // which shadows the customBasePopup field, so the logout popup is not
                    // affected.
                    CustomBasePopup   customBasePopup = new CustomBasePopup(mContext, "确定注销账号？", "","", new CustomBasePopup.PopupWindowCallback() {
                        @Override
                        public void sureClickCallback() {
                            try {
                                // The loading dialog stays up for a fixed 500 ms before deletion
                                // runs; the Handler is created on the UI thread during the click,
                                // so the runnable runs there too.
                                LoadingDialogUtils.show(mContext);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialogUtils.dismissDialog_ios();
                                        // Deletes the stored user record and clears the token,
                                        // then opens the login screen and finishes the current
                                        // activity through App.
                                        App.getAppComponent().realmHelper().deleteUserInfoResponBean();
                                        StyleableToast.makeText(mContext, "已注销", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                        App.getAppComponent().preferencesHelper().setToken("");
                                        new StartActivityUtil(mContext,LoginMainActivity.class).startActivity(true);
                                        App.getInstance().finishActivity();
                                    }
                                },500);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void cancelClickCallback() {

                        }
                    });
                    customBasePopup.setPopupGravity(Gravity.CENTER);
                    customBasePopup.showPopupWindow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_login_out://退出登录
                try {
                    // Once built, the logout popup is shown again as it is. The return leaves
                    // doClick directly, which has the same effect as break because nothing follows
                    // the switch.
                    if(customBasePopup!=null){
                        customBasePopup.showPopupWindow();
                        return;
                    }
                    customBasePopup = new CustomBasePopup(mContext, "是否退出登录？", "","", new CustomBasePopup.PopupWindowCallback() {
                        @Override
                        public void sureClickCallback() {
                            try {
                                // Logout clears only the token; unlike account deletion, it keeps
                                // the stored user record.
                                App.getAppComponent().preferencesHelper().setToken("");
                                new StartActivityUtil(mContext,LoginMainActivity.class).startActivity(true);
                                App.getInstance().finishActivity();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void cancelClickCallback() {

                        }
                    });
                    customBasePopup.setPopupGravity(Gravity.CENTER);
                    customBasePopup.showPopupWindow();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Shows the avatar source chooser, building it with its camera and gallery callbacks only on
     * the first call. Both callbacks store the first picked image's path into headUrl and save it
     * to the user record after a delay.
     */
    private void setUserAvater() {
        if(picSelectedPopup!=null){
            picSelectedPopup.showPopupWindow();
            return;
        }
        picSelectedPopup = new PicSelectedPopup(mContext, new PicSelectedPopup.PicSelectedPopupCallback() {
            /**
             * 拍照
             */
            @Override
            public void cameraClickCallback() {
                // Camera capture compresses the photo with quality 80 and a minimum compress size
                // of 100.
                PictureSelector.create(mContext)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)
                        .compress(true)
                        .compressQuality(80)
                        .synOrAsy(true)
                        .isGif(false)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A cancelled or empty pick leaves headUrl and the record
                                // untouched.
                                if(result==null||result.size()==0){
                                    return;
                                }
                                LocalMedia media = result.get(0);
                                // On Android 10 (Q) and newer the real path is used; older
                                // versions use getPath.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    headUrl = media.getRealPath();
                                }else {
                                    headUrl = media.getPath();
                                }
                                LoadingDialogUtils.show(mContext);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialogUtils.dismissDialog_ios();
                                        // The preference token serves as the lookup key, held in a
                                        // variable named mobile. When no record exists, a new bean
                                        // is created with the token as its mobile before saving.
                                        String mobile = App.getAppComponent().preferencesHelper().getToken();
                                        RealmHelper realmHelper = App.getAppComponent().realmHelper();
                                        UserInfoResponBean userInfoResponBean = realmHelper.getUserInfoByMobile(mobile);
                                        if(userInfoResponBean==null){
                                            userInfoResponBean = new UserInfoResponBean();
                                            userInfoResponBean.setMobile(mobile);
                                        }
                                        // headUrl is read here, when the delayed runnable runs,
                                        // not when it was posted.
                                        realmHelper.changeUserInfoResponBean(userInfoResponBean,3,headUrl);
                                        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                        // Goes back from this screen once the save and the toast
                                        // are done.
                                        onBackPressedSupport();
                                    }
                                },500);
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
            }

            /**
             * 相册
             */
            @Override
            public void albumClickCallback() {
                // Gallery pick with both min and max select set to 1, so the MULTIPLE mode still
                // yields a single image, which onResult takes as result.get(0).
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)//// 是否使用微信图片选择风格
                        .isUseCustomCamera(false)//// 是否使用自定义相机
                        .setPictureStyle(mPictureParameterStyle)//// 动态自定义相册主题
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)////屏幕方向
                        .isOriginalImageControl(false)
                        .selectionMode(PictureConfig.MULTIPLE) //PictureConfig.MULTIPLE 或 PictureConfig.SINGLE 多选或单选
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .compress(true)
                        .synOrAsy(true)
                        .isGif(false)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if(result==null||result.size()==0){
                                    return;
                                }
                                // Same path choice and delayed save as the camera callback above;
                                // the two must be kept in step if either changes.
                                LocalMedia media = result.get(0);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    headUrl = media.getRealPath();
                                }else {
                                    headUrl = media.getPath();
                                }
                                LoadingDialogUtils.show(mContext);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialogUtils.dismissDialog_ios();
                                        String mobile = App.getAppComponent().preferencesHelper().getToken();
                                        RealmHelper realmHelper = App.getAppComponent().realmHelper();
                                        UserInfoResponBean userInfoResponBean = realmHelper.getUserInfoByMobile(mobile);
                                        if(userInfoResponBean==null){
                                            userInfoResponBean = new UserInfoResponBean();
                                            userInfoResponBean.setMobile(mobile);
                                        }
                                        realmHelper.changeUserInfoResponBean(userInfoResponBean,3,headUrl);
                                        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                        onBackPressedSupport();
                                    }
                                },500);
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // The dismiss animation uses the show arguments with the last two swapped, so the popup
        // leaves along the path it entered. Both animations are set before the first show.
        Animation showAnimation = createTranslateAnimation(0F, 0F, 1F, 0F);
        Animation dismissAnimation = createTranslateAnimation(0F, 0F, 0F, 1F);
        picSelectedPopup.setShowAnimation(showAnimation);
        picSelectedPopup.setDismissAnimation(dismissAnimation);
        picSelectedPopup.setPopupGravity(Gravity.BOTTOM);
        picSelectedPopup.showPopupWindow();
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Rereads the user by token on every resume, so edits made in MyInfoSettingActivity or
            // by the avatar save appear when the screen returns.
            String mobile=App.getAppComponent().preferencesHelper().getToken();
            UserInfoResponBean userInfoResponBean=App.getAppComponent().realmHelper().getUserInfoByMobile(mobile);
            if(userInfoResponBean!=null){
                // An empty nickname or contact value falls back to placeholder text.
                tvNicknameLab.setText(TextUtils.isEmpty(userInfoResponBean.getNickname())?"无昵称":userInfoResponBean.getNickname());
                tvSettingwxLab.setText(TextUtils.isEmpty(userInfoResponBean.getWx())?"请设置":userInfoResponBean.getWx());
                // Headimg is treated as a local file path; a null value makes new File throw,
                // which the catch swallows after both labels are set.
                ImageLoader.loadFace(mContext,new File(userInfoResponBean.getHeadimg()),rivUserHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Unlike RuleActivity, the bar is not made transparent; passing the toolbar to titleBar
        // keeps it below the status bar, and the status icons are dark.
        ImmersionBar.with(this)
                .titleBar(mToolbar,true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected String getTitleStrText() {
        return "设置";
    }

    @Override
    protected void onDestroy() {
        // Drops the popup and style references. Only setUserAvater and the logout branch assign
        // the popup fields, and they build new popups when they find null.
        super.onDestroy();
        try {
            customBasePopup=null;
            picSelectedPopup=null;
            mPictureParameterStyle=null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
