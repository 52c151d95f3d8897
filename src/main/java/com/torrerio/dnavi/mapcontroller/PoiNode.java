/*
 * Map element carrying an mDistance that starts at -1. isSimple is false for six listed detailed
 * types and true for every other. isCinema tests elementName for the fixed substring.
 */
package com.torrerio.dnavi.mapcontroller;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementType;

public class PoiNode extends ElementCoor {
  public double mDistance = -1;

  public PoiNode() {
    super();
  }

  public PoiNode(ElementCoor e) {
    super(e);
  }

  public boolean isSimple() {
    ElementType type = getElementType();
    switch (type) {
      case exhibits:
      case movieNews:
      case activity:
      case exhibition:
      case route:
      case popularTop:
        return false;
      default:
        break;
    }
    return true;
  }

  public boolean isCinema() {
    return elementName != null && elementName.contains("影院");
  }
}
