/*
 * Content made of photos, each with a URL and caption.
 */
package com.sportinginnovations.fan360;

import java.util.List;

public class GalleryContent extends BaseContent {

    public List<Photo> photos;
}
