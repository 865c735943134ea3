package com.belvira.cn.bean;

import java.io.Serializable;

public class GradeInfoBean implements Serializable {
}
