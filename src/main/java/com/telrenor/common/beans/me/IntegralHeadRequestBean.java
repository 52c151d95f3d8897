package com.telrenor.common.beans.me;

public class IntegralHeadRequestBean {

}
