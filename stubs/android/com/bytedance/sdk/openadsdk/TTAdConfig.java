// Stand-in for the CSJ/Pangle SDK configuration, written from the app's callers (App, OnlineReadActivity).
// The settings have no effect on the stand-in.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    TTAdConfig() {
    }

    public static class Builder {
        /**
         * Every setter here drops its value, and build returns an empty config. The real builder
         * keeps appId and the other settings.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String name) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public Builder themeStatus(int status) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
