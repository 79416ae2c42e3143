/*
 * Base activity for detail screens that show a communication through a fragment already placed in
 * the layout. Once the data exists, createScreen finds that fragment by the subclass's id and
 * hands it the data.
 */
package elreno.module.dimension.view;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;

public abstract class BaseCommunicationDetailActivity<T extends InfoCommRowDescriptor> extends
											                                               CommunicationExpandedActivity<T> {

	private BaseCommunicationDetailFragment mDetailFragment;

    @Override
    public String getGAScreenName() {
        return getString(R.string.ga_screen_communication);
    }

    @Override
    protected void createScreen() {
		if (mData != null) {
            mDetailFragment = (BaseCommunicationDetailFragment)getSupportFragmentManager()
                    .findFragmentById(getFragmentId());
			mDetailFragment.setCommunication(mData);
		}
	}
	/**
	 * Returns the view id of the BaseCommunicationDetailFragment inside this activity's layout,
	 * which createScreen casts and fills.
	 */
	protected abstract int getFragmentId();
}
