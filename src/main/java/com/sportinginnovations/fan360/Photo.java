/*
 * A photo URL and caption, with the JSON-based deep copy and parcelling of CloneableObject.
 */
package com.sportinginnovations.fan360;

import com.sportinginnovations.elreno.fan360.domain.CloneableObject;

public class Photo extends CloneableObject {

    public String url;
    public String caption;

    public static final Creator<Photo> CREATOR = creator(Photo.class);
}
