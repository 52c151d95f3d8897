/*
 * Serializable pair of one route picture and its name, both strings.
 */
package com.torrerio.dnavi.entity;

import java.io.Serializable;

public class RouteLineImage implements Serializable{
    public String routePicture;

    public String routePictureName;

    public RouteLineImage() {

    }
}
