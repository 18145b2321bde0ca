// Stand-in for XBanner's OnDoubleClickListener (com.stx.xhb.androidx), not served on Maven Central: drops repeat clicks within 1 s.
package com.stx.xhb.androidx;

import android.os.SystemClock;
import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {
    private long lastClick = -1000;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= 1000) {
            lastClick = now;
            onNoDoubleClick(v);
        }
    }
}
