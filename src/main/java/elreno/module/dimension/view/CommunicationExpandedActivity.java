/*
 * Base activity for a full-screen communication whose data type T is chosen by the subclass. Data
 * arrives either as an extra or is fetched in onPostCreate by an id taken from an extra or from a
 * deep link's id query parameter. In both cases createScreenWithVideo builds the subclass screen
 * and sets up its video. A successful fetch also marks the communication as read on the server
 * unless it already is. Lifecycle callbacks pause, resume and release whatever player getVideoView
 * returns, and by default it returns none.
 */
package elreno.module.dimension.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.PollCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;
import elreno.module.ModuleActivity;
import elreno.module.main.ElrenoLogger;
import elreno.module.video.ElrenoExoPlayerView;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * The activity is its own callback for the fetch started in queryCommunicationById.
 */
public abstract class CommunicationExpandedActivity<T extends InfoCommRowDescriptor> extends ModuleActivity
		implements Callback<T> {

	public static final String COMMUNICATION = "communication";
	/**
	 * The key is "id", the same name as the deep link query parameter read in parseExtras.
	 */
	public static final String COMMUNICATION_ID = "id";
	protected String mCommunicationId;

	protected T mData;
    private boolean mPlayerPaused;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If mData is already set here, the screen is built immediately. Otherwise onPostCreate
		// starts a fetch.
		if(mData != null) {
			createScreenWithVideo();
		}
	}

    @Override
    public void onPause() {
        super.onPause();
        mPlayerPaused = true;
        // getVideoView can be null, for example before a subclass has built its view, so every
        // player call is guarded.
        ElrenoExoPlayerView video = getVideoView();
        if (video != null) {
            video.cachePlayer();
            video.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayerPaused) {
            ElrenoExoPlayerView video = getVideoView();
            if (video != null) {
                video.resume();
            }
            mPlayerPaused = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ElrenoExoPlayerView video = getVideoView();
        if (video != null) {
            video.release();
        }
    }

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// A fetch starts only when no data has been loaded yet.
		if(mData == null) {
			queryCommunicationById();
		}
	}
	@Override
	public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
		if(extras != null) {
			if(extras.containsKey(COMMUNICATION_ID)) {
				mCommunicationId = extras.getString(COMMUNICATION_ID);
			}
			try {
				// Because of erasure, this cast is checked only against InfoCommRowDescriptor, the
				// bound of T. A value of another type is logged and mData keeps its previous
				// value.
				mData = (T) extras.get(COMMUNICATION);
			}catch (ClassCastException e) {
				ElrenoLogger.showDebugMessage(this, "Wrong communication type was passed");
			}
		}
		// The deep link is read last, so a non-empty id in its query overrides the id extra.
		if(getIntent() != null && getIntent().getData() != null) {
			String uriId = getIntent().getData().getQueryParameter("id");
			if(!TextUtils.isEmpty(uriId)) {
				mCommunicationId = uriId;
			}
		}
	}
	/**
	 * Builds the screen from the loaded communication data
	 */
	protected abstract void createScreen();
	/**
	 * Determines the kind of data that this activity is showing
	 * @return the type of data that the screen uses
	 */
	protected abstract Class<T> getDataType();

    @Override
    public boolean showSponsorLogo() {
        return false;
    }

    /**
	 * Uses the CommunicationId to retrieve communication data
	 */
	private void queryCommunicationById() {
		queryCommunicationById(false);
	}


	/**
	 * Uses the CommunicationId to retrieve communication data
	 * @param force queries again even if data is already loaded
	 */
	private void queryCommunicationById(boolean force) {
        Class<T> dataType = getDataType();
		String customerId = AuthenticationManager.getInstance(this).getAuthenticatedCustomerId();
		if (dataType != null && (mData == null || force) && !TextUtils.isEmpty(customerId) &&
                (!TextUtils.isEmpty(mCommunicationId) || mData != null)) {
			RetrofitCommunicationService service = RetrofitFan360ServiceProvider
					.getRetrofitServiceForClass(RetrofitCommunicationService.class);
			String messageId = !TextUtils.isEmpty(mCommunicationId) ? mCommunicationId : mData.commId;
			showProgress();
			String cacheValue = CacheControl.FORCE_REFRESH;
			// Each cast of this relies on getDataType returning T's class. The info call takes the
			// customer id first, while the poll and survey calls take the message id first.
			if(dataType.equals(InfoCommRowDescriptor.class)) {
				service.getMessageDetailsById(customerId, messageId, cacheValue)
						.enqueue((Callback<InfoCommRowDescriptor>)this);
			}  else if(dataType.equals(PollCommRowDescriptor.class)) {
				service.getPollDetailsById(messageId, customerId, cacheValue)
						.enqueue((Callback<PollCommRowDescriptor>)this);
			}else if(dataType.equals(SurveyCommRowDescriptor.class)) {
				service.getSurveyDetailsById(messageId, customerId, cacheValue)
						.enqueue((Callback<SurveyCommRowDescriptor>)this);
			}
		} else if(TextUtils.isEmpty(customerId)) {
			ElrenoLogger.showPrettyError(this, R.string.communication_unauthorized_push_message);
			finish();
		}
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		// The response may arrive while the activity is closing, and then no UI work is done.
		if(!isFinishing()) {
            hideProgress();
            if (response.isSuccessful()) {
                mData = response.body();

                // A null status or any status other than READ triggers the read update. The empty
                // callback ignores its outcome, so the screen is built without waiting.
                if (mData.status == null || !CustomerCommunicationStatusTypeCode.READ.equals(mData.status.key)) {
                    ElrenoConfig.organizationMnemonic();
                    String authenticatedCustomerId = AuthenticationManager.getInstance(this).getAuthenticatedCustomerId();
                    RetrofitCommunicationService service = RetrofitFan360ServiceProvider
                            .getRetrofitServiceForClass(RetrofitCommunicationService.class);
                    service.updateCommunicationStatus(authenticatedCustomerId, mData.commId,
                            CustomerCommunicationStatusTypeCode.READ)
                            .enqueue(ElrenoCallback.empty());
                }

                createScreenWithVideo();
            } else if (response.code() == 410) {
                ElrenoLogger.showDebugMessage(this, response);
                ElrenoLogger.showInfo(this, R.string.communication_detail_load_expired);
                finish();
            } else {
                ElrenoLogger.showDebugMessage(this, response);
                onFailure(call, null);
            }
        }
	}

	@Override
	public void onFailure(Call<T> call, Throwable error) {
		// A failure shows a generic error and closes the screen, since there is nothing to show.
		if(!isFinishing()) {
			ElrenoLogger.showGenericError(this, error);
			finish();
		}
	}

	@Override
	public void update() {
		// Forces a re-fetch even when data is already loaded.
		queryCommunicationById(true);
	}

    private void createScreenWithVideo() {
        // createScreen must run first because subclasses assign the view that getVideoView reads
        // there. A non-empty videoUrl then shows the player and starts playback when ready;
        // otherwise the player is hidden.
        createScreen();
        ElrenoExoPlayerView video = getVideoView();
        if (video != null) {
            video.setPlayWhenReady(true);
            if (!TextUtils.isEmpty(mData.videoUrl)) {
                video.setVisibility(View.VISIBLE);
                video.setupPlayerView(mData.videoUrl, mData.commId);
            } else {
                video.setVisibility(View.GONE);
            }
        }
    }

    /**
     * By default there is no player, so all lifecycle video handling is skipped unless a subclass
     * overrides this.
     */
    protected ElrenoExoPlayerView getVideoView() {
        return null;
    }
}
