/*
 * An empty Serializable type: instances carry no fields or data.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

public class SmsVerfiyCodeBean implements Serializable {
}
