/*
 * Checks KUser built on a fully set-up SplashActivity. Without the real-name switch,
 * queryAntiAddiction and realNameRegister each report code 39 with an adult, age-18 JSON to
 * YFYSDK's listener. isSupportMethod answers true only for the names it lists.
 */
package com.selvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KUserTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own KUser and activity.
     */
    private final KUser user = new KUser(Robolectric.buildActivity(SplashActivity.class).setup().get());

    @Test
    public void withoutTheRealNameSwitchTheGameIsToldTheUserIsAnAdult() {
        List<String> results = new ArrayList<>();
        // YFYSDK is a process-wide singleton; this replaces any listener an earlier test left.
        YFYSDK.getInstance().setSDKListener((code, msg) -> results.add(code + " " + msg));
        user.queryAntiAddiction();
        user.realNameRegister();
        // Both results must already be there when the calls return, in call order.
        assertEquals(List.of("39 {\"adult\":1,\"age\":18}", "39 {\"adult\":1,\"age\":18}"), results);
    }

    @Test
    public void supportsOnlyTheMethodsItLists() {
        assertTrue(user.isSupportMethod("login"));
        assertTrue(user.isSupportMethod("queryAntiAddiction"));
        assertFalse(user.isSupportMethod("showAccountCenter"));
    }
}
