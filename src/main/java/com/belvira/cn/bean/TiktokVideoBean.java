package com.belvira.cn.bean;

import java.io.Serializable;

public class TiktokVideoBean implements Serializable {
}
