/*
 * Edits three daily goals: steps (bushu), metres (mi) and kilocalories (qianka), kept as ints in
 * the default SharedPreferences. Each EditText drives its field: its TextWatcher parses the text
 * into the matching int and enables that row's minus button only while the value is positive. The
 * plus and minus buttons never change the ints directly; they write the value plus or minus 1 into
 * the EditText, which fires the watcher to update the int. Submit saves the three current ints in
 * one apply and closes the screen.
 */
package com.bririvio.app.ui.my.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * 每日目标（步数、米数、千卡）
 */
public class PaobuActivity extends SimpleActivity {


    @BindView(R.id.btn_sku_quantity_minus)
    TextView btnSkuQuantityMinus;
    @BindView(R.id.btn_sku_quantity_minus_mi)
    TextView btnSkuQuantityMinusMi;
    @BindView(R.id.btn_sku_quantity_minus_qk)
    TextView btnSkuQuantityMinusQk;
    @BindView(R.id.et_sku_quantity_input)
    EditText etSkuQuantityInput;
    @BindView(R.id.et_sku_quantity_input_mi)
    EditText etSkuQuantityInputMi;
    @BindView(R.id.et_sku_quantity_input_qk)
    EditText etSkuQuantityInputQk;

    /**
     * Current goals as kept by the watchers; these are what submit saves. Any text that
     * getIntByString turns into a value at or below 0 is held as 0.
     */
    private int bushu;
    private int mi;
    private int qianka;
    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;


    @Override
    protected void initEventAndData() {
        mtoolbar.setBackground(null);
        tvTitle.setText("每日目标");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults when nothing has been saved yet: 6000 steps, 1500 m and 200 kcal.
        bushu = sp.getInt("bushu", 6000);
        mi = sp.getInt("mi", 1500);
        qianka = sp.getInt("qianka", 200);
        // The watchers are attached only further down, so these setText calls do not fire them.
        // That is why the button states are set by hand right after.
        etSkuQuantityInput.setText(bushu + "");
        etSkuQuantityInputMi.setText(mi + "");
        etSkuQuantityInputQk.setText(qianka + "");

        if (bushu <= 0) {
            btnSkuQuantityMinus.setEnabled(false);
        } else {
            btnSkuQuantityMinus.setEnabled(true);
        }
        if (mi <= 0) {
            btnSkuQuantityMinusMi.setEnabled(false);
        } else {
            btnSkuQuantityMinusMi.setEnabled(true);
        }
        if (qianka <= 0) {
            btnSkuQuantityMinusQk.setEnabled(false);
        } else {
            btnSkuQuantityMinusQk.setEnabled(true);
        }

        etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String te = s.toString();
                    // A value at or below 0 is clamped to 0. For example, text that parses to -5
                    // stores 0 and disables minus, while "12" stores 12 and enables it.
                    if (StringUtil.getIntByString(te) <= 0) {
                        btnSkuQuantityMinus.setEnabled(false);
                        bushu = 0;
                    } else {
                        bushu = StringUtil.getIntByString(te);
                        btnSkuQuantityMinus.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        etSkuQuantityInputMi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String te = s.toString();
                    // Same rule as steps: text that yields 0 sets mi to 0 and disables its minus
                    // button, and "1600" sets mi to 1600 and enables it.
                    if (StringUtil.getIntByString(te) <= 0) {
                        btnSkuQuantityMinusMi.setEnabled(false);
                        mi = 0;
                    } else {
                        mi = StringUtil.getIntByString(te);
                        btnSkuQuantityMinusMi.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        etSkuQuantityInputQk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String te = s.toString();
                    // Same clamp for kilocalories: for example, "250" stores 250 and enables
                    // minus, and text yielding -1 stores 0 and disables it.
                    if (StringUtil.getIntByString(te) <= 0) {
                        btnSkuQuantityMinusQk.setEnabled(false);
                        qianka = 0;
                    } else {
                        qianka = StringUtil.getIntByString(te);
                        btnSkuQuantityMinusQk.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @OnClick({R.id.btn_sku_quantity_plus_qk,
            R.id.btn_sku_quantity_minus_qk,
            R.id.btn_sku_quantity_plus_mi,
            R.id.btn_sku_quantity_minus_mi,
            R.id.btn_sku_quantity_plus,
            R.id.btn_sku_quantity_minus,
            R.id.tv_submit})
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor ed = sp.edit();
            // Saves the ints the watchers kept, not a new parse of the text, so the stored value
            // is the clamped one. For example, a field whose text parses to -3 saves 0.
            ed.putInt("bushu", bushu);
            ed.putInt("mi", mi);
            ed.putInt("qianka", qianka);
            // apply writes in the background, so finish can follow at once. The next visit reads
            // the new values from the same default preferences.
            ed.apply();
            StyleableToast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
            finish();
        } else if (id == R.id.btn_sku_quantity_plus) {
            // Adds one by rewriting the text, and the watcher then updates bushu. For example,
            // 6000 becomes the text "6001", and the watcher sets bushu to 6001.
            etSkuQuantityInput.setText("" + (bushu + 1));
        } else if (id == R.id.btn_sku_quantity_minus) {
            // Minus can only be tapped while bushu is positive, because the watcher disables it at
            // 0. For example, 1 becomes "0", bushu becomes 0 and the button turns disabled.
            etSkuQuantityInput.setText("" + (bushu - 1));
        } else if (id == R.id.btn_sku_quantity_plus_mi) {
            // Same round trip for metres: 1500 becomes "1501", and the watcher then sets mi to
            // 1501.
            etSkuQuantityInputMi.setText("" + (mi + 1));
        } else if (id == R.id.btn_sku_quantity_minus_mi) {
            etSkuQuantityInputMi.setText("" + (mi - 1));
        } else if (id == R.id.btn_sku_quantity_plus_qk) {
            etSkuQuantityInputQk.setText("" + (qianka + 1));
        } else if (id == R.id.btn_sku_quantity_minus_qk) {
            // At qianka 1 this writes "0", and the watcher sets qianka to 0 and disables this
            // button.
            etSkuQuantityInputQk.setText("" + (qianka - 1));
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_paobu;
    }

}
