/*
 * Fills GradeIntroduceActivity's grid field from its layout and clears it on unbind.
 */
package com.belvira.cn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class GradeIntroduceActivity_ViewBinding implements Unbinder {
  private GradeIntroduceActivity target;

  @UiThread
  public GradeIntroduceActivity_ViewBinding(GradeIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeIntroduceActivity_ViewBinding(GradeIntroduceActivity target, View source) {
    this.target = target;

    // Throws if grade_rv is missing or is not a RecyclerView.
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'rvGrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeIntroduceActivity target = this.target;
    // A second unbind call throws, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrade = null;
  }
}
