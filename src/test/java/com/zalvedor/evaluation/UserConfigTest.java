/*
 * Checks that UserConfig keeps each setting apart: setting the upgrade flag leaves consent unset,
 * and reset() clears only the login state and token, keeping the username and consent.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.module.UserConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored user: each setting under its own preference, and what a logout clears. */
@RunWith(RobolectricTestRunner.class)
public class UserConfigTest {

    @Test
    public void upgradeFlagLeavesConsentAloneAndResetClearsOnlyTheLogin() throws Exception {
        Host.start();
        UserConfig user = UserConfig.Companion.getInstance();
        user.setUpGradeApp(true);
        // Consent is still false after the upgrade flag is set, so the two flags are not stored
        // under one key.
        assertFalse(user.isAggreeXieYi());

        user.setAggreeXieYi(true);
        user.setLogin(true);
        user.setToken("t1");
        user.setUsername("student");
        user.reset();
        assertFalse(user.isLogin());
        // After reset the token reads as an empty string, not null.
        assertEquals("", user.getToken());
        assertEquals("student", user.getUsername());
        assertTrue(user.isAggreeXieYi());
    }
}
