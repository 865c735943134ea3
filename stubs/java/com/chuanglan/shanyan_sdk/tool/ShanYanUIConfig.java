/*
 * Stand-in for the Shanyan one-key login SDK, which no registry serves: the look of the
 * authorization page, handed to OneKeyLoginManager.setAuthThemeConfig. Only the navigation bar
 * title is configurable here; the stand-in shows no page, so it is just kept.
 */
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    private final String authNavText;

    private ShanYanUIConfig(Builder builder) {
        authNavText = builder.authNavText;
    }

    public static class Builder {

        private String authNavText;

        /** Title of the authorization page's navigation bar. */
        public Builder setAuthNavText(String text) {
            authNavText = text;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
