/*
 * Lists report reasons in a full-width dialog; tapping one closes it and passes that reason's name
 * to the listener, while cancel just closes. The click handler looks the reason up in the same
 * list given to the adapter, so positions match list indices as long as that list stays unchanged.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.ReportAdapter;
import com.belvira.cn.bean.TagBean;

import java.util.List;

/** The report reasons; picking one closes it and hands on the reason's name. */
public class ReportDialog extends Dialog {

    private MyClickListener myClickListener;

    public ReportDialog(Context context, List<TagBean> reportItemList) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvReport = findViewById(R.id.report_rv);
        rvReport.setLayoutManager(new LinearLayoutManager(context));
        ReportAdapter adapter = new ReportAdapter();
        adapter.setNewData(reportItemList);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Closing before the callback lets the listener start the report or open another
            // screen with this dialog already gone.
            dismiss();
            myClickListener.report(reportItemList.get(position).getName());
        });
        rvReport.setAdapter(adapter);
        findViewById(R.id.report_cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void report(String reportItem);
    }
}
