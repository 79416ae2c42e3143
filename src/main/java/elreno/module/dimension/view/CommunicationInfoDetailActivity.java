package elreno.module.dimension.view;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;

/**
 * Shows a message communication in a CommunicationInfoDetailFragment. When the message is not in
 * the extras, the base class loads it by id.
 */
public class CommunicationInfoDetailActivity extends BaseCommunicationDetailActivity<InfoCommRowDescriptor> {

    @Override
    public int getContentResourceID() {
        return R.layout.communication_info_detail_activity;
    }

    @Override
    protected int getFragmentId() {
        return R.id.communicationInfoDetailFragment;
    }

    @Override
    protected Class<InfoCommRowDescriptor> getDataType() {
        return InfoCommRowDescriptor.class;
    }
}
