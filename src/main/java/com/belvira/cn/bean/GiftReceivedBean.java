package com.belvira.cn.bean;

import java.io.Serializable;

public class GiftReceivedBean implements Serializable {
}
