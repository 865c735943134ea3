package com.belvira.cn.bean;

import java.io.Serializable;

public class BlacklistStatusBean implements Serializable {
}
