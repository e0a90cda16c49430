// Stand-in for vivo's ad SDK: which ad to load and how; the placeholder ad needs none of it.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
