// Stand-in for the Appnext SDK: one native ad, as deposited by a test.
package com.appnext.appnextsdk.API;

public class AppnextAd {
    private final String imageUrl;
    private final String title;
    private final String description;
    private final String buttonText;
    private final String storeRating;
    private final String storeDownloads;

    public AppnextAd(String imageUrl, String title, String description, String buttonText,
                     String storeRating, String storeDownloads) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.storeRating = storeRating;
        this.storeDownloads = storeDownloads;
    }

    public String getImageURL() {
        return imageUrl;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getStoreRating() {
        return storeRating;
    }

    public String getStoreDownloads() {
        return storeDownloads;
    }
}
