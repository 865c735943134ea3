/*
 * Shows items as single-choice rows and hands the tapped item back. setData keeps the list and
 * builds one label per item in the same order. A row's position therefore indexes straight into
 * the original objects when the click listener fires.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list to pick one item from (TagBean shows its name, anything else its text). The
 * preselected row is marked; a tap reports the item and closes the dialog.
 */
public class MySelectDialog extends Dialog {

    private TextView tvTitle;
    private ListView lvItems;
    private List<?> items = new ArrayList<>();
    private OnItemSelectCallback callback;

    public interface OnItemSelectCallback {
        void onItemSelect(Object selected);
    }

    public MySelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_select);
        if (getWindow() != null) {
            // A transparent window background lets the layout draw its own frame instead of the
            // default dialog one.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        tvTitle = findViewById(R.id.select_dialog_title_tv);
        lvItems = findViewById(R.id.select_dialog_lv);
        lvItems.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the callback runs, so the callback may open another
                // dialog without this one on top.
                dismiss();
                if (callback != null) {
                    callback.onItemSelect(items.get(position));
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window has no title bar, so the text goes to the layout's own title view, which is
        // made visible here.
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setData(List<?> items, int selectedPos) {
        this.items = items;
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            // A null item shows as the text "null".
            labels.add(item instanceof TagBean ? ((TagBean) item).getName() : String.valueOf(item));
        }
        lvItems.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_single_choice, labels));
        // An out-of-range position such as -1 leaves every row unchecked; otherwise the row is
        // checked and scrolled into view.
        if (selectedPos >= 0 && selectedPos < labels.size()) {
            lvItems.setItemChecked(selectedPos, true);
            lvItems.setSelection(selectedPos);
        }
    }

    public void setCallback(OnItemSelectCallback callback) {
        this.callback = callback;
    }
}
