package com.torrerio.ar;

/**
 * Something shown in the AR world: a textured square (TextureMesh) at a position, turned by an
 * angle (degrees about x, y, z), with its image URI, its distance from the user, and where its
 * centre and corners fell on the screen in the last frame.
 */
class ArObject {
    private final long id;
    private String name;
    private String imageUri;
    private final Point3D position = new Point3D();
    private final Point3D angle = new Point3D();
    private final TextureMesh texture = new TextureMesh();
    private ArRenderable openGLObject = ArObjectDrawer.getInstance();
    private boolean visible = true;
    private boolean show;
    private boolean facingToCamera = true;
    private double distanceFromUser;
    private final Point3D screenPositionCenter = new Point3D();
    private final Point3D screenPositionTopLeft = new Point3D();
    private final Point3D screenPositionTopRight = new Point3D();
    private final Point3D screenPositionBottomLeft = new Point3D();
    private final Point3D screenPositionBottomRight = new Point3D();

    public ArObject(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public Point3D getPosition() {
        return position;
    }

    public Point3D getAngle() {
        return angle;
    }

    public TextureMesh getTexture() {
        return texture;
    }

    public void setTexture(GLTexture glTexture) {
        texture.setTexture(glTexture);
    }

    public ArRenderable getOpenGLObject() {
        return openGLObject;
    }

    public void setOpenGLObject(ArRenderable openGLObject) {
        this.openGLObject = openGLObject;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShow() {
        return show;
    }

    public void setIsShow(boolean show) {
        this.show = show;
    }

    public boolean isFacingToCamera() {
        return facingToCamera;
    }

    public void setFacingToCamera(boolean facingToCamera) {
        this.facingToCamera = facingToCamera;
    }

    public double getDistanceFromUser() {
        return distanceFromUser;
    }

    public void setDistanceFromUser(double distanceFromUser) {
        this.distanceFromUser = distanceFromUser;
    }

    public Point3D getScreenPositionCenter() {
        return screenPositionCenter;
    }

    public Point3D getScreenPositionTopLeft() {
        return screenPositionTopLeft;
    }

    public Point3D getScreenPositionTopRight() {
        return screenPositionTopRight;
    }

    public Point3D getScreenPositionBottomLeft() {
        return screenPositionBottomLeft;
    }

    public Point3D getScreenPositionBottomRight() {
        return screenPositionBottomRight;
    }

    public Point3D getTopLeft() {
        return corner(-1, 1);
    }

    public Point3D getTopRight() {
        return corner(1, 1);
    }

    public Point3D getBottomLeft() {
        return corner(-1, -1);
    }

    public Point3D getBottomRight() {
        return corner(1, -1);
    }

    /**
     * A corner of the mesh's square (x and z of -1 or 1) in world coordinates: turned about z by
     * the angle, then moved to the position.
     */
    private Point3D corner(float x, float z) {
        double a = Math.toRadians(angle.z);
        float cos = (float) Math.cos(a);
        float sin = (float) Math.sin(a);
        return new Point3D(position.x + x * cos, position.y + x * sin, position.z + z);
    }
}
