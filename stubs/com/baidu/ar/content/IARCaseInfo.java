// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: what the AR content cloud tells of a case.
package com.baidu.ar.content;

public interface IARCaseInfo {
    String getArKey();

    String getArCasePath();

    boolean isRefused();

    boolean isHardwareSatisfied();
}
