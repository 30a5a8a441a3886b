/*
 * Relies on Robolectric creating the manifest's application before the test. The configured proxy
 * must log onProxyAttachBaseContext under SDKLog.TAG and then onProxyCreate.
 */
package com.selvabex.sdk;

import static org.junit.Assert.assertTrue;

import com.selvabex.sdk.extra.SDKLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class YFYApplicationTest {

    @Test
    public void configuredProxyReceivesTheApplicationsStart() {
        List<String> logs = ShadowLog.getLogsForTag(SDKLog.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
        // A missing onProxyCreate gives indexOf -1 and fails the comparison. The message shows
        // every line that was logged.
        assertTrue(logs.toString(), logs.indexOf("onProxyAttachBaseContext") >= 0
                && logs.indexOf("onProxyAttachBaseContext") < logs.indexOf("onProxyCreate"));
    }
}
