// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: the case types.
package com.baidu.ar;

public enum ARType {
    TRACK_2D, TRACK_3D, SLAM, IMU, VO, CLOUD_IR, ON_DEVICE_IR, FACE
}
