package com.belvira.cn.bean;

/** IM type 21: the for-chat total changed. */
public class ForChatAmountChangedEvent {
}
