package com.cyrorio.corporate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrorio.corporate.utils.Validator;

import org.junit.Test;

/** The contact rules of "Suggest a route": a well-formed email, and a valid phone number. */
public class ValidatorTest {

    @Test
    public void emailRule() {
        assertTrue(Validator.Companion.validateEmail("ops@company.example"));
        assertFalse(Validator.Companion.validateEmail("ops@"));
        assertFalse(Validator.Companion.validateEmail(""));
    }

    /** The form turns a leading 0 into +234 (NG) or +233 (GH) before this check. */
    @Test
    public void phoneRule() {
        assertTrue(Validator.Companion.validatePhone("+2348031234567"));
        assertTrue(Validator.Companion.validatePhone("+233241234567"));
        assertFalse(Validator.Companion.validatePhone("+23480312"));
        assertFalse(Validator.Companion.validatePhone("+2331234"));
    }
}
