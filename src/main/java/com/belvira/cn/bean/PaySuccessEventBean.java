package com.belvira.cn.bean;

/** Posted when a payment went through; the wallet adds the chosen package's coins. */
public class PaySuccessEventBean {
}
