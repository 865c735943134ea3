package com.belvira.cn.bean;

/** IM type 8: my coins ran out (余额不足). */
public class CoinLackEvent {
}
