package com.belvira.cn.common;

/**
 * 所有通用常量都写在这里
 */
public class Config {
    /** 监听是否双击了tab,实现返回最顶部 */
    public static final long SCROLL_TOP_DOUBLE_CLICK_DELAY = 500;
}
