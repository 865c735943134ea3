package com.belvira.cn.bean;

import java.io.Serializable;

public class RecordBean implements Serializable {
}
