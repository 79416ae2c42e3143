package elreno.module.media.domain;

import com.sportinginnovations.fan360.BaseContent;
import com.sportinginnovations.fan360.GalleryContent;
import com.sportinginnovations.fan360.VideoContent;

/**
 * One item of a media feed: a story, a photo gallery or a video, with its content under the field
 * of its type.
 */
public class ContentObject {

    public enum ContentType {
        STORY, GALLERY, VIDEO
    }

    public ContentType contentType;
    public BaseContent story;
    public GalleryContent gallery;
    public VideoContent video;

    /** The item of a content, its type told by the content's class; null for no content. */
    public static ContentObject createContentObject(BaseContent content) {
        if (content == null) {
            return null;
        }
        ContentObject contentObject = new ContentObject();
        if (content instanceof GalleryContent) {
            contentObject.contentType = ContentType.GALLERY;
            contentObject.gallery = (GalleryContent) content;
        } else if (content instanceof VideoContent) {
            contentObject.contentType = ContentType.VIDEO;
            contentObject.video = (VideoContent) content;
        } else {
            contentObject.contentType = ContentType.STORY;
            contentObject.story = content;
        }
        return contentObject;
    }

    public ContentType getContentType() {
        return contentType;
    }

    /** The content of the item's type; null when the type is unknown. */
    public BaseContent getContent() {
        if (contentType == null) {
            return null;
        }
        switch (contentType) {
            case GALLERY:
                return gallery;
            case VIDEO:
                return video;
            default:
                return story;
        }
    }

    public String getName() {
        BaseContent content = getContent();
        return content == null ? null : content.name;
    }
}
