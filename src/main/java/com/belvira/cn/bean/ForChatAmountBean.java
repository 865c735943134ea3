package com.belvira.cn.bean;

import java.io.Serializable;

/** How many members are in the "for chat" list. */
public class ForChatAmountBean implements Serializable {
    private int amount;

    public int getAmount() {
        return amount;
    }
}
