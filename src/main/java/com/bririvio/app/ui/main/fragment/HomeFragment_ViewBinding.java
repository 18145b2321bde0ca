/*
 * Connects a HomeFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click listeners that forward to
 * HomeFragment.doClick. unbind reverses this by clearing the fragment fields and detaching the
 * listeners, so the fragment holds no views afterwards. The constructor must run before the
 * fragment touches its views, and unbind can succeed only once per instance.
 */
package com.bririvio.app.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvio.app.R;
import com.bririvio.app.widget.ObservableScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners.
     */
    private View tvDachengClickView;
    private View tvStartClickView;
    private View ivShentiInfoClickView;
    private View ivZaoqiClickView;
    private View ivZaoshuiClickView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted description when the id is absent from the
        // layout, so a layout change fails here instead of later as a null field.
        target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'",
                ObservableScrollView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'",
                AppCompatSpinner.class);
        target.tvDlbw = Utils.findRequiredViewAsType(source, R.id.tv_dlbw, "field 'tvDlbw'",
                TextView.class);
        // tv_dacheng is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_dacheng, "field 'tvDacheng' and method 'doClick'");
        target.tvDacheng = Utils.castView(view, R.id.tv_dacheng, "field 'tvDacheng'", TextView.class);
        tvDachengClickView = view;
        // DebouncingOnClickListener drops a click arriving right after an earlier one from any
        // such listener, then forwards the view to doClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvGongllishu = Utils.findRequiredViewAsType(source, R.id.tv_gongllishu, "field 'tvGongllishu'",
                TextView.class);
        target.tvCbushu = Utils.findRequiredViewAsType(source, R.id.tv_cbushu, "field 'tvCbushu'",
                TextView.class);
        target.tvKaluli = Utils.findRequiredViewAsType(source, R.id.tv_kaluli, "field 'tvKaluli'",
                TextView.class);
        target.tvBusbus = Utils.findRequiredViewAsType(source, R.id.tv_busbus, "field 'tvBusbus'",
                TextView.class);
        // tv_start gets only the listener, with no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'doClick'");
        tvStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shenti_info, "method 'doClick'");
        ivShentiInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zaoqi, "method 'doClick'");
        ivZaoqiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zaoshui, "method 'doClick'");
        ivZaoshuiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsvView = null;
        target.spinner = null;
        target.tvDlbw = null;
        target.tvDacheng = null;
        target.tvGongllishu = null;
        target.tvCbushu = null;
        target.tvKaluli = null;
        target.tvBusbus = null;

        // Listeners are removed so the views no longer hold references back to the fragment.
        tvDachengClickView.setOnClickListener(null);
        tvDachengClickView = null;
        tvStartClickView.setOnClickListener(null);
        tvStartClickView = null;
        ivShentiInfoClickView.setOnClickListener(null);
        ivShentiInfoClickView = null;
        ivZaoqiClickView.setOnClickListener(null);
        ivZaoqiClickView = null;
        ivZaoshuiClickView.setOnClickListener(null);
        ivZaoshuiClickView = null;
    }
}
