/*
 * A wheel picker dialog. setOptions fills the wheel from a copied list, and the confirm button
 * reports the chosen index and text. The wheel's value is used directly as the index into the
 * copied list, because its range always starts at 0.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one text of a list on a wheel. Confirm hands the position and the text to the listener.
 */
public class ListPickerDialog extends ButtonDialog {

    public interface OnPickListener {
        void onPick(int position, String text);
    }

    private final NumberPicker picker;
    private final List<String> options = new ArrayList<>();

    public ListPickerDialog(Context context, String title, OnPickListener listener) {
        super(context, R.layout.dialog_list_picker);
        ((TextView) findView(R.id.dialog_title)).setText(title);
        picker = (NumberPicker) findView(R.id.np_list_picker);
        // Keeps the wheel's inner text field from taking focus, so the keyboard does not open and
        // the values cannot be typed over.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        setConfirmListener(dialog -> {
            dialog.dismiss();
            // With no options the dialog just closes and the listener is not called.
            if (!options.isEmpty()) {
                int position = picker.getValue();
                listener.onPick(position, options.get(position));
            }
        });
    }

    /**
     * @param selected the position shown first; out of range shows the first option
     */
    public ListPickerDialog setOptions(List<String> list, int selected) {
        options.clear();
        options.addAll(list);
        // The displayed values must be cleared before the range shrinks below their count.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For three options the range is 0..2. An empty list gives 0..0 and shows no texts.
        picker.setMaxValue(Math.max(options.size() - 1, 0));
        if (!options.isEmpty()) {
            picker.setDisplayedValues(options.toArray(new String[0]));
        }
        // For example, selected 5 with three options shows position 0.
        picker.setValue(selected >= 0 && selected < options.size() ? selected : 0);
        return this;
    }
}
