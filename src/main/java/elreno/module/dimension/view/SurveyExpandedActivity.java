/*
 * Shows a survey communication in a SurveyView from its layout. The base class supplies or fetches
 * the survey data, calls createScreen to fill the view and drives the survey view's player through
 * the activity lifecycle.
 */
package elreno.module.dimension.view;

import android.os.Bundle;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.SurveyCommRowDescriptor;

import elreno.module.video.ElrenoExoPlayerView;
import elreno.view.googleCard.SurveyView;

public class SurveyExpandedActivity extends CommunicationExpandedActivity<SurveyCommRowDescriptor> {

    private SurveyView mView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        withTransparentToolbar(findViewById(R.id.nestedScrollView), true);
    }

    @Override
    public int getContentResourceID() {
        return R.layout.base_survey_view_activity;
    }

    @Override
    protected void createScreen() {
        // The view is found here rather than in onCreate. getVideoView stays null until this runs,
        // which keeps lifecycle player calls from acting on a missing view.
        mView = findViewById(R.id.surveyView);
        if(mData != null && mView != null) {
            mView.setData(mData);
        }
    }

    @Override
    protected Class<SurveyCommRowDescriptor> getDataType() {
        return SurveyCommRowDescriptor.class;
    }

    @Override
    protected ElrenoExoPlayerView getVideoView() {
        // The player belongs to the survey view, so it is only reachable once createScreen has
        // assigned mView.
        return mView != null ? mView.mElrenoExoPlayer : null;
    }
}
