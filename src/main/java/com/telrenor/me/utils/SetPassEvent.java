package com.telrenor.me.utils;

/**
 * EventBus event posted when a password was set ("setPassWord") or found again ("forgetPassWord").
 * For a found password, the number it was verified with and its type (1 phone, 2 e-mail) ride
 * along, so the login screen can fill that number in.
 */
public class SetPassEvent {

    private String message;
    private String number;
    private int numberType;

    public SetPassEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getNumberType() {
        return numberType;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }
}
