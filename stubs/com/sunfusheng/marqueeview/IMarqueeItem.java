// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served): an item that gives the text
// a MarqueeView shows for it.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
