/*
 * Push message record whose pushMessage text is what the marquee view shows; id, pic and type are
 * plain data.
 */
package com.torrerio.dnavi.entity;

import com.sunfusheng.marqueeview.IMarqueeItem;

public class PushMessage implements IMarqueeItem{
    public String id;
    public String pic;
    public String pushMessage;
    public int type;

    @Override
    public CharSequence marqueeMessage() {
        return pushMessage;
    }
}
