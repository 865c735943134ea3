/*
 * Shows one ranking list. The first three users appear in podium slots of avatar, name and city,
 * and the remaining users appear in a RecyclerView through RankAdapter. setData fills the podium
 * from the head of the list and then hands what is left to the adapter. Tapping a podium avatar or
 * a list row opens that user's page through UserInfoActivity. initView must run before setData,
 * because setData uses rankAdapter.
 */
package com.belvira.cn.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.adapter.RankAdapter;
import com.belvira.cn.base.BaseFragment;
import com.belvira.cn.bean.RankBean;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.view.EmptyView;

import java.util.List;

public class RankItemFragment extends BaseFragment {

    @BindView(R.id.rank_1_avatar_iv)
    RoundedImageView rank1AvatarIv;
    @BindView(R.id.rank_1_name_tv)
    TextView rank1NameTv;
    @BindView(R.id.rank_1_city_tv)
    TextView rank1CityTv;
    @BindView(R.id.rank_2_avatar_iv)
    RoundedImageView rank2AvatarIv;
    @BindView(R.id.rank_2_name_tv)
    TextView rank2NameTv;
    @BindView(R.id.rank_2_city_tv)
    TextView rank2CityTv;
    @BindView(R.id.rank_3_avatar_iv)
    RoundedImageView rank3AvatarIv;
    @BindView(R.id.rank_3_name_tv)
    TextView rank3NameTv;
    @BindView(R.id.rank_3_city_tv)
    TextView rank3CityTv;
    @BindView(R.id.rank_rv)
    RecyclerView rankRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private RankAdapter rankAdapter;
    /**
     * Holds the user being placed while setData fills the slots. Each slot copies it into its own
     * final local, so that slot's click listener keeps its own user after this field moves on.
     */
    private RankBean.User rankUser;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_item;
    }

    @Override
    protected void initView() {
        rankRv.setLayoutManager(new LinearLayoutManager(mContext));
        rankAdapter = new RankAdapter();
        rankAdapter.bindToRecyclerView(rankRv);

        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which no longer holds the three
                // podium users.
                UserInfoActivity.startUserInfoActivity(mContext, rankAdapter.getData().get(position).getMemberId());
            }
        });
    }

    /**
     * On a null or empty list this only shows emptyView and returns, leaving earlier podium and
     * list content as it was. Otherwise up to three leading users are removed from the caller's
     * list itself. For example, five users put users 0, 1 and 2 on the podium and leave two users
     * for the adapter.
     */
    public void setData(List<RankBean.User> list) {
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // 设置第一名
        rankUser = list.get(0);
        // The element passed is the list's own head, so removing by equality drops index 0 and
        // shifts the next user to the front.
        list.remove(rankUser);
        final RankBean.User firstUser = rankUser;
        GlideUtils.loadAvatar(rankUser.getPhoto(), rank1AvatarIv);
        rank1NameTv.setText(rankUser.getNickname());
        // A null or empty city falls back to the placeholder string.
        rank1CityTv.setText(TextUtils.isEmpty(rankUser.getCity()) ? getString(R.string.str_city_empty) : rankUser.getCity());
        rank1AvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startUserInfoActivity(mContext, firstUser.getMemberId());
            }
        });

        // 设置第二名
        if (!list.isEmpty()) {
            rankUser = list.get(0);
            list.remove(rankUser);
            final RankBean.User secondUser = rankUser;
            GlideUtils.loadAvatar(rankUser.getPhoto(), rank2AvatarIv);
            rank2NameTv.setText(rankUser.getNickname());
            rank2CityTv.setText(TextUtils.isEmpty(rankUser.getCity()) ? getString(R.string.str_city_empty) : rankUser.getCity());
            rank2AvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.startUserInfoActivity(mContext, secondUser.getMemberId());
                }
            });
        }

        // 设置第三名
        if (!list.isEmpty()) {
            rankUser = list.get(0);
            list.remove(rankUser);
            final RankBean.User thirdUser = rankUser;
            GlideUtils.loadAvatar(rankUser.getPhoto(), rank3AvatarIv);
            rank3NameTv.setText(rankUser.getNickname());
            rank3CityTv.setText(TextUtils.isEmpty(rankUser.getCity()) ? getString(R.string.str_city_empty) : rankUser.getCity());
            rank3AvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.startUserInfoActivity(mContext, thirdUser.getMemberId());
                }
            });
        }
        // The adapter gets the same list instance, now holding rank four onward. It may be empty
        // when there were three users or fewer.
        rankAdapter.setNewData(list);
        // Hidden whenever at least one user arrived, even if the list passed to the adapter is now
        // empty.
        emptyView.setVisibility(View.GONE);
    }
}
