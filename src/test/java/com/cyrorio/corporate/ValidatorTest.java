package com.cyrorio.corporate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrorio.corporate.utils.Validator;

import org.junit.Test;

public class ValidatorTest {

    /** Suggest a route (and the legacy forms) accept only a well-formed email. */
    @Test
    public void emailRule() {
        assertTrue(Validator.Companion.validateEmail("ops@company.example"));
        assertFalse(Validator.Companion.validateEmail("ops@"));
        assertFalse(Validator.Companion.validateEmail(""));
    }
}
