/*
 * Lists where a photo can come from, each source carrying a numeric id, the Android permission
 * needed to use it, and the title and icon resources the source popups show. Declaration order
 * sets the popups' row order, so GALLERY appears above CAMERA.
 */
package app.photos;

import android.Manifest;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.res.DrawableResources;
import app.res.ResourceIds2;

import app.issue.model.PickerRequest;

/**
 * Enum to model the photo source types.
 */
public enum PhotoSource implements PickerRequest{
    GALLERY(2, Manifest.permission.READ_EXTERNAL_STORAGE, ResourceIds2.photo_source_gallery, DrawableResources.ic_gallery),
    CAMERA(1, Manifest.permission.CAMERA, ResourceIds2.photo_source_camera, DrawableResources.ic_camera);

    private int id;
    private String permission;

    @DrawableRes private int iconRes;
    @StringRes private int titleRes;

    /**
     * Parameters take the title before the icon.
     */
    PhotoSource(int id, String permission, @StringRes int titleRes, @DrawableRes int iconRes) {
        this.id = id;
        this.permission = permission;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    /**
     * @return The permission string required to access this photo source
     */
    public String getPermission() {
        return permission;
    }

    public int getId() {
        return id;
    }
}
