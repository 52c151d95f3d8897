// Stand-in for the ShareTrace SDK: the parameters a shared link carried ("k1=v1&k2=v2").
package cn.net.shoot.sharetracesdk;

public class AppData {

    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    @Override
    public String toString() {
        return paramsData == null ? "" : paramsData;
    }
}
