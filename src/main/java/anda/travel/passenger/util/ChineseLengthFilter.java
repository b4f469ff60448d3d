package anda.travel.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        int keptLength = kept.length();
        // countLength adds one extra unit for each Chinese character, so kept.length() plus its
        // result gives the weighted length. For example, "ab中" weighs 3 + 1 = 4.
        keptLength += countLength(kept);

        int inputLength = (source.toString()).length();
        inputLength += countLength(source.toString());
        if ((keptLength + inputLength) > maxLength) {
            // 超过最大字符数
            String s = "";
            // remaining is the budget left. Characters of source are copied from index 0 while it
            // stays positive: with a budget of 2, "abc" becomes "ab".
            int remaining = maxLength - keptLength;
            int j = 0;
            while (remaining > 0) {
                String character = source.charAt(j) + "";
                // A Chinese character needs two units. With only one unit left it is dropped and
                // remaining drops to -1, which ends the loop. For example, a budget of 3 and the
                // input "中文" give "中".
                if (isChinese(character)) {
                    if (remaining >= 2) {
                        s += source.charAt(j) + "";
                    }
                    remaining = remaining - 2;
                } else {
                    s += source.charAt(j) + "";
                    remaining = remaining - 1;
                }
                j++;
            }
            return s;
        }

        return source;
    }

    private int countLength(String string) {
        // groupCount() is 0 for this pattern, so the inner loop adds exactly one for each match.
        Matcher matcher = Pattern.compile(CHINESE_PATTERN).matcher(string);
        int count = 0;
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    private boolean isChinese(String s) {
        return Pattern.matches(CHINESE_PATTERN, s);
    }
}
