/*
 * One node of a province/city tree, holding a display name, a code and an optional list of child
 * nodes; the wheel widget shows whatever getWheelText returns, which is the name.
 */
package com.telrenor.common.wheel;

import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

/**
 * 省市选择的一项：名称、编码和下级列表。滚轮上显示名称。
 */
public class CityEntity implements IWheelEntity {

    private String codeName;
    private String codeValue;
    /**
     * May be null or empty for a node without children, and ParseHelper treats both cases the
     * same.
     */
    private List<CityEntity> childList;

    public CityEntity() {
    }

    public CityEntity(String codeName, String codeValue) {
        this.codeName = codeName;
        this.codeValue = codeValue;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public List<CityEntity> getChildList() {
        return childList;
    }

    public void setChildList(List<CityEntity> childList) {
        this.childList = childList;
    }

    @Override
    public String getWheelText() {
        return codeName;
    }
}
