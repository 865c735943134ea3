package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;

/** Opens my relations: the fans list or the list of members I follow. */
public class RelationshipActivity {

    public static void checkFans(Context context) {
        context.startActivity(new Intent(context, FansListActivity.class));
    }

    public static void checkAttention(Context context) {
        context.startActivity(new Intent(context, WatchListActivity.class));
    }
}
