/*
 * Feeds literal .pls and .m3u texts to their parsers and compares each getUrls result with the
 * expected URLs in file order.
 */
package elreno.module.media;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The radio's playlists: the stream URLs of a .pls or .m3u file, in their order. */
public class PlaylistParserTest {

    @Test
    public void plsKeepsTheFileEntriesOnly() {
        // Only FileN keys count, in any case (file2), across CRLF line ends, with values trimmed;
        // Title and NumberOfEntries are dropped.
        String pls = "[playlist]\r\nNumberOfEntries=2\r\nFile1=http://127.0.0.1/a\r\nTitle1=A\r\nfile2= http://127.0.0.1/b \r\n";
        assertEquals(Arrays.asList("http://127.0.0.1/a", "http://127.0.0.1/b"), new PLSPlaylistParser(pls).getUrls());
    }

    @Test
    public void m3uSkipsCommentsAndBlankLines() {
        String m3u = "#EXTM3U\n#EXTINF:-1,Radio\nhttp://127.0.0.1/live\n\nhttp://127.0.0.1/backup\n";
        assertEquals(Arrays.asList("http://127.0.0.1/live", "http://127.0.0.1/backup"), new M3UPlaylistParser(m3u).getUrls());
    }
}
