package com.belvira.cn.bean;

import java.io.Serializable;

public class VideoCallAgreeBean implements Serializable {
}
