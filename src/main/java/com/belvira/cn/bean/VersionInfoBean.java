package com.belvira.cn.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {
}
