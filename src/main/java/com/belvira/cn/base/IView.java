/*
 * The two calls a presenter can make on its screen: show and hide a loading indicator.
 */
package com.belvira.cn.base;

public interface IView {
    void showLoading();

    void hideLoading();
}
