/*
 * Stand-in for the OpenInstall install-attribution SDK, which no registry serves: what led to this
 * install, a channel code and the data carried by the shared link (free text, often JSON), both
 * "" when unknown.
 */
package com.fm.openinstall.model;

public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
