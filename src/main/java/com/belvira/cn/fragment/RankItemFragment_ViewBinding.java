/*
 * Butter Knife binding for RankItemFragment. The constructor finds the avatar, name and city views
 * of the three podium slots, the ranking RecyclerView and the empty view in the inflated layout,
 * and assigns them to the fragment's fields. unbind sets every one of those fields back to null.
 * Each lookup is required, so a layout lacking any of these ids fails while binding rather than
 * later inside setData or initView.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.view.EmptyView;

public class RankItemFragment_ViewBinding implements Unbinder {
  private RankItemFragment target;

  public RankItemFragment_ViewBinding(RankItemFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a failed lookup can report which field had no
    // matching view.
    target.rank1AvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_1_avatar_iv, "field 'rank1AvatarIv'", RoundedImageView.class);
    target.rank1NameTv = Utils.findRequiredViewAsType(source, R.id.rank_1_name_tv, "field 'rank1NameTv'", TextView.class);
    target.rank1CityTv = Utils.findRequiredViewAsType(source, R.id.rank_1_city_tv, "field 'rank1CityTv'", TextView.class);
    target.rank2AvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_2_avatar_iv, "field 'rank2AvatarIv'", RoundedImageView.class);
    target.rank2NameTv = Utils.findRequiredViewAsType(source, R.id.rank_2_name_tv, "field 'rank2NameTv'", TextView.class);
    target.rank2CityTv = Utils.findRequiredViewAsType(source, R.id.rank_2_city_tv, "field 'rank2CityTv'", TextView.class);
    target.rank3AvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_3_avatar_iv, "field 'rank3AvatarIv'", RoundedImageView.class);
    target.rank3NameTv = Utils.findRequiredViewAsType(source, R.id.rank_3_name_tv, "field 'rank3NameTv'", TextView.class);
    target.rank3CityTv = Utils.findRequiredViewAsType(source, R.id.rank_3_city_tv, "field 'rank3CityTv'", TextView.class);
    target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'rankRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    RankItemFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the fragment after
    // this call.
    this.target = null;

    // After this point the fragment holds no views, and a later setData would read null fields.
    target.rank1AvatarIv = null;
    target.rank1NameTv = null;
    target.rank1CityTv = null;
    target.rank2AvatarIv = null;
    target.rank2NameTv = null;
    target.rank2CityTv = null;
    target.rank3AvatarIv = null;
    target.rank3NameTv = null;
    target.rank3CityTv = null;
    target.rankRv = null;
    target.emptyView = null;
  }
}
