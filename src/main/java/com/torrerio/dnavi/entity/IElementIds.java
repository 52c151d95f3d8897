/*
 * Read-only indexed sequence of element identities, giving a size and access by position.
 */
package com.torrerio.dnavi.entity;

public interface IElementIds {
    int size();

    IElementId get(int subscript);
}
