package com.belvira.cn.bean;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable {
}
