/*
 * Checks two H5ConfigUtil classes side by side, this package's and the game package's. Each must
 * return a configured value converted to the type of the default. Each must return the default
 * when the key is missing or the default's type is not supported.
 */
package com.selvabex.sdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5ConfigUtilTest {

    @Test
    public void configuredValueComesInTheDefaultsType() {
        // The stored text comes back as Boolean because the default is a Boolean.
        assertEquals(Boolean.TRUE, H5ConfigUtil.getH5Config("U8_SDK_SHOW_SPLASH", false));
        assertEquals(Boolean.TRUE, com.valvavia.game.h5.android.utils.H5ConfigUtil.getH5Config("U8_SDK_SHOW_SPLASH", false));
        // A String default returns the raw text. This value is the proxy YFYApplication
        // instantiates.
        assertEquals("com.selvabex.sdk.KApplication", H5ConfigUtil.getH5Config("YFY_APPLICATION_PROXY_NAME", ""));
        assertEquals("com.selvabex.sdk.KApplication",
                com.valvavia.game.h5.android.utils.H5ConfigUtil.getH5Config("YFY_APPLICATION_PROXY_NAME", ""));
    }

    @Test
    public void defaultForAMissingKeyOrAnUnsupportedType() {
        // A missing key gives back the Integer default unchanged.
        assertEquals(Integer.valueOf(7), H5ConfigUtil.getH5Config("NO_SUCH_KEY", 7));
        assertEquals(Integer.valueOf(7), com.valvavia.game.h5.android.utils.H5ConfigUtil.getH5Config("NO_SUCH_KEY", 7));
        // The key exists, but a Long default is not converted, so 7L is returned.
        assertEquals(Long.valueOf(7), H5ConfigUtil.getH5Config("U8_SDK_SHOW_SPLASH", 7L));
        assertEquals(Long.valueOf(7), com.valvavia.game.h5.android.utils.H5ConfigUtil.getH5Config("U8_SDK_SHOW_SPLASH", 7L));
    }
}
