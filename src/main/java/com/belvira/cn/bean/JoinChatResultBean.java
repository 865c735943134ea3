package com.belvira.cn.bean;

import java.io.Serializable;

public class JoinChatResultBean implements Serializable {
}
