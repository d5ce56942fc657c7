/*
 * Pairs an image title with its URL; hotel and room entities collect these URLs, in list order,
 * into the picture lists they return.
 */
package com.zenvevan.homsom.business.data.entity.intlHotel;

public class IntlHotelImageEntity {
    private String ImageTitle;
    private String ImageURL;

    public String getImageTitle() {
        return ImageTitle;
    }

    public void setImageTitle(String imageTitle) {
        ImageTitle = imageTitle;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
