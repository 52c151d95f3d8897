/*
 * Identifies an exhibition by floor number and id string, with an optional name and an attached
 * ElementCoorGroup; the two-argument constructor leaves name null.
 */
package com.torrerio.dnavi.entity;

public class ExhibitionId {
    public int floor;
    public String id;
    public String name;
    public ElementCoorGroup group;

    public ExhibitionId(int floor, String name, String id) {
        this.floor = floor;
        this.name = name;
        this.id = id;
    }

    public ExhibitionId(int floor, String id) {
        this.floor = floor;
        this.id = id;
    }

    @Override
    public String toString() {
        // group is not printed.
        return "ExhibitionId{" +
                "floor=" + floor +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
