package com.telrenor.me.bean;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them):
 * the area lists, read as the common SelectAreaBean (dataList, hotAreaCodeList and their items).
 */
public class SelectAreaBean extends com.telrenor.common.beans.SelectAreaBean {
}
