package elreno.view;

/**
 * A page that names its own tab.
 */
public interface TabNameProvider {
    String getTabName();
}
