package anda.travel.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts each character in U+4E00 to U+9FA5 as 2 and every other char as 1 against maxLength, so
 * "ab中" counts as 4.
 */
public class ChineseLengthFilter implements InputFilter {
    private String CHINESE_PATTERN = "[\\u4e00-\\u9fa5]";
    private int maxLength;

    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The range dstart..dend is replaced by the input, so it is not counted.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int mNowLength = kept.length();
        // Adds 1 per match, because the pattern has no groups and the inner loop runs once.
        mNowLength += countLength(kept);

        int inputLength = (source.toString()).length();
        inputLength += countLength(source.toString());
        if ((mNowLength + inputLength) > maxLength) {
            // 超过最大字符数
            String s = "";
            // a is the budget left. Characters of source are copied from index 0 while it stays
            // positive: with a budget of 2, "abc" becomes "ab".
            int a = maxLength - mNowLength;
            int j = 0;
            while (a > 0) {
                String key = source.charAt(j) + "";
                if (isChinese(key)) {
                    if (a >= 2) {
                        s += source.charAt(j) + "";
                    }
                    a = a - 2;
                } else {
                    s += source.charAt(j) + "";
                    a = a - 1;
                }
                j++;
            }
            return s;
        }

        return source;
    }

    private int countLength(String string) {
        Matcher matcher = Pattern.compile(CHINESE_PATTERN).matcher(string);
        int a = 0;
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                a++;
            }
        }
        return a;
    }

    private boolean isChinese(String s) {
        return Pattern.matches(CHINESE_PATTERN, s);
    }
}
