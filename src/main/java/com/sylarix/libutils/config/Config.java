/*
 * Distinct Message.what values that BaseFragment uses to tag error, code and success messages.
 */
package com.sylarix.libutils.config;

public class Config {

    public static final int MESSAGE_ERROR = 256;
    public static final int MESSAGE_CODE = 257;
    public static final int MESSAGE_OK = 291;


    private Config() {
    }

}
