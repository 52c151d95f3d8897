/*
 * Describes one element on a check-in line; it keeps the type and user status as raw strings and
 * turns them into enums when asked.
 */
package com.torrerio.dnavi.entity;

public class PunchLineInfo implements IElementId {
    public String elementId;
    public String elementName;
    public String lastId;
    public String elementUserStatus;
    public String elementType;
    public String elementRemarks;

    @Override
    public String getId() {
        return elementId;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.parseValue(elementType);
    }

    public PunchStatus getPunchStatus() {
        // Null or unknown status strings count as undo, so a record with no parsed status reads as
        // not yet done.
        return PunchStatus.parseValue(elementUserStatus);
    }

    @Override
    public String toString() {
        // elementName is not printed.
        return "PunchLineInfo{" +
                "elementId='" + elementId + '\'' +
                ", lastId='" + lastId + '\'' +
                ", elementUserStatus='" + elementUserStatus + '\'' +
                ", elementType='" + elementType + '\'' +
                ", elementRemarks='" + elementRemarks + '\'' +
                '}';
    }
}
