/*
 * Info-message variant of the detail fragment. After the base class fills the views, it installs
 * the action button built by Action.getInfoMessageAction with updateCommStatus as its handler. On
 * first use, updateCommStatus marks the communication as clicked locally and on the server.
 */
package elreno.module.dimension.view;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import elreno.domain.Action;
import elreno.manager.AuthenticationManager;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public class CommunicationInfoDetailFragment extends BaseCommunicationDetailFragment {

    @Override
	protected int getFragmentLayoutId() {
		return R.layout.communication_info_detail_fragment;
	}
	
	@Override
	public void setCommunication(InfoCommRowDescriptor communication) {
		// A null argument fails this instanceof test, so null raises this exception before the
		// base class's own null check.
		if(!(communication instanceof InfoCommRowDescriptor)) {
			throw new IllegalArgumentException("Communication is not an instance of InfoCommRowDescriptor");
		}
		super.setCommunication(communication);

		setAction(Action.getInfoMessageAction(getContext(), null, communication, this::updateCommStatus));
	}

    private boolean updateCommStatus() {
       // Nothing is sent when the status is null or already CLICKED, so repeated clicks send one
       // request. The local key is set before the request, so it stays CLICKED whatever the
       // request's outcome.
       if(mCommunication.status != null && !CustomerCommunicationStatusTypeCode.CLICKED.equals(mCommunication.status.key)){
		   mCommunication.status.key = CustomerCommunicationStatusTypeCode.CLICKED;
		   RetrofitCommunicationService service =
				   RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitCommunicationService.class);
		   String customerId = AuthenticationManager.getInstance(getContext()).getAuthenticatedCustomerId();
		   service.updateCommunicationStatus(customerId,mCommunication.commId, mCommunication.status.key)
				   .enqueue(ElrenoCallback.empty());
       }
		return true;
    }
}
