/*
 * Picks stream URLs from a .pls playlist: lines like FileN=url, in any letter case, give the
 * trimmed text after the first '='.
 */
package elreno.module.media;

/** A .pls playlist: "FileN=url" lines. */
public class PLSPlaylistParser extends PlaylistParser {

    public PLSPlaylistParser(final String contents) {
        super(contents);
    }

    @Override
    protected String urlOf(final String line) {
        return line.matches("(?i)file\\d+=.*") ? line.substring(line.indexOf('=') + 1).trim() : null;
    }
}
