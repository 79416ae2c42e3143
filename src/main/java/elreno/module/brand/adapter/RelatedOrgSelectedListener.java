package elreno.module.brand.adapter;

/**
 * Told which position of the flattened related-org list was picked.
 */
public interface RelatedOrgSelectedListener {

    void onRelatedOrgSelected(int position);
}
