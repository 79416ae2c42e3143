package elreno.module.brand.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;

/**
 * The sport spinner: the helper's headers (not selectable) and org rows.
 */
public class RelatedOrgGroupSpinnerAdapter extends BaseAdapter {

    private final RelatedOrgGroupAdapterHelper mHelper;

    public RelatedOrgGroupSpinnerAdapter(RelatedOrgGroupAdapterHelper helper) {
        mHelper = helper;
    }

    @Override
    public int getCount() {
        return mHelper.getCount();
    }

    @Override
    public RelatedOrg getItem(int position) {
        return mHelper.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return mHelper.getItemViewType(position) == RelatedOrgGroupAdapterHelper.ROW_TYPE;
    }

    /**
     * A spinner takes one view type, so the helper makes a row or a header as the position needs,
     * reusing convertView when it is already that kind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mHelper.getViewForType(parent.getContext(), mHelper.getItemViewType(position), convertView);
        mHelper.updateViewForPosition(view, position);
        return view;
    }
}
