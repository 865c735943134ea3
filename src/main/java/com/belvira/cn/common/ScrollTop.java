package com.belvira.cn.common;

/**
 * 滚回tab最顶部
 */
public interface ScrollTop {
    /**
     * 滚回最顶部
     */
    void scrollTop();
}
