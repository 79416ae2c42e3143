package elreno.module.media;

/** An .m3u playlist: every line that is not empty and not a "#" comment is a URL. */
public class M3UPlaylistParser extends PlaylistParser {

    public M3UPlaylistParser(final String contents) {
        super(contents);
    }

    @Override
    protected String urlOf(final String line) {
        return line.startsWith("#") ? null : line;
    }
}
