package com.telrenor.me.bean;

/**
 * The back-end's answer to a login, read the same way as LoginResponseBean (token, user, volunteer).
 */
public class RegisterSmsResponse extends LoginResponseBean {
}
