package com.belvira.cn.bean;

/** IM type 9: the live room was closed. */
public class RoomClosedEvent {
}
