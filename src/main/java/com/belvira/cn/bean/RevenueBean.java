/*
 * Holds no fields or behaviour; only its Serializable type is present.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

public class RevenueBean implements Serializable {
}
