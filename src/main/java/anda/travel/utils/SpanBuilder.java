/*
 * Accumulates text in one SpannableStringBuilder and remembers where the latest piece begins. Each
 * style call spans from that mark to the current end. The constructor appends the first piece,
 * append moves the mark, and into hands the result to a TextView. Both factories and both sets of
 * names lead to the same span helper.
 */
package anda.travel.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Builds a styled text piece by piece: each style call applies to the piece appended last.
 * Callers use either shape: of/size/color or with/setTextSize/setForegroundColor.
 */
public class SpanBuilder {

    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Offset where the last appended piece begins. Spans run from here to the end of the text.
     */
    private int start;

    private SpanBuilder(String first) {
        append(first);
    }

    public static SpanBuilder of(String text) {
        return new SpanBuilder(text);
    }

    public static SpanBuilder with(String text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder append(String piece) {
        start = text.length();
        text.append(piece);
        return this;
    }

    public SpanBuilder size(int size, boolean dip) {
        // With dip true, size is read as dp; with dip false, as pixels.
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpanBuilder setTextSize(int sp, Context context) {
        // Converts sp to pixels before making the span. For example, 14 sp at a scaled density of
        // 2 gives 28.
        return span(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics())));
    }

    public SpanBuilder color(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanBuilder setForegroundColor(int color) {
        return color(color);
    }

    public void into(TextView view) {
        view.setText(text);
    }

    private SpanBuilder span(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps the style from spreading onto text appended later, so each
        // piece is styled on its own. Several style calls on one piece stack their spans.
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
