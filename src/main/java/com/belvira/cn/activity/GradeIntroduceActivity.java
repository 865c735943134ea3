/*
 * Shows grade introduction entries in a five-column grid. initView builds the grid and adapter,
 * and initData asks the presenter for the data once. showGradeIntroduce replaces the adapter's
 * whole list with each result; there is no refresh or paging.
 */
package com.belvira.cn.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.GradeIntroduceAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.GradeIntroduceBean;
import com.belvira.cn.contract.GradeIntroduceContract;
import com.belvira.cn.presenter.GradeIntroducePresenter;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GridItemDecoration;

import java.util.List;

public class GradeIntroduceActivity extends BaseMVPActivity<GradeIntroducePresenter> implements GradeIntroduceContract.View {

  @BindView(R.id.grade_rv)
  RecyclerView rvGrade;

  private GradeIntroduceAdapter adapter;

  @Override
  protected void initView() {
    rvGrade.setLayoutManager(new GridLayoutManager(this, 5));
    // The decoration gets the same column count as the layout manager, and 16 dp converted to
    // pixels for the screen density.
    rvGrade.addItemDecoration(new GridItemDecoration(5, DpPxConversion.dp2px(this, 16), false));
    adapter = new GradeIntroduceAdapter();
    adapter.bindToRecyclerView(rvGrade);
  }

  @Override
  protected void initData() {
    super.initData();
    presenter.getGradeIntroduce();
  }

  @Override
  protected GradeIntroducePresenter createPresenter() {
    return new GradeIntroducePresenter();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_grade_introduce;
  }

  @Override
  public void showGradeIntroduce(List<GradeIntroduceBean> list) {
    // setNewData replaces the current rows rather than appending, so a repeated response does not
    // duplicate entries.
    adapter.setNewData(list);
  }
}
