package elreno.module.media;

import java.util.ArrayList;
import java.util.List;

/** The stream URLs of a radio playlist file, in their order. */
public abstract class PlaylistParser {

    private final List<String> mUrls = new ArrayList<>();

    protected PlaylistParser(final String contents) {
        for (String line : contents.split("\\r?\\n")) {
            final String url = urlOf(line.trim());
            if (url != null && !url.isEmpty()) {
                mUrls.add(url);
            }
        }
    }

    /** The URL a line of the file names, or null. */
    protected abstract String urlOf(String line);

    public List<String> getUrls() {
        return mUrls;
    }
}
