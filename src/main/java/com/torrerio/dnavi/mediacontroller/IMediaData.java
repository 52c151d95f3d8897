package com.torrerio.dnavi.mediacontroller;

/**
 * What a media player needs of an item: its title, type, stars and the media addresses.
 */
public interface IMediaData {
    String getTitle();

    String getType();

    String getStars();

    String getMediaUrl();

    String getMp3Url();

    String getThumbnailUrl();
}
