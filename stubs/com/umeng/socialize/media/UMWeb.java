// Stand-in for the Umeng share SDK: a web page card to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
