package com.belvira.cn.activity;

/**
 * 真人认证结果页
 */
public class RealPictureAuthResultActivity {
}
