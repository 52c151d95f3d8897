/*
 * Unchecked exception that only carries a message string to RuntimeException.
 */
package com.sylarix.libutils.exception;

public class UIRefreshException extends RuntimeException{

    public UIRefreshException(String msg){
        super(msg);
    }
}
