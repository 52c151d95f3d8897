// Stand-in for the Huawei SIS (speech interaction service) SDK (not served): its checked exception.
package com.huawei.sis.exception;

public class SisException extends Exception {

    public SisException(String message) {
        super(message);
    }

    public SisException(String message, Throwable cause) {
        super(message, cause);
    }
}
