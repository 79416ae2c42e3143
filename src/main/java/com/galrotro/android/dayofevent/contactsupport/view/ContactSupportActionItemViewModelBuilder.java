package com.galrotro.android.dayofevent.contactsupport.view;

/**
 * A builder interface to generate {@link ContactSupportActionItemViewModel_} instances.
 */
public interface ContactSupportActionItemViewModelBuilder {
}
