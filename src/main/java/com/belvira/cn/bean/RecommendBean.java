package com.belvira.cn.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable {
}
