package com.telrenor.common.weakup;



public class WakeUpResult {

}
