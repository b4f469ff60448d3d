/*
 * Remark dialog. Tag checkboxes are built in rows of three from allTags, and those named in the
 * passed list start ticked. A text field takes a free remark. On save, the dialog closes and
 * passes the trimmed text and the names of the ticked boxes to the listener.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A message for the driver: quick tags to tick and a free text. Save hands both to the listener.
 */
public class RemarkDialog extends ButtonDialog {

    private static final int TAGS_PER_ROW = 3;

    public interface OnRemarkListener {
        /**
         * @param tags the names of the ticked tags
         */
        void onRemark(String remark, ArrayList<String> tags);
    }

    private final ArrayList<CheckBox> tagViews = new ArrayList<>();

    /**
     * @param tags the tag names ticked so far, ticked again when the dialog opens
     */
    public RemarkDialog(Context context, ArrayList<TagEntity> allTags, ArrayList<String> tags,
                        OnRemarkListener listener) {
        super(context, R.layout.dialog_remark);
        addTags(context, allTags, tags);
        EditText remarkView = (EditText) findView(R.id.et_remark);
        setConfirmListener(dialog -> {
            dialog.dismiss();
            // Surrounding whitespace is trimmed, so a remark of only spaces arrives as an empty
            // string.
            listener.onRemark(remarkView.getText().toString().trim(), checkedTags());
        });
    }

    private void addTags(Context context, ArrayList<TagEntity> allTags, ArrayList<String> checked) {
        LinearLayout container = (LinearLayout) findView(R.id.ll_remark_tags);
        // Null allTags adds no boxes, so the callback then always gets an empty tag list.
        if (allTags == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout row = null;
        for (int i = 0; i < allTags.size(); i++) {
            // A new row starts every third tag. For example, seven tags give rows starting at 0, 3
            // and 6, holding 3, 3 and 1 boxes.
            if (i % TAGS_PER_ROW == 0) {
                row = (LinearLayout) inflater.inflate(R.layout.item_remark_tag_row, container, false);
                container.addView(row);
            }
            String name = allTags.get(i).getTagName();
            CheckBox tagView = (CheckBox) inflater.inflate(R.layout.item_remark_tag, row, false);
            tagView.setText(name);
            // Tags are matched by name. A null list ticks nothing, and a name that is not in
            // allTags is dropped.
            tagView.setChecked(checked != null && checked.contains(name));
            row.addView(tagView);
            tagViews.add(tagView);
        }
    }

    /**
     * Returns the names in display order, read back from the boxes' texts.
     */
    private ArrayList<String> checkedTags() {
        ArrayList<String> tags = new ArrayList<>();
        for (CheckBox tagView : tagViews) {
            if (tagView.isChecked()) {
                tags.add(tagView.getText().toString());
            }
        }
        return tags;
    }
}
