/*
 * Types a 16-digit card into a bankCard CustomEditText one digit at a time. It checks that the
 * display is grouped in fours, that three more digits give 19 digits once the spaces are removed,
 * and that the last value passed to the button control is true at both lengths.
 */
package com.neusoft.si.facescan.edittext;

import static org.junit.Assert.assertEquals;

import com.neusoft.si.facescan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomEditTextTest {
    /** A complete 16 or 19 digit bank card enables the button. */
    @Test
    public void completeBankCardEnablesTheButton() {
        CustomEditText card = new CustomEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.module_fs_customInputType, "bankCard").build());
        List<Boolean> button = new ArrayList<>();
        // Every button-state callback is recorded; only the latest value is checked.
        card.setEditTextCtrl(button::add);
        for (char digit : "6222020200112233".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        assertEquals("6222 0202 0011 2233", card.getText().toString());
        assertEquals(true, button.get(button.size() - 1));
        card.append("445");
        assertEquals("6222020200112233445", card.getTextWithoutTypeAndUpperCase());
        assertEquals(true, button.get(button.size() - 1));
    }
}
