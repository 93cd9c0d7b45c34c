/*
 * Calls each static check in AccountValidator and asserts that a failure both returns false and
 * shows a toast, reading the text of the latest toast through ShadowToast.
 */
package com.velviria.talvavan.login.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountValidatorTest {

    @Test
    public void phoneAccountAndPasswordRulesRejectWithTheMatchingHint() {
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(AccountValidator.checkPhoneFormat(context, true, "13800138000"));
        // With the flag true, a number starting with 2 fails with the format hint; the ten-digit
        // number below fails too.
        assertFalse(AccountValidator.checkPhoneFormat(context, true, "23800138000"));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountValidator.checkPhoneFormat(context, true, "1380013800"));
        // With the flag false, an 11-digit number starting with 852 passes, while "00" fails with
        // the empty-input hint rather than the format hint.
        assertTrue(AccountValidator.checkPhoneFormat(context, false, "85261234567"));
        assertFalse(AccountValidator.checkPhoneFormat(context, false, "00"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        assertTrue(AccountValidator.checkAccount(context, "a@b.com"));
        // The account check accepts an email address and rejects a phone number.
        assertFalse(AccountValidator.checkAccount(context, "13800138000"));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());

        assertTrue(AccountValidator.checkPasswordFormat(context, "abc123"));
        // Five characters fail on length and the underscore fails on the character set; only the
        // later toast is checked, so both cases share one hint.
        assertFalse(AccountValidator.checkPasswordFormat(context, "abc12"));
        assertFalse(AccountValidator.checkPasswordFormat(context, "abc_123"));
        assertEquals("密码只能是6-18位字母或数字", ShadowToast.getTextOfLatestToast());
        // Two passwords that each pass the format check still fail when they differ.
        assertFalse(AccountValidator.checkPasswordMatch(context, "abc123", "abc124"));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // An empty code fails when the code is marked as required.
        assertFalse(AccountValidator.checkCodeRequired(context, true, ""));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
