/*
 * Starts the app cold with no launch-config server reachable, accepts the agreement dialog, and
 * checks that the home screen opened next begins at zero steps with the default 6000-step goal.
 */
package com.bririvio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.bririvio.app.ui.main.activity.MainActivity;
import com.bririvio.app.ui.main.activity.WelcomeActivity;
import com.lzy.okgo.OkGo;

import localserver.LaunchConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsAgreementThenHomeSteps() throws Exception {
        LaunchConfigServer server = new LaunchConfigServer("");
        OkGo.getInstance().setOkHttpClient(server.client());
        // client() is handed to OkGo before stop(), so the welcome screen's requests go to a port
        // that no longer answers.
        server.stop(); // no launch-config server reachable
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The dialog comes from delayed work, so app time must move on before the latest dialog is
        // looked up.
        TestSupport.waitMs(1000);
        assertNotNull("agreement dialog", ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        TestSupport.waitMs(600);
        MainActivity main = TestSupport.openNext(MainActivity.class);
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_busbus)).getText().toString());
        assertEquals("距离达成目标还差6000步", ((TextView) main.findViewById(R.id.tv_dacheng)).getText().toString());
    }
}
