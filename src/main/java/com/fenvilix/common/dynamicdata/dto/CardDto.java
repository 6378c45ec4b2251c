/*
 * Serializable holder for a card's title, advert URI and image URI, read and written through plain
 * getters and setters with no checks, so each field stays null until set.
 */
package com.fenvilix.common.dynamicdata.dto;

import java.io.Serializable;

// CHECKSTYLE:OFF No need for JavaDoc
public class CardDto implements Serializable {

    // == private properties ==
    private String title;

    /**
     * Stored exactly as given; a setter accepts null.
     */
    private String advertUri;

    private String imageUri;

    // == public methods ==
    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getAdvertUri() {
        return this.advertUri;
    }

    public void setAdvertUri(final String advertUri) {
        this.advertUri = advertUri;
    }

    public String getImageUri() {
        return this.imageUri;
    }

    public void setImageUri(final String imageUri) {
        this.imageUri = imageUri;
    }
}
