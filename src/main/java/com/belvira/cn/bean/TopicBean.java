package com.belvira.cn.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {
}
