/*
 * The minimum identity of an element: its id string and its category.
 */
package com.torrerio.dnavi.entity;

public interface IElementId {
    String getId();
    ElementType getElementType();
}
