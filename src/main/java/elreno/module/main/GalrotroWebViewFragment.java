package elreno.module.main;

/**
 * The GALROTRO_WEBVIEW tab: the GalroTro web page its tab config names (URL, request header, user
 * agent), shown as {@link FullWebViewFragment} shows a page.
 */
public class GalrotroWebViewFragment extends FullWebViewFragment {
}
