/*
 * Pins the formatting helpers: phone checks and masking, money formatting and rounding, day
 * wording relative to the current day, and SpanBuilder's per-piece styling.
 */
package anda.travel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import anda.travel.utils.validate.PhoneNumberChecker;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    @Test
    public void phoneNumbers() {
        assertTrue(PhoneNumberChecker.isValidPhone("13800001111"));
        // Same length as the valid number, but a leading 12 is refused while 13 passes.
        assertFalse(PhoneNumberChecker.isValidPhone("12800001111"));
        assertFalse(PhoneNumberChecker.isValidPhone(null));
        // Keeps the first three and the last four digits and masks the middle four.
        assertEquals("138****1111", StringUtils.maskMobile("13800001111"));
    }

    @Test
    public void money() {
        // A whole amount drops its decimals.
        assertEquals("45", MoneyUtils.formatMoney(45.0));
        // 0.125 is exact in binary, so 0.13 shows the half rounds up rather than to even.
        assertEquals("0.13", MoneyUtils.formatMoney(Double.valueOf(0.125), true));
        // Delta 0: the rounded value must be exactly 10.46.
        assertEquals(10.46, StringUtils.roundAmount(10.455), 0);
    }

    @Test
    public void dates() {
        Calendar day = Calendar.getInstance();
        // Calendar months count from 0, hence the constant; set() leaves the milliseconds as they
        // were, which the formats below never show.
        day.set(2026, Calendar.MARCH, 8, 9, 5, 0);
        // Hour and minute are zero-padded; formatDay below drops the time.
        assertEquals("3月8日 09:05", DateUtils.formatTime(day.getTimeInMillis()));
        assertEquals("3月8日", DateUtils.formatDay(day.getTimeInMillis()));

        long now = System.currentTimeMillis();
        // Exactly 24 h ahead gives 明天 rather than a month and day.
        assertEquals("明天", DateUtils.formatDay(now + 24 * 3600 * 1000L));
        assertTrue(DateUtils.isToday(DateUtils.format(now, "yyyy-MM-dd HH:mm")));
        assertFalse(DateUtils.isToday("2026-03-08 09:05"));
        // 125 gives 02:05, i.e. 2 min 5 s, so the argument is taken in seconds.
        assertEquals("02:05", DateUtils.formatCountdown(125L));
    }

    @Test
    public void spanBuilderStylesEachPiece() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Each size or color call styles the piece appended last: "45" gets size 25 and the color,
        // "元" only size 13.
        SpanBuilder.of("45").size(25, true).color(0xff333333).append("元").size(13, true).into(view);

        Spanned text = (Spanned) view.getText();
        assertEquals("45元", text.toString());
        AbsoluteSizeSpan[] sizes = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(2, sizes.length);
        assertEquals(25, sizes[0].getSize());
        assertEquals(0, text.getSpanStart(sizes[0]));
        // The first size span covers just "45", from 0 to 2.
        assertEquals(2, text.getSpanEnd(sizes[0]));
        assertEquals(13, sizes[1].getSize());
        assertEquals(2, text.getSpanStart(sizes[1]));
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        // The color ends at 2 as well, so it never reaches "元".
        assertEquals(2, text.getSpanEnd(colors[0]));
    }
}
