// Stand-in for the JVerification SDK: events of the auth page (never sent, as no page opens).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
