package com.telrenor.common.wheel;



public class ParseHelper {

}
