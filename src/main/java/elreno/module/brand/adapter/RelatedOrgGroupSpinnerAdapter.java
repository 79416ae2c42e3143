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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mHelper.getItemViewType(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == RelatedOrgGroupAdapterHelper.ROW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mHelper.getViewForType(parent.getContext(), getItemViewType(position), convertView);
        mHelper.updateViewForPosition(view, position);
        return view;
    }
}
