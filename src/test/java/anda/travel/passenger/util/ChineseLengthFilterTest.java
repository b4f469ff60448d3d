/*
 * Checks ChineseLengthFilter as an InputFilter with a budget of 4 units. A Chinese character
 * counts 2 and any other character 1. Units already in dest outside the replaced range
 * dstart..dend are taken off the budget, and filter returns the longest prefix of the new text
 * that still fits.
 */
package anda.travel.passenger.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseLengthFilterTest {

    @Test
    public void aChineseCharacterTakesTwoUnitsOfTheBudgetLeft() {
        ChineseLengthFilter filter = new ChineseLengthFilter(4);
        // "ab中" fills 4 units: nothing more gets in.
        assertEquals("", filter.filter("c", 0, 1, new SpannedString("ab中"), 3, 3).toString());
        // One unit left: a letter fits, a Chinese character does not.
        assertEquals("a", filter.filter("a中", 0, 2, new SpannedString("中a"), 2, 2).toString());
        // 中 needs 2 units where only 1 is left, so nothing gets in.
        assertEquals("", filter.filter("中", 0, 1, new SpannedString("中a"), 2, 2).toString());
        // Two units left: one Chinese character of two.
        assertEquals("中", filter.filter("中文", 0, 2, new SpannedString("中"), 1, 1).toString());
        // Empty dest leaves all 4 units, and "ok" needs 2.
        assertEquals("ok", filter.filter("ok", 0, 2, new SpannedString(""), 0, 0).toString());
        // A selection typed over frees its units: "中" replaced by "xy" in the full "ab中".
        assertEquals("xy", filter.filter("xy", 0, 2, new SpannedString("ab中"), 2, 3).toString());
    }
}
