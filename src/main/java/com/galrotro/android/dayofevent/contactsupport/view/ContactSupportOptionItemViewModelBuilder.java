package com.galrotro.android.dayofevent.contactsupport.view;

/**
 * A builder interface to generate {@link ContactSupportOptionItemViewModel_} instances.
 */
public interface ContactSupportOptionItemViewModelBuilder {
}
