/*
 * Plain stand-in for the class of the same name in the Google Mobile Ads SDK, which no Maven
 * registry serves. No ad service is rebuilt here; a request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
