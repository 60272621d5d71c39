/*
 * Checks that the annotation-driven validator reads an activity's @Validform EditText fields,
 * shows a failing field's nullmsg or errormsg as a toast and stops, and calls the pass callback
 * only once every field passes.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    /** A form as the resume screens write it: package-private annotated fields. */
    public static class FormActivity extends Activity {
        @Validform(nullmsg = "请输入姓名")
        EditText name;
        /**
         * This field has both an empty-text message and a pattern message for datatype m.
         */
        @Validform(nullmsg = "请输入手机号", datatype = "m", errormsg = "手机号格式不正确")
        EditText phone;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            name = new EditText(this);
            phone = new EditText(this);
        }
    }

    /**
     * JUnit makes a new instance for each test, so form, passed and validator start fresh and
     * passed begins false.
     */
    private FormActivity form;
    private boolean passed;
    private Validator validator;

    @Before
    public void setUp() {
        // create() alone is enough because onCreate builds both fields.
        form = Robolectric.buildActivity(FormActivity.class).create().get();
        validator = new Validator.Builder().ValidatorPass(new ValidatePass() {
            @Override
            public void call() {
                passed = true;
            }
        }).build();
    }

    @Test
    public void emptyRequiredFieldShowsItsTipAndStops() {
        // The phone is valid, so the only failure is the empty name.
        form.phone.setText("13812345678");
        validator.Valid(form);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(passed);
    }

    @Test
    public void badPatternShowsErrorAndGoodInputPasses() {
        form.name.setText("Li");
        // Ten digits starting with 2 fail the phone pattern, so the errormsg is shown instead of
        // the nullmsg.
        form.phone.setText("2381234567");
        validator.Valid(form);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(passed);

        form.phone.setText("13812345678");
        // The same validator is reused after a failure; with both fields valid it calls the pass
        // callback.
        validator.Valid(form);
        assertTrue(passed);
    }
}
