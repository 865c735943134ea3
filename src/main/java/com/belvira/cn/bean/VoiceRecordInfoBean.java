package com.belvira.cn.bean;

import java.io.Serializable;

public class VoiceRecordInfoBean implements Serializable {
}
