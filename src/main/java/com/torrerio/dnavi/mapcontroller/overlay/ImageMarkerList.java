/*
 * Keeps one batch of image markers on the map and replaces it on each call to show. clear removes
 * each marker it added through the manager, or creates the list on first use, so show calls it
 * before adding anything. Every marker uses the option from setImageOption.
 */
package com.torrerio.dnavi.mapcontroller.overlay;

import com.fengmap.android.map.marker.FMImageMarker;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.overlay.option.ImageOption;

import java.util.ArrayList;
import java.util.List;

public class ImageMarkerList {
	
	private List<FMImageMarker> mImageMarkers;
	protected ImageOption mImageOption;

    public void setImageOption(ImageOption imageOption) {
        this.mImageOption = imageOption;
    }

    public void clear(FMMarkerManager manager) {
		if (mImageMarkers == null) {
			mImageMarkers = new ArrayList<FMImageMarker>();
		} else {
			for (FMImageMarker fmImageMarker : mImageMarkers) {
				manager.removeMarker(fmImageMarker);
			}
			mImageMarkers.clear();
        }
	}
	
	public void show(FMMarkerManager manager, List<PathNode> coords) {
		clear(manager);
		// Null or empty coords leave the map with no markers from this list.
		int size = coords != null ? coords.size() : 0;
		if (size == 0) {
			return;
		}
		for (int i = 0; i < size; i++) {
			PathNode coord = coords.get(i);
			FMImageMarker marker = manager.addImageMarker(mImageOption, coord);
			mImageMarkers.add(marker);
		}
	}

}
