package com.telrenor.common.beans;

public class SelectHomeReportBean {

}
