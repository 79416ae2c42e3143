package elreno.domain;

/** A class, named in a resource, that gives a display string (see ResourceUtil). */
public interface DisplayNameProvider {
    String getDisplayName();
}
