// Stand-in for Facebook Audience Network's AdError: the message of a failed load.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    // The stand-in's answer to a load: none when the placement id is well formed (the ad fills), else the error.
    static AdError forPlacement(String placementId) {
        return String.valueOf(placementId).matches("\\d+_\\d+") ? null : new AdError("Invalid placement id: " + placementId);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
