// Stand-in for the ShareTrace SDK (install referral): answers as an install that came from no
// shared link, so the listener hears an error and no parameters.
package cn.net.shoot.sharetracesdk;

public class ShareTrace {

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener != null) {
            listener.onError(-1, "no install trace");
        }
    }
}
