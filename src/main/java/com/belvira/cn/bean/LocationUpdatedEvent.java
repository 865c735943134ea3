package com.belvira.cn.bean;

/** Posted when my location changed; the nearby list reloads. */
public class LocationUpdatedEvent {
}
