package com.belvira.cn.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
}
