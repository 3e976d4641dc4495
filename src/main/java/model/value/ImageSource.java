/*
 * Names the two places an image can come from: the camera or the gallery.
 */
package model.value;

public enum ImageSource {
    CAMERA,
    GALLERY
}
