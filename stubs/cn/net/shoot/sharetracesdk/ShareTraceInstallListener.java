// Stand-in for the ShareTrace SDK: install referral callback.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {

    void onInstall(AppData appData);

    void onError(int code, String msg);
}
