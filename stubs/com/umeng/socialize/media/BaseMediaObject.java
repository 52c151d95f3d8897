// Stand-in for the Umeng share SDK: common base of the shared media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
}
