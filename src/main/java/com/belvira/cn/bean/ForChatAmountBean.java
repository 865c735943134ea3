package com.belvira.cn.bean;

import java.io.Serializable;

public class ForChatAmountBean implements Serializable {
}
