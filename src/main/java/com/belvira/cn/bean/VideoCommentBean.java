package com.belvira.cn.bean;

import java.io.Serializable;

public class VideoCommentBean implements Serializable {
}
